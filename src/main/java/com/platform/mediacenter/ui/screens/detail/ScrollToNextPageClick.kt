/*
 * Click handler that animates the pager one page forward in a launched coroutine.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.pager.PagerState

import com.platform.mediacenter.ui.screens.detail.data.UiPicture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToNextPageClick(
    private val pagerState: PagerState,
    private val images: List<UiPicture>,
    private val scope: CoroutineScope
) : Function0<Unit> {
  override operator fun invoke() {
    // Does nothing on the last page. With three images, page 2 fails the check 2 < 2, so no scroll
    // starts.
    if (pagerState.currentPage < images.size - 1) {
      scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
    }
  }
}
