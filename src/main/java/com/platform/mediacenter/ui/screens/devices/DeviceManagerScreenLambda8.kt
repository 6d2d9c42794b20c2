package com.platform.mediacenter.ui.screens.devices

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Top-level function that represents the lambda: { Text(text = "حذف همه دستگاه‌ها", color = Color.Red.copy(0.9f), style = MaterialTheme.typography.h4) }
@Composable
fun DeviceManagerScreenLambda8() {
    // "Delete all devices" title. It is identical to DeviceManagerScreenLambda4 but needs no Row
    // receiver.
    Text(text = "حذف همه دستگاه‌ها", color = Color.Red.copy(0.9f), style = MaterialTheme.typography.h4)
}
