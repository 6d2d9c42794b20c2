/*
 * White Persian "Delete all" label, callable only in a Row, which keeps the default style unlike
 * the h4 DeleteAllButtonLabel.
 */
package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.DeleteAllConfirmLabel() {
    Text(text = "حذف همه", color = Color.White)
}
