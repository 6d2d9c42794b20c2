/*
 * Reloads the paged search results from the first page, replacing every page already loaded.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.paging.compose.LazyPagingItems

import com.platform.mediacenter.data.model.search.CommonModel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshSearchResults(lazyPagingItems: LazyPagingItems<CommonModel>) {
    lazyPagingItems.refresh()
}
