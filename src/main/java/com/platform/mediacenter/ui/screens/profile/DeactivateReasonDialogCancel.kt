/*
 * A callable that closes the dialog by clearing its shared flag and empties the reason, so a
 * reopened dialog starts blank.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class DeactivateReasonDialogCancel(
    private val openDialog: MutableState<Boolean>,
    private val reasonState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        setDeactivateReason(reasonState, "")
    }
}
