/*
 * Deprecated wrapper that passes its three arguments unchanged to VideoCard; the ReplaceWith lets
 * the IDE rewrite old calls directly.
 */
package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.runtime.Composable
import com.platform.mediacenter.ui.screens.detail.data.MockVideo

@Deprecated("Use VideoCard instead", ReplaceWith("VideoCard(video, onClick, isHorizontal)"))
@Composable
fun VideoItem(
    video: MockVideo,
    onClick: () -> Unit,
    isHorizontal: Boolean = false
) {
    VideoCard(video, onClick, isHorizontal)
}
