/*
 * Change callback for the phone field: it stores each new value in tempPhoneTextState only, not in
 * the saved phone.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class TempPhoneChanged (
  private val tempPhoneTextState: MutableState<String>,
): Function1<String, Unit> {
  override fun invoke(phone: String) {
    setTempPhoneText(tempPhoneTextState, phone)
  }
}
