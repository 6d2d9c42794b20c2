/*
 * Writes each edit of the description text into the shared MutableState, which recomposes whatever
 * reads that state.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.compose.runtime.MutableState

internal class DescriptionTextChanged(private val descriptionTextState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(text: String) {
        descriptionTextState.value = text
    }
}
