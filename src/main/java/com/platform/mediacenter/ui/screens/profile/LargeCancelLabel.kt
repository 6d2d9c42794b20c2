/*
 * Stores a white, row-scoped label composable. It has no size or weight override, so the theme's
 * h5 style sets both.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val LargeCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "لغو",
        color = Color.White,
        style = MaterialTheme.typography.h5
    )
}
