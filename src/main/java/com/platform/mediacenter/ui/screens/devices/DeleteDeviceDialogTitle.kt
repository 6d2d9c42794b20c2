/*
 * Persian "Delete device" title in red at 0.9 alpha and the theme's h4 style.
 */
package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
fun DeleteDeviceDialogTitle() {
    // Full width lets Start alignment act, since a Text only as wide as its content would leave
    // the alignment with no effect.
    Text(text = "حذف دستگاه", modifier = Modifier.fillMaxWidth(), color = Color.Red.copy(0.9f), textAlign = TextAlign.Start, style = MaterialTheme.typography.h4)
}
