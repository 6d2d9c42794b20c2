package com.platform.mediacenter.ui.screens.devices

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.platform.mediacenter.ui.theme.darkText

@Composable
fun DeleteAllDialogText() {
    // "Are you sure you want to delete all devices?" in darkText. Unlike DeleteDeviceDialogText, it
    // sets no width or alignment.
    Text(text = "آیا از حذف همه دستگاه‌ها مطمئن هستید؟", color = MaterialTheme.colors.darkText, style = MaterialTheme.typography.body1)
}
