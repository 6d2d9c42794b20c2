/*
 * Copies each edit of the deactivation reason into the given state, overwriting the prior text.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

class ReasonTextChanged(
    private val reasonState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(reason: String) {
        reasonState.value = reason
    }
}
