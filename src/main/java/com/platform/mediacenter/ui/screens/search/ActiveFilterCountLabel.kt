/*
 * Draws a bold black label in the theme's h3 style inside a button row, showing how many filters
 * are active.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal class ActiveFilterCountLabel(private val activeFilterCount: Int) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // The count is interpolated as given, so a count of 3 shows the fixed text followed by
        // (3).
        Text(
            text = "اعمال فیلتر (${activeFilterCount})",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h3
        )
    }
}
