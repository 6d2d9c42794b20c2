/*
 * A one-argument change callback that passes each new name, with the shared state, to setNameText.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class NameDialogTextChanged (
  private val nameTextState: MutableState<String>,
): Function1<String, Unit> {
  override fun invoke(name: String) {
    setNameText(nameTextState, name)
  }
}
