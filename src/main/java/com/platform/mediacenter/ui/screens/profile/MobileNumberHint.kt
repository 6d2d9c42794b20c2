/*
 * Stores a start-aligned, light grey hint composable at 16 sp, a little larger than the 14 sp
 * password hints.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * maxLines = 1 keeps the hint on one line, and with no overflow mode set, longer text is clipped.
 */
internal val MobileNumberHint: @Composable () -> Unit = {
    Text(
        text = "شماره موبایل خود را وارد کنید",
        textAlign = TextAlign.Start,
        color = Color(0xFFCCCCCC),
        style = MaterialTheme.typography.h6,
        fontSize = 16.sp,
        maxLines = 1
    )
}
