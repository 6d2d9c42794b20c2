/*
 * Handles a new-password edit in three steps: store the text in newPassValue, pass it to
 * onNewPasswordChange, then clear errorMessage so a stale error is dropped.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class NewPasswordChange(
    private val onNewPasswordChange: (String) -> Unit,
    private val newPassValue: MutableState<String>,
    private val errorMessage: MutableState<String>
) : (String) -> Unit {
    override fun invoke(password: String) {
        setNewPassword(newPassValue, password)
        onNewPasswordChange(password)
        setErrorMessage(errorMessage, "")
    }
}
