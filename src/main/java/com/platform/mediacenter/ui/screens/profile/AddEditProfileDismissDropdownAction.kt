/*
 * Collapses the age dropdown by clearing the shared expanded flag, whatever its current value.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

private class AddEditProfileDismissDropdownAction(
    private val isAgeDropdownExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAgeDropdownExpanded.value = false
    }
}
