/*
 * Renders the logout dialog's confirm button: a click closes the dialog, marks the logout as
 * loading and requested, then calls viewModel.logoutUser(). The shared isLogoutLoading flag both
 * disables the button and swaps its label for a spinner, so another request cannot start until the
 * flag is false again.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.viewmodel.ProfileViewModel

@Composable
internal fun ConfirmLogoutButton(
    isLogoutLoading: MutableState<Boolean>,
    viewModel: ProfileViewModel,
    logoutRequested: MutableState<Boolean>,
) {
    Button(
        onClick = {
            if (!isLogoutLoading.value) {
                showLogoutDialog.value = false
                // Both flags are set before logoutUser() is called, so the loading UI and the
                // request flag are in place before the call runs.
                isLogoutLoading.value = true
                logoutRequested.value = true
                // Nothing here resets the flags; isLogoutLoading stays true, keeping this button
                // disabled, until other code sets it to false.
                viewModel.logoutUser()
            }
        },
        modifier = Modifier.padding(horizontal = 8.dp),
        enabled = !isLogoutLoading.value,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFFFFA726)
        )
    ) {
        // Reading the flag here makes the content recompose, so the label returns once
        // isLogoutLoading is set back to false.
        if (isLogoutLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Color.White
            )
        } else {
            Text("تایید", color = Color.Black, style = MaterialTheme.typography.h6)
        }
    }
}
