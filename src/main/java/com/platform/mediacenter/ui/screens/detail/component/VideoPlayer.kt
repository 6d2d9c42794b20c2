package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

@Composable
fun VideoPlayer(
    videoUrl: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // Built again when videoUrl changes, so a new URL gets its own player.
    val player = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
        }
    }
    
    // Keyed on the player, so a replaced player is released, and the last one when this composable
    // leaves composition, not on each recomposition.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }
    
    AndroidView(
        factory = { ctx ->
            StyledPlayerView(ctx).apply {
                // factory runs once; update below hands the view the player of a new URL.
                this.player = player
                layoutParams = android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },
        update = { it.player = player },
        modifier = modifier
            .fillMaxWidth()
            .height(300.dp)
            .background(Color.Black)
    )
}
