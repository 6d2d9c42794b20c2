/*
 * A no-argument callback that sets openDeactivateDialogState to true each time it is invoked.
 */
package com.platform.mediacenter.ui.screens.profile

object OpenDeactivateDialogAction : () -> Unit {

    override fun invoke() {
        setDialogOpen()
    }

    private fun setDialogOpen() {
        openDeactivateDialogState.value = true
    }

}
