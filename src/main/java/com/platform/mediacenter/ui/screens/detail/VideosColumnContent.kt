/*
 * Fills a lazy column with a title showing the video count, then one vertical VideoCard per video.
 * Selecting a card writes that video's position in the list into the caller's MutableState.
 * Because the class is a function of LazyListScope, an instance can be passed wherever a lazy-list
 * content lambda is expected.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.platform.mediacenter.ui.screens.detail.component.VideoCard
import com.platform.mediacenter.ui.screens.detail.data.MockVideo

/**
 * Supplies a header item followed by one vertical card per video.
 */
internal class VideosColumnContent(
    private val videos: List<MockVideo>,
    private val selectedVideoIndex: MutableState<Int>
) : (LazyListScope) -> Unit {
    /**
     * Items appear in the order they are registered, so the title must be added before the cards.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The header occupies lazy index 0, so list indices are one ahead of video indices.
        // selectedVideoIndex holds the video index.
        lazyColumn.item {
            // With four videos the title ends in "(4)".
            Text(
                text = "ویدیو ها (${videos.size})",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5
            )
        }
        // indexOf returns the first element equal to the video, so selecting either of two equal
        // entries stores the lower position.
        lazyColumn.items(
            key = null,
            count = videos.size,
            contentType = { index -> videos[index]
                null },
            itemContent = { index ->
                val video = videos[index]
                VideoCard(
                    video = video,
                    onSelect = { selectedVideoIndex.value = videos.indexOf(video) },
                    isHorizontal = false
                )
            })
    }
}
