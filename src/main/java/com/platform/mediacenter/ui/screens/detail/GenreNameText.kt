/*
 * Renders a genre's name as a single Text with 4.dp padding and h5 typography. Content is declared
 * on ColumnScope, so it can only be called inside a Column.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.data.model.detail.GenreDetailResponse

/**
 * Reads only item.name, so the same instance can be reused while the genre stays the same.
 */
class GenreNameText(private val item: GenreDetailResponse) {
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = item.name,
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.h5
        )
    }
}
