/*
 * Shows a retry button as a grid item when loading the next page of search results fails. Pressing
 * it hands the same paging list to RetryAction, so the retry applies to that list's loads.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.platform.mediacenter.data.model.search.CatalogResponse

internal class SearchResultAppendError(
    private val lazyPagingItems: LazyPagingItems<CatalogResponse.Result.Item>
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Button(
            onClick = RetryAction(lazyPagingItems),
            content = { Text(text = "تلاش مجدد") }
        )
    }
}
