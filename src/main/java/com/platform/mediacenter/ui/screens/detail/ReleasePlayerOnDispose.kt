/*
 * Releases the ExoPlayer when its disposable effect ends; the player cannot be used after that.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.DisposableEffectResult

import com.google.android.exoplayer2.ExoPlayer

internal class ReleasePlayerOnDispose(
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
