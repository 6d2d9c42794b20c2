/*
 * Dismiss action for the phone dialog: it copies getPhoneText's value back into
 * tempPhoneTextState, dropping unsaved edits, then hides the dialog.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class DismissPhoneDialog (
  private val phoneTextState: MutableState<String>,
  private val tempPhoneTextState: MutableState<String>,
  private val showPhoneDialog: MutableState<Boolean>,
): Function0<Unit> {
  override fun invoke() {
                        setTempPhoneText(tempPhoneTextState, getPhoneText(phoneTextState))
                        setShowPhoneDialog(showPhoneDialog, false)
                    }
}
