package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

/** Tab click handler: selects the tab at [index]. */
internal class DetailScreenTabSelect(
    private val index: Int,
    private val selectedTab: MutableState<Int>
) : () -> Unit {
    /**
     * Index is fixed when the handler is built, one instance per tab.
     */
    override fun invoke() {
        selectedTab.value = index
    }
}
