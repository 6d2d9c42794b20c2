/*
 * Returns a click handler that animates the pager one page forward, launching the scroll in the
 * given coroutine scope.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.pager.PagerState
import com.platform.mediacenter.ui.screens.detail.data.UiPicture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal fun NextPageClick(
    pagerState: PagerState,
    images: List<UiPicture>,
    scope: CoroutineScope,
): () -> Unit {
    return {
        // On the last page the click does nothing: with three images and currentPage 2, 2 < 2 is
        // false.
        if (pagerState.currentPage < images.size - 1) {
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
