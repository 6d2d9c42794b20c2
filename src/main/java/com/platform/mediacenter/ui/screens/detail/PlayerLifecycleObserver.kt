/*
 * Keeps an ExoPlayer in step with the host lifecycle. ON_PAUSE saves the position and playing
 * status to the view model, and ON_START seeks back and resumes; other events do nothing.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.ExoPlayer
import com.platform.mediacenter.viewmodel.PlayerViewModel

internal class PlayerLifecycleObserver(
    private val player: ExoPlayer,
    private val viewModel: PlayerViewModel,
    private val playbackPosition: State<Long>,
    private val isPlayingVideo: State<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                player.seekTo(playbackPosition.value)
                // Resumes only if playback was running at the last save.
                if (isPlayingVideo.value) {
                    player.play()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Both values are read before pause(), because after it isPlaying would read
                // false.
                viewModel.updatePlaybackPosition(player.currentPosition)
                viewModel.updateIsPlaying(player.isPlaying)
                player.pause()
            }

            else -> Unit
        }
    }
}
