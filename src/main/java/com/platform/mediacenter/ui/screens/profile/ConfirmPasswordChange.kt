/*
 * Handles a new confirm-password entry by storing the text in confirmPassValue, then clearing
 * errorMessage so an earlier error is dropped as the user types.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class ConfirmPasswordChange(
    private val confirmPassValue: MutableState<String>,
    private val errorMessage: MutableState<String>
) : (String) -> Unit {
    override fun invoke(password: String) {
        setConfirmPassword(confirmPassValue, password)
        setErrorMessage(errorMessage, "")
    }
}
