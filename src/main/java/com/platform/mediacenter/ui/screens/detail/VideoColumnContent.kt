/*
 * Fills a lazy column with a header showing the video count, then one VideoCard per video.
 * Clicking a card writes that video's position into the shared selection state.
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

internal class VideoColumnContent(
    private val videos: List<MockVideo>,
    private val selectedVideoIndex: MutableState<Int>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            Text(
                "ویدیو ها (${videos.size})",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
        }

        // A null key keys items by position. The content-type lambda reads videos[index], which
        // throws on a bad index, and returns null, so all cards share one type.
        lazyColumn.items(
            videos.size,
            key = null,
            contentType = { index -> videos[index]; null },
        ) { index ->
            val video = videos[index]
            // The selection uses videos.indexOf(video), which returns the first element equal to
            // this one. With equal entries, as in [a, b, a], clicking the third card selects 0.
            VideoCard(
                video,
                { selectedVideoIndex.value = videos.indexOf(video) },
                withFocus = false,
            )
        }
    }
}
