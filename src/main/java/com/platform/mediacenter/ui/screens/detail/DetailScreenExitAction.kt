package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState
import kotlin.system.exitProcess

/** Dialog action: dismiss auth dialog and exit the app. */
internal class DetailScreenExitAction(
    private val showAuthDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAuthDialog.value = false
        // exitProcess(0) never returns, so any state change must come before it.
        exitProcess(0)
    }
}
