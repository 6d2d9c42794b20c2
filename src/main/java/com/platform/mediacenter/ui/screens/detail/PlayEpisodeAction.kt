/*
 * Click handler that loads one episode's data into the player view model and then navigates to the
 * player route. The order is fixed: subtitles if present, an emptied video list, the selected
 * season's episodes, and only after that the navigate call.
 */
package com.platform.mediacenter.ui.screens.detail

import android.net.Uri
import android.util.Log

import androidx.navigation.NavHostController

import com.platform.mediacenter.data.model.detail.EpisodeResponse
import com.platform.mediacenter.data.model.detail.SingleDetailsResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.viewmodel.PlayerViewModel

internal class PlayEpisodeAction(
        private val episode: EpisodeResponse,
        private val playerViewModel: PlayerViewModel,
        private val details: SingleDetailsResponse,
        private val selectedSeasonIndex: Int,
        private val navController: NavHostController,
        private val type: String,
        private val videoId: String
) : () -> Unit {
    override fun invoke() {
        // When subtitle is null, setSubtitles is not called, so the view model keeps whatever
        // subtitles it already held.
        episode.subtitle?.let {
            playerViewModel.setSubtitles(it)
        }
        playerViewModel.setVideos(listOf())
        // details.season must be non-null and selectedSeasonIndex in range, or this throws. A
        // season whose episodes are null gives an empty list.
        playerViewModel.setEpisodes(details.season!![selectedSeasonIndex].episodes ?: listOf())
        Log.e("3636", "Detail elapsedTime: ${episode.elapsedTime}")
        // Builds eight path segments in this order: fileUrl, titrationEndAt, elapsedTime (or "0"
        // when it is missing), type, videoId, episodesId and title. Each value is URI-encoded so
        // that a slash inside a value such as fileUrl cannot split the route into extra segments.
        navController.navigate(
                "${Screen.Player.route}" +
                        "/${Uri.encode(episode.fileUrl)}" +
                        "/${Uri.encode(episode.titrationEndAt)}" +
                        "/${Uri.encode(episode.elapsedTime ?: "0")}" +
                        "/${Uri.encode(type)}" +
                        "/${Uri.encode(videoId)}" +
                        "/${Uri.encode(episode.episodesId)}" +
                        "/${Uri.encode(details.title)}"
        )
    }
}
