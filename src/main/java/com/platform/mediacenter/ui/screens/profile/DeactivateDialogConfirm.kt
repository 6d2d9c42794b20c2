/*
 * Validates the deactivation form before calling the view model: with a reason and a long enough
 * password it deactivates and resets the dialog; otherwise it shows one toast for the first
 * failing check.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.platform.mediacenter.viewmodel.ProfileViewModel

class DeactivateDialogConfirm(
    private val viewModel: ProfileViewModel,
    private val openDialog: MutableState<Boolean>,
    private val context: Context,
    private val reasonState: MutableState<String>,
    private val passwordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The password needs more than four characters. For example, "abcde" passes, but "abcd"
        // reaches the last branch. A reason made only of spaces still counts as non-empty.
        if (reasonState.value.isNotEmpty() && passwordState.value.length > 4) {
            viewModel.deactivateAccount(passwordState.value, reasonState.value)
            openDialog.value = false
            passwordState.value = ""
            reasonState.value = ""
        } else if (reasonState.value.isEmpty()) {
            Toast.makeText(context, "لطفا دلیل غیر فعال سازی حساب خود را بنویسید", Toast.LENGTH_SHORT).show()
        } else if (passwordState.value.isEmpty()) {
            Toast.makeText(context, "رمز عبور را وارد کنید", Toast.LENGTH_SHORT).show()
        } else if (passwordState.value.length <= 4) {
            Toast.makeText(context, "رمز عبور باید حداقل دارای 6 کاراکتر باشد", Toast.LENGTH_SHORT).show()
        }
    }
}
