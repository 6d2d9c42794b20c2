/*
 * Hides the auth dialog flag, then terminates the JVM process with status zero.
 */
package com.platform.mediacenter.ui.screens.download

import androidx.compose.runtime.MutableState

internal class ExitAppAction(
    private val showAuthDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAuthDialog.value = false
        System.exit(0)
    }
}
