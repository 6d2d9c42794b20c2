/*
 * Copies each new text value from an input into the shared name state.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

private class AddEditProfileNameChangeAction(
    private val name: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        name.value = value
    }
}
