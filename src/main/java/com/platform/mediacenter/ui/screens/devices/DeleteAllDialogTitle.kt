package com.platform.mediacenter.ui.screens.devices

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun DeleteAllDialogTitle() {
    // "Delete all devices" title. It is identical to DeleteAllButtonLabel but needs no Row
    // receiver.
    Text(text = "حذف همه دستگاه‌ها", color = Color.Red.copy(0.9f), style = MaterialTheme.typography.h4)
}
