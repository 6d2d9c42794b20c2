/*
 * Lazy-list header row that shows a fixed section title plus the size of the given list, so 2
 * entries show (2).
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.platform.mediacenter.data.model.detail.WriterResponse

internal class EditorHeaderItem(
    private val mockEditor: List<WriterResponse>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        SectionHeader("تدوین (${mockEditor.size})")
    }
}
