/*
 * Hides the auth dialog by clearing its flag, then ends the whole process with exit status zero.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState
import kotlin.system.exitProcess

private class AddEditProfileExitAction(
    private val showAuthDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAuthDialog.value = false
        exitProcess(0)
    }
}
