package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.detail.CastResponse
import com.platform.mediacenter.ui.screens.detail.component.CastCrewItem

internal class CastListItem(
    private val items: List<CastResponse>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be below items.size. Only the name and role vary; image and size are the same
        // for every entry.
        CastCrewItem(
            name = items[index].name,
            role = items[index].role.orEmpty(),
            imageRes = R.drawable.image,
            imageSize = 8
        )
    }
}
