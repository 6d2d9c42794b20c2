/*
 * Closes the track selector dialog by setting the shared open flag to false.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

class CloseTrackSelectorAction(private var openDialog: MutableState<Boolean>):Function0<Unit>{
    override fun invoke() {
        openDialog.value = false
    }
}
