/*
 * Copies each edit of the email field into the given state, replacing its whole value.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class EmailTextChanged(
    private val emailTextState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        emailTextState.value = text
    }
}
