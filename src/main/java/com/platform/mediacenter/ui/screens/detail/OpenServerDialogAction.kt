/*
 * A singleton callback that sets the shared openServerDialogPlayerState flag to true.
 */
package com.platform.mediacenter.ui.screens.detail

internal object OpenServerDialogAction : () -> Unit {
    override fun invoke() {
        openServerDialogPlayerState.value = true
    }
}
