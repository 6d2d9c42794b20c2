/*
 * Returns a click handler that animates the pager one page back, launching the scroll in the given
 * scope.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal fun PreviousPageClick(
    pagerState: PagerState,
    scope: CoroutineScope
): () -> Unit {
    return {
        // On the first page (currentPage 0) the click does nothing.
        if (pagerState.currentPage > 0) {
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        }
    }
}
