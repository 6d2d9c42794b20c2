package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.DeleteAllButtonLabel() {
    // "Delete all devices" heading in red at 0.9 alpha. It matches DeleteAllDialogTitle but
    // can only be called inside a Row.
    Text(text = "حذف همه دستگاه‌ها", color = Color.Red.copy(0.9f), style = MaterialTheme.typography.h4)
}
