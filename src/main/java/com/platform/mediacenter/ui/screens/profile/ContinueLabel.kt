/*
 * Stores a row-scoped composable that draws a bold black label, for slots such as a button's
 * content.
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
 * fontSize comes after style, so the explicit 16 sp replaces the font size that h5 carries.
 */
internal val ContinueLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "ادامه",
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.h5,
        fontSize = 16.sp
    )
}
