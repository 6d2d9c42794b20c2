/*
 * Opens the edit-profile sheet by setting showEditProfileSheet to true; this callback never sets
 * it to false.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class ShowEditProfileSheet (
  private val showEditProfileSheet: MutableState<Boolean>,
): Function0<Unit> {
  override fun invoke() {
    setShowEditProfileSheet(showEditProfileSheet, true)
  }
}
