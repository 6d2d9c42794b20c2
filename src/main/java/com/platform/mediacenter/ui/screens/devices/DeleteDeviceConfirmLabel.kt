/*
 * White Persian "Delete" label, callable only inside a Row, and it is the single-device
 * counterpart of DeleteAllConfirmLabel.
 */
package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.DeleteDeviceConfirmLabel() {
    Text(text = "حذف", color = Color.White)
}
