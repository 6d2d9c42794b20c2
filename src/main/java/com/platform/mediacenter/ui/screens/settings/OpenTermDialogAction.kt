/*
 * Opens a dialog by setting the shared openTermDialogState to true.
 */
package com.platform.mediacenter.ui.screens.settings

internal object OpenTermDialogAction : Function0<Unit> {

    override fun invoke() {
        openTermDialogState.value = true
    }
}
