/*
 * Grid item content that shows a button whose click asks the paging list to retry its failed load.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.platform.mediacenter.data.model.search.CatalogResponse

internal class RetryButtonContent(private val lazyPagingItems: LazyPagingItems<CatalogResponse.Result.Item>) :
    @Composable kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.grid.LazyGridItemScope, kotlin.Unit> {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // A new RetryAction is built on each composition, but every one wraps the same
        // LazyPagingItems, so any click retries that list.
        Button(RetryAction(lazyPagingItems)) {

        }
    }
}
