/*
 * Handles current-password edits by first storing the text in local state and then forwarding the
 * same string to the caller's onCurrentPasswordChange callback.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class CurrentPasswordChange(
    private val onCurrentPasswordChange: (String) -> Unit,
    private val currentPassValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(password: String) {
        setCurrentPassword(currentPassValue, password)
        onCurrentPasswordChange(password)
    }
}
