/*
 * Callback that only sets showNameDialog to false; it resets no text state.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class DismissNameDialog (
  private val showNameDialog: MutableState<Boolean>,
): Function0<Unit> {
  override fun invoke() {
    setShowNameDialog(showNameDialog, false)
  }
}
