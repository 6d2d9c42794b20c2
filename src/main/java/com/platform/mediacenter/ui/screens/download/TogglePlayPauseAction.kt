/*
 * Chooses resume or pause on each tap from the download's current paused flag.
 */
package com.platform.mediacenter.ui.screens.download

import com.platform.mediacenter.viewmodel.DownloadItems

internal class TogglePlayPauseAction(
    private val download: DownloadItems,
    private val onResume: () -> Unit,
    private val onPause: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A paused download gets onResume and any other gets onPause, matching the PlayPauseIcon
        // image.
        if (download.isPaused) onResume() else onPause()
    }
}
