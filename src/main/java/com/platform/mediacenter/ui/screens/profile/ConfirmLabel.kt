/*
 * Holds a RowScope composable with the same text as BoldConfirmLabel, drawn in black at normal
 * weight with the h6 style.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val ConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "تایید",
        color = Color.Black,
        style = MaterialTheme.typography.h6
    )
}
