/*
 * Confirms deactivation: a non-empty reason goes to the view model with an empty password, then
 * the dialog closes and the reason is cleared; an empty reason only shows a short toast.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.platform.mediacenter.viewmodel.ProfileViewModel

class DeactivateReasonDialogConfirm(
    private val viewModel: ProfileViewModel,
    private val openDialog: MutableState<Boolean>,
    private val context: Context,
    private val reasonState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Only the empty string is refused; a reason of spaces alone passes this check.
        if (getDeactivateReason(reasonState).isNotEmpty()) {
            viewModel.deactivateAccount("", getDeactivateReason(reasonState))
            openDialog.value = false
            setDeactivateReason(reasonState, "")
        } else {
            Toast.makeText(context, "لطفا علت حذف حساب کاربری را بنویسید", Toast.LENGTH_SHORT).show()
        }
    }
}
