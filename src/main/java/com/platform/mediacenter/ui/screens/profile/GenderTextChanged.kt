/*
 * Writes each gender value it receives into the given state, replacing any earlier text.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class GenderTextChanged(
    private val genderTextState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(gender: String) {
        genderTextState.value = gender
    }
}
