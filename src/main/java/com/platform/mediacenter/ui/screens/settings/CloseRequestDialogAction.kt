/*
 * Click handler that closes a dialog by setting the visibility state it was given to false.
 */
package com.platform.mediacenter.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class CloseRequestDialogAction(
    private val openDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        openDialog.value = false
    }
}
