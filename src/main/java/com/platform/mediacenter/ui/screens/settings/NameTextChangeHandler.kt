/*
 * Text field callback that writes each new value into the given MutableState, replacing the
 * previous name text completely.
 */
package com.platform.mediacenter.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class NameTextChangeHandler(
    private val nameTextState: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        nameTextState.value = value
    }
}
