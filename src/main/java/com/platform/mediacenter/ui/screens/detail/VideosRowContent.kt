/*
 * Fills a lazy row with one horizontal VideoCard per video. With no header before the cards, the
 * stored selection equals the lazy index.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.platform.mediacenter.ui.screens.detail.component.VideoCard
import com.platform.mediacenter.ui.screens.detail.data.MockVideo

/**
 * Supplies one horizontal card per video. The selection stores the item's position directly.
 */
internal class VideosRowContent(
    private val videos: List<MockVideo>,
    private val selectedVideoIndex: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The onSelect lambda is remembered per state and index, so each item keeps the same
        // instance across recompositions until either key changes.
        lazyRow.items(
            key = null,
            count = videos.size,
            contentType = { index -> videos[index]
                null },
            itemContent = { index ->
                val video = videos[index]
                VideoCard(
                    video = video,
                    onSelect = remember(selectedVideoIndex, index) {
                        { selectedVideoIndex.value = index }
                    },
                    isHorizontal = true
                )
            })
    }
}
