/*
 * When invoked, writes its fixed index into the shared selected-video state, so readers of that
 * state see the new choice.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

internal class SelectVideoAction(
    private val index: Int,
    private val selectedVideoIndex: MutableState<Int>,
) : Function0<Unit> {
    override fun invoke() {
        selectedVideoIndex.value = index
    }
}
