/*
 * Flips the shared age-dropdown expanded flag, opening the menu when closed and closing it when
 * open.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

private class AddEditProfileToggleDropdownAction(
    private val isAgeDropdownExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAgeDropdownExpanded.value = !isAgeDropdownExpanded.value
    }
}
