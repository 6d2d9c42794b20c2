/*
 * Wraps the paging list's retry call as a no-argument handler, so a failed page load can be
 * requested again.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.paging.compose.LazyPagingItems

import com.platform.mediacenter.data.model.search.CatalogResponse

internal class RetryAction(private val lazyPagingItems: LazyPagingItems<CatalogResponse.Result.Item>) :
    () -> Unit {

    override fun invoke() {
        lazyPagingItems.retry()
    }
}
