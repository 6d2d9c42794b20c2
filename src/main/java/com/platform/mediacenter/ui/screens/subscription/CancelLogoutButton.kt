/*
 * Renders the logout dialog's cancel button, which sets showLogoutDialog.value to false unless a
 * logout is running; the caller supplies the label content.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun CancelLogoutButton(
    isLogoutLoading: MutableState<Boolean>,
    content: @Composable RowScope.() -> Unit,
) {
    // The click lambda is remembered per isLogoutLoading state object and reads .value at click
    // time, so recompositions reuse it while it still sees the current flag.
    Button(
        onClick = remember(isLogoutLoading) {
            {
                if (!isLogoutLoading.value) {
                    showLogoutDialog.value = false
                }
            }
        },
        modifier = Modifier.padding(horizontal = 8.dp),
        enabled = !isLogoutLoading.value,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFF2C2C2C)
        ),
        content = content
    )
}
