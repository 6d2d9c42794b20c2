/*
 * Closes the deactivation dialog and clears its password and reason fields, so reopening it starts
 * with empty inputs.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class DeactivateDialogCancel(
    private val openDialog: MutableState<Boolean>,
    private val passwordState: MutableState<String>,
    private val reasonState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        passwordState.value = ""
        reasonState.value = ""
    }
}
