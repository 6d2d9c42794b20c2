/*
 * Dismiss action for the email dialog: it copies getEmailText's value back into
 * tempEmailTextState, dropping unsaved edits, then hides the dialog.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class DismissEmailDialog (
  private val emailTextState: MutableState<String>,
  private val tempEmailTextState: MutableState<String>,
  private val showEmailDialog: MutableState<Boolean>,
): Function0<Unit> {
  override fun invoke() {
                        setTempEmailText(tempEmailTextState, getEmailText(emailTextState))
                        setShowEmailDialog(showEmailDialog, false)
                    }
}
