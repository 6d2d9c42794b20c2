/*
 * Stores a light grey, start-aligned hint composable at 14 sp on the theme's h6 style.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * It uses the same colour, size and alignment as the current-password hint, so the password fields
 * look alike.
 */
internal val NewPasswordHint: @Composable () -> Unit = {
    Text(
        text = "رمز عبور جدید را وارد کنید",
        textAlign = TextAlign.Start,
        color = Color(0xFFCCCCCC),
        style = MaterialTheme.typography.h6,
        fontSize = 14.sp
    )
}
