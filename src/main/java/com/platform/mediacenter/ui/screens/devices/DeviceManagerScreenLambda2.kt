package com.platform.mediacenter.ui.screens.devices

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Top-level function that represents the lambda: { Text(text = "خطای احراز هویت") }
@Composable
fun DeviceManagerScreenLambda2() {
    // "Authentication error" title. Color and style come from the theme defaults.
    Text(text = "خطای احراز هویت")
}
