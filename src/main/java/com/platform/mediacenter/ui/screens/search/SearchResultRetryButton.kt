/*
 * Places a button in a lazy grid cell that retries failed page loads of the search results.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.platform.mediacenter.data.model.search.CommonModel

@Composable
fun LazyGridItemScope.SearchResultRetryButton(lazyPagingItems: LazyPagingItems<CommonModel>) {
    // retry() reruns only loads whose state is an error, so pages that already loaded are kept.
    Button(
        onClick = {
            lazyPagingItems.retry()
        },
    ) {
    }
}
