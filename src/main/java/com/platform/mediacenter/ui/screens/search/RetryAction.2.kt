package com.platform.mediacenter.ui.screens.search

import com.platform.mediacenter.data.model.search.CatalogResponse
import androidx.paging.compose.LazyPagingItems

internal class RetryAction(
    private val lazyPagingItems: LazyPagingItems<CatalogResponse.Result.Item>
) : Function0<Unit> {

    /**
     * Re-runs any failed page load for the list this action wraps.
     */
    override fun invoke() {
        lazyPagingItems.retry()
    }
}
