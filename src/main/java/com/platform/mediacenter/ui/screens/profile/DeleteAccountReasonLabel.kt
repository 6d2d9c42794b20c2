/*
 * Stores a mid-grey label composable. No fontSize is given, so its size comes from the theme's h6
 * style.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val DeleteAccountReasonLabel: @Composable () -> Unit = {
    Text(
        text = "علت حذف حساب کاربری",
        color = Color(0xFF777777),
        style = MaterialTheme.typography.h6
    )
}
