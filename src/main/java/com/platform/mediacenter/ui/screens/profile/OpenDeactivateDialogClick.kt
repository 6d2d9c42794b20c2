/*
 * Click handler that sets the shared openDeactivateDialogState flag to true.
 */
package com.platform.mediacenter.ui.screens.profile

object OpenDeactivateDialogClick: () -> Unit {
    override fun invoke() {
        openDeactivateDialogState.value = true
    }
}
