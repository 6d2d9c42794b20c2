/*
 * Fills a lazy list with one full-width button per server response, each labelled with its label
 * field. A click passes that entry's fileUrl to the callback and then closes the dialog.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.platform.mediacenter.data.model.detail.VideoResponse

internal class ServerListContent(
    private val list: List<VideoResponse>,
    private val onServerSelected: (String) -> Unit,
    private val openDialog: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Rows are built lazily by index, and an empty list shows no buttons.
        lazyColumn.items(list.size) { index ->
            val response = list[index]
            // One click both reports the chosen URL and closes the dialog.
            Button(
                onClick = {
                    onServerSelected(response.fileUrl)
                    openDialog.value = false
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(response.label)
            }
        }
    }
}
