/*
 * Renders a country's name as a single Text with 4.dp padding and h5 typography. Content is an
 * extension on ColumnScope, so callers must invoke it from inside a Column.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.data.model.detail.CountryDetailResponse

/**
 * Holds one CountryDetailResponse and reads only its name, on each recomposition of Content.
 */
class CountryNameText(private val item: CountryDetailResponse) {
    @Composable
    fun ColumnScope.Content() {
        Text(
            text = item.name,
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.h5
        )
    }
}
