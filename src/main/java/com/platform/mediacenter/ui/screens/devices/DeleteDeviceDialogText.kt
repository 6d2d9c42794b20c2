package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.platform.mediacenter.ui.theme.darkText

@Composable
fun DeleteDeviceDialogText() {
    // "Are you sure you want to delete this device?" It uses the same full width and Start
    // alignment as DeleteDeviceDialogTitle, so both texts line up on the same edge.
    Text(text = "آیا از حذف این دستگاه مطمئن هستید؟", modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colors.darkText, textAlign = TextAlign.Start, style = MaterialTheme.typography.body1)
}
