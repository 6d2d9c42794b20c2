/*
 * Exit action for the auth dialog: hides the dialog, then ends the whole process with status 0.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlin.system.exitProcess

internal class AuthDialogExitAction(
    val showAuthDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        showAuthDialog.value = false
        exitProcess(0)
    }
}
