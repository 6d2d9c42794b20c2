/*
 * Shows the item's release value as a padded h5 Text inside a Column, matching the other detail
 * rows.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.data.model.detail.SingleDetailsResponse

class ReleaseText(private val item: SingleDetailsResponse) {
    @Composable
    fun ColumnScope.Content() {
        // A null release becomes an empty string. The Text and its 4.dp padding are still laid
        // out, so the row is never removed.
        Text(
            text = item.release ?: "",
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.h5
        )
    }
}
