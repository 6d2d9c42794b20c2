/*
 * Holds a RowScope composable that draws the fixed label in white with the Material h6 style, for
 * use as button content.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val CancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "لغو",
        color = Color.White,
        style = MaterialTheme.typography.h6
    )
}
