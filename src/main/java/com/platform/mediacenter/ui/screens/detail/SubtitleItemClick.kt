/*
 * A click handler bound at construction to one player, media item and subtitle; invoking it passes
 * the media item and subtitle to the player's setSelectedSubtitle.
 */
package com.platform.mediacenter.ui.screens.detail

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.platform.mediacenter.data.model.detail.SubtitleResponse

internal class SubtitleItemClick(
    private val player: ExoPlayer,
    private val mediaItem: MediaItem,
    private val subtitle: SubtitleResponse
) : () -> Unit {
    override fun invoke() {
        player.setSelectedSubtitle(mediaItem, subtitle)
    }
}
