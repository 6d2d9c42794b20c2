/*
 * Hides the auth dialog by clearing its state, then ends the whole process with exit status 0.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

import kotlin.system.exitProcess

private class ExitAppAction(
    private val showAuthDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAuthDialog.value = false
        exitProcess(0)
    }
}
