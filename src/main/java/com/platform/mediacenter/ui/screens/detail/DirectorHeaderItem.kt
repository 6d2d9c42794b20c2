/*
 * Lazy-list header row that shows a fixed section title plus the director count, so a list of 3
 * shows (3).
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.platform.mediacenter.data.model.detail.DirectorResponse

internal class DirectorHeaderItem(
    private val mockDirector: List<DirectorResponse>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        SectionHeader("کارگردانی (${mockDirector.size})")
    }
}
