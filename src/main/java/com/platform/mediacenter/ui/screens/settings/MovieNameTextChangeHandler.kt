/*
 * Text field callback that writes each new value into the given MutableState, replacing the
 * previous movie name completely.
 */
package com.platform.mediacenter.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class MovieNameTextChangeHandler(
    private val movieNameTextState: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        movieNameTextState.value = value
    }
}
