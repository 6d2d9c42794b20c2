/*
 * Phone-field change handler that stores the typed value in its Compose state before forwarding it
 * to onValueChange.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class EditPhoneValueAction(
    private val onValueChange: (String) -> Unit,
    private val phoneState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(phone: String) {
        phoneState.value = phone
        onValueChange(phone)
    }
}
