/*
 * A singleton callback that sets the shared openSubtitleDialogState flag to true.
 */
package com.platform.mediacenter.ui.screens.detail

internal object OpenSubtitleDialogAction : () -> Unit {
    override fun invoke() {
        openSubtitleDialogState.value = true
    }
}
