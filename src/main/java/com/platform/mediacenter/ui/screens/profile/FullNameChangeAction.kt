/*
 * Full-name change handler that only writes the new text into its Compose state.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class FullNameChangeAction(
    private val fullNameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(fullName: String) {
        fullNameState.value = fullName
    }
}
