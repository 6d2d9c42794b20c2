package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Top-level function that represents the lambda: { Text("باشه") }
@Composable
fun RowScope.DeviceManagerScreenLambda1() {
    // "OK" label. The RowScope receiver means it can only be called inside a Row.
    Text("باشه")
}
