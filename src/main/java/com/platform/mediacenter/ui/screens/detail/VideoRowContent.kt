/*
 * Fills a lazy row with the detail's gallery videos, each shown as a thumbnail card with a
 * centered play icon on top. Tapping a card while logged in empties the player view model's lists
 * and navigates to the player route, passing the clip's URL, the given type and id, the clip's id
 * and the detail title as path segments. When logged out, the tap goes to the login start screen
 * instead.
 */
package com.platform.mediacenter.ui.screens.detail

import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.screens.movie.MovieItemBox
import com.platform.mediacenter.viewmodel.PlayerViewModel

private class VideoRowContent(
    private val detail: SingleDetailResponseV105,
    private val isLogin: Boolean,
    private val playerViewModel: PlayerViewModel,
    private val navController: NavHostController,
    private val type: String,
    private val videoId: String
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val videos = detail.gallery.videos
        // A null video list yields zero items; each item reads the list again by index and draws
        // nothing if that entry is null.
        lazyRow.items(videos?.size ?: 0) { index ->
            detail.gallery.videos?.get(index)?.let { video ->
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center
                ) {
                    MovieItemBox(
                        painter = rememberAsyncImagePainter(video.thumbnailUrl),
                        season = video.title,
                        width = 200,
                        height = 180,
                        onItemClick = {
                            if (isLogin) {
                                // Player Logic
                                playerViewModel.setSubtitles(emptyList())
                                // Together with the line above, these empty the subtitle, video
                                // and episode lists before the player opens this single clip.
                                playerViewModel.setVideos(emptyList())
                                playerViewModel.setEpisodes(emptyList())
                                navController.navigate(
                                    Screen.Player.route + "/" +
                                            Uri.encode(video.videoUrl) + "/" +
                                            Uri.encode("0") + "/" +
                                            Uri.encode("0") + "/" +
                                            Uri.encode(type) + "/" +
                                            Uri.encode(videoId) + "/" +
                                            Uri.encode(video.videosId.toString()) + "/" +
                                            Uri.encode(detail.title)
                                )
                            } else if (!isLogin) {
                                navController.navigate(route = Screen.StartLogin.route)

                            }
                        }
                    )
                    // Drawn after the card, so it sits over the thumbnail, centered by the Box.
                    Icon(
                        painter = painterResource(id = R.drawable.play_button),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp)
                    )
                }
            }


        }

    }
}
