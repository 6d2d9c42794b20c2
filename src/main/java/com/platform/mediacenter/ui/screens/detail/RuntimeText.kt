/*
 * Shows the item's runtime as text. item.runtime is converted with toInt() and passed to
 * convertMinutesToPersianTime, and the result is drawn as a padded h5 Text. Content is a
 * ColumnScope extension, so it must run inside a Column.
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

class RuntimeText(private val item: SingleDetailsResponse) {
    @Composable
    fun ColumnScope.Content() {
        // Both arms of the isTvseries check call the same toInt() on runtime, so series and single
        // items render the same way.
        Text(
            text = convertMinutesToPersianTime(
                if (item.isTvseries == "1") (item.runtime).toInt()
                else (item.runtime).toInt()
            ),
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.h5
        )
    }
}
