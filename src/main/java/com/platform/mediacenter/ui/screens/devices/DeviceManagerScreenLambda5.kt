package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Top-level function that represents the lambda: { Text(text = "ادامه", color = Color.Black, style = MaterialTheme.typography.h4) }
@Composable
fun RowScope.DeviceManagerScreenLambda5() {
    // "Continue" label in black h4. The RowScope receiver means it can only be called inside a
    // Row.
    Text(text = "ادامه", color = Color.Black, style = MaterialTheme.typography.h4)
}
