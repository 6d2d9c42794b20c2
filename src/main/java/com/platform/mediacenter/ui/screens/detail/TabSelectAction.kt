package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

// Click action that selects the tab at the given index.
private class TabSelectAction(
    private val index: Int,
    private val selectedTab: MutableState<Int>
) : () -> Unit {

    override fun invoke() {
        // Every composable reading selectedTab sees the new index on recomposition.
        selectedTab.value = index
    }
}
