/*
 * Builds a callback that animates the pager forward one page, launching the scroll in the given
 * coroutine scope.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("NOTHING_TO_INLINE")
internal inline fun nextPageAction(
    pagerState: PagerState,
    scope: CoroutineScope,
    galleryFullScreenImages: MutableState<List<ImageItem>>
) = {
    if (pagerState.currentPage < galleryFullScreenImages.value.size - 1) {
        // Bounded by the last index: with 5 images, page 4 does nothing and page 3 scrolls to 4.
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
    }
}
