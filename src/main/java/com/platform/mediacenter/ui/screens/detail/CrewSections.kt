/*
 * Adds crew rows to a lazy list when invoked with its LazyListScope, in a fixed order: directors,
 * then writers, then editors. A non-empty list adds one header item followed by one item per
 * entry, and an empty list adds nothing. Directors and writers are drawn by CastCrewItem with a
 * fixed role label and icon, while editors go through editorItem.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.detail.DirectorResponse
import com.platform.mediacenter.data.model.detail.WriterResponse
import com.platform.mediacenter.ui.screens.detail.component.CastCrewItem

// Lazy column content listing directors, writers and editors, each under its own header.
private class CrewSections(
    private val mockDirector: List<DirectorResponse>,
    private val mockWriter: List<WriterResponse>,
    private val mockEditor: List<WriterResponse>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Checking for an empty list first keeps a header from appearing above zero rows.
        if (!mockDirector.isEmpty()) {
            lazyColumn.item {
                // The header call receives the whole list, not a single entry.
                directorsHeader(mockDirector)
            }
            lazyColumn.items(mockDirector) { director ->
                CastCrewItem(
                    name = director.name,
                    role = "کارگردان اصلی",
                    icon = R.drawable.image,
                    imageSize = 8)
            }
        }
        if (!mockWriter.isEmpty()) {
            lazyColumn.item {
                writersHeader(mockWriter)
            }
            lazyColumn.items(mockWriter) { writer ->
                CastCrewItem(
                    name = writer.name,
                    role = "نویسنده اصلی سریال",
                    icon = R.drawable.image,
                    imageSize = 8)
            }
        }
        // Editors use the same WriterResponse type as writers but come from their own list and get
        // their own section.
        if (!mockEditor.isEmpty()) {
            lazyColumn.item {
                editorsHeader(mockEditor)
            }
            lazyColumn.items(mockEditor) { editor ->
                editorItem(editor)
            }
        }
    }
}
