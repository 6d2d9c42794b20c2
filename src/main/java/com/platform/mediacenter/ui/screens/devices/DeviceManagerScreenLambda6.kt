package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Top-level function that represents the lambda: { Text(text = "حذف همه", color = Color.White) }
@Composable
fun RowScope.DeviceManagerScreenLambda6() {
    // "Delete all" label in white. The RowScope receiver means it can only be called inside a Row.
    Text(text = "حذف همه", color = Color.White)
}
