/*
 * Returns a callback that clears the dialog flag, then ends the process with exit status 0.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState
import kotlin.system.exitProcess

@Suppress("NOTHING_TO_INLINE")
private inline fun exitAppOnDismiss(showAuthDialog: MutableState<Boolean>) = {
    showAuthDialog.value = false
    exitProcess(0)
}
