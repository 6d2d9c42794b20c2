/*
 * A singleton callback that sets the shared openTrackSelectorDialogState flag to true.
 */
package com.platform.mediacenter.ui.screens.detail

internal object OpenTrackSelectorAction : () -> Unit {
    override fun invoke() {
        openTrackSelectorDialogState.value = true
    }
}
