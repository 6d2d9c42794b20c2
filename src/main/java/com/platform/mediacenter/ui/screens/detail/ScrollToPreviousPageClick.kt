/*
 * Click handler that animates the pager back by one page in a launched coroutine.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPreviousPageClick(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : Function0<Unit> {
  override operator fun invoke() {
    // Page 0 is the first page, so a click there starts no scroll.
    if (pagerState.currentPage > 0) {
      scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
    }
  }
}
