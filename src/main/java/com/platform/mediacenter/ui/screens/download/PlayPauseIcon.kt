/*
 * Draws the 24 dp toggle icon for one download row. Its image, description and colour all come
 * from the download's paused flag.
 */
package com.platform.mediacenter.ui.screens.download

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.viewmodel.DownloadItems

internal class PlayPauseIcon(
    private val download: DownloadItems
) : @Composable () -> Unit {

    @Composable
    public override fun invoke() {
        // A paused download shows a play arrow and a running one shows pause, so the icon names
        // the action a tap would take.
        val vector = if (download.isPaused) Icons.Default.PlayArrow else Icons.Default.Pause
        val contentDescription = if (download.isPaused) "Resume" else "Pause"
        // Green goes with resume and yellow with pause. All three choices read isPaused, so they
        // always agree.
        val tint = if (download.isPaused) Color.Green else Color.Yellow
        Icon(
            imageVector = vector,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = tint
        )
    }
}
