/*
 * Draws one writer row at each lazy-list index. Only the name comes from the item; the role text,
 * image and size are the same for every row.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.detail.WriterResponse
import com.platform.mediacenter.ui.screens.detail.component.CastCrewItem

internal class WriterListItem(
    private val items: List<WriterResponse>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if index is not below items.size.
        CastCrewItem(
            name = items[index].name,
            role = "نویسنده اصلی سریال",
            imageRes = R.drawable.image,
            imageSize = 8
        )
    }
}
