/*
 * Text field callback that writes each new value into the given MutableState, replacing the
 * previous email text completely.
 */
package com.platform.mediacenter.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class EmailTextChangeHandler(
    private val emailTextState: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        emailTextState.value = value
    }
}
