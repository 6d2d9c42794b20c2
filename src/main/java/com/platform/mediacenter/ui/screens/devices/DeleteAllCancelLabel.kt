package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.DeleteAllCancelLabel() {
    // "Cancel" label, identical to DeleteDeviceCancelLabel. It can only be called inside a Row.
    Text(text = "انصراف", color = Color.Black)
}
