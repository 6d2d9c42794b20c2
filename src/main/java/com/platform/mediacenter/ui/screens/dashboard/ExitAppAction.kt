/*
 * Hides the auth dialog through its shared state flag, then ends the process with status zero.
 */
package com.platform.mediacenter.ui.screens.dashboard

import androidx.compose.runtime.MutableState
import kotlin.system.exitProcess

internal class ExitAppAction(private val showAuthDialogDelegate: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showAuthDialogDelegate.value = false
        // exitProcess does not return, so the flag must be cleared before this call.
        exitProcess(0)
    }
}
