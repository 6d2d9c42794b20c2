/*
 * Hides a dialog by writing false to the MutableState passed in. Composables that read that state
 * then recompose without it.
 */
package com.platform.mediacenter.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class CloseTermDialogAction(
    private val openDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        openDialog.value = false
    }
}
