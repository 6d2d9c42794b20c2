package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.runtime.MutableState
import kotlin.system.exitProcess

// Hides the auth dialog and terminates the app.
private class PurchasePlanScreenNewExit(
    private val showAuthDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showAuthDialog.value = false
        // exitProcess never returns; the dialog flag is cleared before it.
        exitProcess(0)
    }
}
