package com.platform.mediacenter.ui.screens.detail

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * Click callback that calls setTrackSelector for the video tracks, with the mapped track info
 * captured here.
 */
class VideoTrackOption(private var player: ExoPlayer, private var context: Context,
                           private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo):Function0<Unit>{
    override fun invoke() {
        setTrackSelector(player, C.TRACK_TYPE_VIDEO, context, mappedTrackInfo)
    }
}
