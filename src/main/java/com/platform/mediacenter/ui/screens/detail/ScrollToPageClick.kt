/*
 * Click handler that launches a coroutine to animate the pager to a fixed page index chosen at
 * construction, with no bounds check here.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPageClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : Function0<Unit> {
  override operator fun invoke() {
    scope.launch { pagerState.animateScrollToPage(index) }
  }
}
