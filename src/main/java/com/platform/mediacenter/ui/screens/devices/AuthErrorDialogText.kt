/*
 * Shows the Persian message "Your access has expired. Confirm to exit." in the default Text style.
 */
package com.platform.mediacenter.ui.screens.devices

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun AuthErrorDialogText() {
    Text(text = "دسترسی شما منقضی شده است. برای خروج تایید کنید.")
}
