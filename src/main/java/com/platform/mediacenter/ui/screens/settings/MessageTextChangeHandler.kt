/*
 * Text field callback that writes each new value into the given MutableState, replacing the
 * previous message text completely.
 */
package com.platform.mediacenter.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class MessageTextChangeHandler(
    private val messageTextState: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        messageTextState.value = value
    }
}
