/*
 * Lazy-list header row that shows a fixed section title plus the writer count, so 4 entries show
 * (4).
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.platform.mediacenter.data.model.detail.WriterResponse

internal class WriterHeaderItem(
    private val mockWriter: List<WriterResponse>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        SectionHeader("نویسندگی (${mockWriter.size})")
    }
}
