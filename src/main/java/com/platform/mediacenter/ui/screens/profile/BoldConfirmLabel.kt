/*
 * Holds a RowScope composable that draws the fixed label in bold black, for use as a button's
 * content lambda.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The fontSize of 16.sp overrides the size of the h5 style, while the style's other settings still
 * apply.
 */
internal val BoldConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "تایید",
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.h5,
        fontSize = 16.sp
    )
}
