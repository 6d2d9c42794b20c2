/*
 * Defines a bold, full-width title at 20 sp that PlayerScreenLabels exposes as settingsTitle.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Stored as a top-level value, so every user shares this one lambda instance.
 */
val playerSettingsTitle: @Composable () -> Unit = {
    Text(modifier = Modifier.fillMaxWidth(), text = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", fontSize = 20.sp, fontWeight = FontWeight.Bold)
}
