package com.platform.mediacenter.ui.screens.detail

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * Click callback that calls setTrackSelector with the fixed value 2, not 3, and the mapped track
 * info captured here.
 */
class TrackSelectorOption3(private var player: ExoPlayer, private var context: Context,
                           private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo):Function0<Unit>{
    override fun invoke() {
        setTrackSelector(player, 2, context, mappedTrackInfo)
    }
}
