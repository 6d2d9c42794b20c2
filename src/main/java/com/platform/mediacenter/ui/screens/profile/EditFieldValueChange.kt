/*
 * Handles an edit-field change by storing the value in textValue, then passing the same value on
 * to the onValueChange callback.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class EditFieldValueChange(
    private val onValueChange: (String) -> Unit,
    private val textValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        setEditFieldValue(textValue, value)
        onValueChange(value)
    }
}
