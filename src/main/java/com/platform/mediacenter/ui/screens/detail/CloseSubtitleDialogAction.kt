/*
 * Closes a dialog by writing false to the visibility state passed in at construction.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

internal class CloseSubtitleDialogAction(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
