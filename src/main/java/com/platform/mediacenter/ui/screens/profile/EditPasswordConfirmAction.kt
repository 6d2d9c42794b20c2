/*
 * Validates a password-change form held in Compose states when invoked with no arguments. It
 * writes the first failing check's message into the error state. If every check passes, it hands
 * the current and new passwords to their callbacks and then calls onConfirm.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.runtime.MutableState

internal class EditPasswordConfirmAction(
    private val onCurrentPasswordChange: (String) -> Unit,
    private val onNewPasswordChange: (String) -> Unit,
    private val onConfirm: () -> Unit,
    private val currentPassState: MutableState<String>,
    private val errorMessageState: MutableState<String>,
    private val newPassState: MutableState<String>,
    private val confirmPassState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Checks run in order and only the first match sets the error, so empty fields are
        // reported before any comparison; e.g. current "abc12345" with new "abc12345" stops at the
        // equality check.
        when {
            currentPassState.value.isEmpty() -> errorMessageState.value =
                "رمز عبور فعلی را وارد کنید"

            newPassState.value.isEmpty() -> errorMessageState.value =
                "رمز عبور جدید را وارد کنید"

            confirmPassState.value.isEmpty() -> errorMessageState.value =
                "تکرار رمز عبور جدید را وارد کنید"

            currentPassState.value == newPassState.value -> errorMessageState.value =
                "رمز عبور جدید نباید با رمز فعلی یکسان باشد"

            newPassState.value != confirmPassState.value -> errorMessageState.value =
                "رمز های عبور جدید با هم مطابقت ندارند"

            // Length comes last, so a seven-character new password that matches its confirmation
            // fails only here.
            newPassState.value.length < 8 -> errorMessageState.value =
                "رمز عبور باید حداقل 8 کاراکتر باشد"

            else -> {
                // Both passwords are passed on before onConfirm runs, so the confirm callback can
                // rely on them.
                onCurrentPasswordChange(currentPassState.value)
                onNewPasswordChange(newPassState.value)
                onConfirm()
            }
        }
    }
}
