/*
 * Stores a start-aligned, light grey text composable at 14 sp for a field's hint slot.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Start alignment follows the layout direction, so in a right-to-left layout the text sits at the
 * right edge.
 */
internal val CurrentPasswordHint: @Composable () -> Unit = {
    Text(
        text = "رمز عبور فعلی را وارد کنید",
        textAlign = TextAlign.Start,
        color = Color(0xFFCCCCCC),
        style = MaterialTheme.typography.h6,
        fontSize = 14.sp
    )
}
