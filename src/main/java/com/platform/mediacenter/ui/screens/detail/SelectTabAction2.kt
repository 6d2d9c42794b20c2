/*
 * Wraps a tab index and its selected-tab state as a no-argument function, which a click handler
 * can call without building a new lambda.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
private inline fun selectTabAction(index: Int, selectedTab: MutableState<Int>) = {
    selectedTab.value = index
}

class SelectTabAction(
    private val index: Int,
    private val selectedTab: MutableState<Int>
): Function0<Unit> {
    override fun invoke() {
        // Passes the state first and the index second, in the order the callee takes them.
        `_DetailScreen$7`.`invoke$lambda$39$lambda$12`(selectedTab, index)
    }
}
