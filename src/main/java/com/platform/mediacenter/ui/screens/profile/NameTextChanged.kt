/*
 * Copies each edit of the name field into the given state, replacing its previous value.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class NameTextChanged(
    private val nameTextState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        nameTextState.value = text
    }
}
