/*
 * Stores a light grey, start-aligned hint composable at 14 sp for repeating the new password.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * It keeps the same styling as the new-password hint, so the pair of fields looks the same.
 */
internal val RepeatNewPasswordHint: @Composable () -> Unit = {
    Text(
        text = "رمز عبور جدید را مجدد وارد کنید",
        textAlign = TextAlign.Start,
        color = Color(0xFFCCCCCC),
        style = MaterialTheme.typography.h6,
        fontSize = 14.sp
    )
}
