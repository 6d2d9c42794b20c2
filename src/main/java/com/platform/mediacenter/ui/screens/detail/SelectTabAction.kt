/*
 * Returns a handler that writes a fixed tab index into shared state.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun SelectTabAction(index: Int, selectedTab: MutableState<Int>): () -> Unit {
    return { selectedTab.value = index }
}
