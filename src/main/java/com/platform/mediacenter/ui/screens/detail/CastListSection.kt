/*
 * Fills a lazy list with one row per cast entry, each drawn by CastListItem at its index.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import com.platform.mediacenter.data.model.detail.CastResponse

/**
 * LazyColumn content: one cast item per entry.
 */
internal class CastListSection(
    private val mockCast: List<CastResponse>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null key makes rows keyed by position, and CastListNullType gives every row the same
        // null content type.
        lazyColumn.items(
            mockCast.size,
            key = null,
            contentType = CastListContentType(CastListNullType, mockCast),
            itemContent = CastListItem(mockCast)
        )
    }
}
