/*
 * Black Persian "Continue" label in the theme's h4 style, and its RowScope receiver lets it be
 * called only inside a Row.
 */
package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.ContinueButtonLabel() {
    Text(text = "ادامه", color = Color.Black, style = MaterialTheme.typography.h4)
}
