/*
 * Opens the gender dialog by setting openGenderDialogState to true.
 */
package com.platform.mediacenter.ui.screens.profile

internal object OpenGenderDialogClick : () -> Unit {
    override fun invoke() {
        openGenderDialogState.value = true
    }
}
