/*
 * Builds a callback that animates the pager back one page in the given scope.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("NOTHING_TO_INLINE")
internal inline fun previousPageAction(pagerState: PagerState, scope: CoroutineScope) = {
    if (pagerState.currentPage > 0) {
        // The check at page 0 keeps the target from becoming -1.
        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
    }
}
