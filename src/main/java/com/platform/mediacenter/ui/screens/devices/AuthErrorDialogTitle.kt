/*
 * Shows the Persian title "Authentication error" in the default Text color and style.
 */
package com.platform.mediacenter.ui.screens.devices

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun AuthErrorDialogTitle() {
    Text(text = "خطای احراز هویت")
}
