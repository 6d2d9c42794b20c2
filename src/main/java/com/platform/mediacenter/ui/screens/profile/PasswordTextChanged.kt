/*
 * Stores each password edit in the given state, replacing the earlier value completely.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class PasswordTextChanged(
    private val passwordState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(password: String) {
        passwordState.value = password
    }
}
