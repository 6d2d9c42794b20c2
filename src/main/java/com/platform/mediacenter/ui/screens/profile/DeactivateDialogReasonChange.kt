/*
 * Forwards each edited deactivation reason to setDeactivateReason, together with the reasonState
 * it was built with.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class DeactivateDialogReasonChange(
    private val reasonState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(reason: String) {
        setDeactivateReason(reasonState, reason)
    }
}
