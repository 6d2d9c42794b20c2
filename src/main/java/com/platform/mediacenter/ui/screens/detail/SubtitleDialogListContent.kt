/*
 * Fills a lazy list with one full-width button per subtitle response, each labelled with that
 * subtitle's language. Clicking a button hands the player, the media item and that subtitle to
 * SubtitleItemClick.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.platform.mediacenter.data.model.detail.SubtitleResponse

class SubtitleDialogListContent(private val list: List<SubtitleResponse>,
                                private val player: ExoPlayer,
                                private val mediaItem: MediaItem):(LazyListScope)->Unit{
    override fun invoke(scope: LazyListScope) {
        // Each entry of the list becomes one item, in list order, and an empty list adds no
        // buttons.
        scope.items(list) {
            Button(
                onClick = SubtitleItemClick(player, mediaItem, it),
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(it.language)
            }
        }
    }
}
