/*
 * Returns a click handler that animates the pager to one fixed page index, launching the scroll in
 * the given coroutine scope.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal fun PageScrollAction(
    scope: CoroutineScope,
    pagerState: PagerState,
    index: Int
): () -> Unit {
    return {
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
