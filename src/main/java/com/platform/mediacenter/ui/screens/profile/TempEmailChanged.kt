/*
 * Change callback for the email field: it stores each new value in tempEmailTextState only, not in
 * the saved email.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class TempEmailChanged (
  private val tempEmailTextState: MutableState<String>,
): Function1<String, Unit> {
  override fun invoke(email: String) {
    setTempEmailText(tempEmailTextState, email)
  }
}
