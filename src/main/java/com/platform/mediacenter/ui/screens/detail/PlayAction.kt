/*
 * Play click handler that chooses exactly one navigation from two flags: the plan flag in
 * Constants and isLogin. A logged-in user with an active plan goes to the player. A logged-out
 * user always goes to login, and a logged-in user without a plan goes to subscription. Before
 * opening the player it resets the PlayerViewModel lists and may set subtitles, so the player
 * screen reads the state prepared here.
 */
package com.platform.mediacenter.ui.screens.detail

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.SingleDetailsResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.PlayerViewModel

class PlayAction(
    private val isLogin: Boolean,
    private val type: String,
    private val item: SingleDetailsResponse,
    private val playerViewModel: PlayerViewModel,
    private val navController: NavHostController,
    private val videoId: String,
    private val seasonNumState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Worked cases: plan on and logged in gives player only; plan on and logged out gives
        // login only; plan off and logged out gives login only; plan off and logged in gives
        // subscription only.
        if (Constants.ACTIVE_PLAN) {
            if (isLogin) {
                // type picks the source: "tvseries" plays episodes, "movie" plays videos[0], and
                // any other value plays item.streamUrl.
                if (type == "tvseries") {
                    Log.e("3636", "Detail elapsedTime Series: ${item.videos?.get(0)?.elapsedTime}")

                    // seasonNumState.intValue is a zero-based index into item.season, and get(0)
                    // throws if the list is empty, so the chosen season needs at least one
                    // episode. setSubtitles is called only when that episode has subtitles.
                    item.season?.get(seasonNumState.intValue)?.episodes?.get(0)?.subtitle?.let {
                        playerViewModel.setSubtitles(
                            it
                        )
                    }
                    // Videos are cleared and the selected season's episodes are stored, an empty
                    // list if the season is missing, so the player sees only this season.
                    playerViewModel.setVideos(emptyList())
                    playerViewModel.setEpisodes(
                        item.season?.get(seasonNumState.intValue)?.episodes ?: emptyList()
                    )

                    // The player route takes seven segments in a fixed order: file URL, titration
                    // end, elapsed time, type, videoId, file id, header (the title). Each is
                    // URI-encoded so slashes in a URL do not split a segment. A series always
                    // starts at elapsed time "0", at the first episode of the selected season.
                    navController.navigate(
                        Screen.Player.route +
                                "/" + Uri.encode(item.season?.get(seasonNumState.intValue)?.episodes?.get(0)?.fileUrl) +
                                "/" + Uri.encode(item.season?.get(seasonNumState.intValue)?.episodes?.get(0)?.titrationEndAt) +
                                "/" + Uri.encode("0") +
                                "/" + Uri.encode(type) +
                                "/" + Uri.encode(videoId) +
                                "/" + Uri.encode(item.season?.get(seasonNumState.intValue)?.episodes?.get(0)?.episodesId) +
                                "/" + Uri.encode(item.title)
                    )

                    Log.e(
                        "EPISODE_PLAY_DEBUG",
                        "fileUrl: ${item.season?.get(seasonNumState.intValue)?.episodes?.get(0)?.fileUrl}"
                    )
                }
                else if (type=="movie"){
                    Log.e("3636", "Detail elapsedTime movie: ${item.videos?.get(0)?.elapsedTime}")

                    // For a movie, subtitles come from the first video and are applied only when
                    // present.
                    item.videos?.get(0)?.subtitle?.let {
                        playerViewModel.setSubtitles(
                            it
                        )
                    }
                    // A movie clears both lists, so no episodes from an earlier series remain in
                    // the view model.
                    playerViewModel.setVideos(emptyList())
                    playerViewModel.setEpisodes(emptyList())

                    // Uses the same seven-segment layout as the series route, but the movie
                    // resumes from videos[0].elapsedTime, falling back to "0" when that is null.
                    navController.navigate(
                        Screen.Player.route +
                                "/" + Uri.encode(item.videos?.get(0)?.fileUrl) +
                                "/" + Uri.encode(item.videos?.get(0)?.titrationEndAt) +
                                "/" + Uri.encode(item.videos?.get(0)?.elapsedTime ?: "0") +
                                "/" + Uri.encode(type) +
                                "/" + Uri.encode(videoId) +
                                "/" + Uri.encode(item.videos?.get(0)?.videoFileId) +
                                "/" + Uri.encode(item.title)
                    )
                } else {
                    // Both lists are cleared and no subtitles are set for this type.
                    playerViewModel.setVideos(emptyList())
                    playerViewModel.setEpisodes(emptyList())

                    // For any other type, only the stream URL, type, videoId and title carry data,
                    // and the titration, elapsed and file id segments are all "0".
                    navController.navigate(
                        Screen.Player.route +
                                "/" + Uri.encode(item.streamUrl) +
                                "/" + Uri.encode("0") +
                                "/" + Uri.encode("0") +
                                "/" + Uri.encode(type) +
                                "/" + Uri.encode(videoId) +
                                "/" + Uri.encode("0") +
                                "/" + Uri.encode(item.title)
                    )
                }
            }
        }
        // Checked after the plan block, not inside it, so a logged-out user reaches login whatever
        // the plan flag is.
        if (!isLogin) {
            navController.navigate(Screen.StartLogin.route)
        }
        // Needs isLogin as well, so a logged-out user without a plan goes only to login and is not
        // also sent to subscription.
        if (!Constants.ACTIVE_PLAN) {
            if (isLogin) {
                navController.navigate(Screen.Subscription.route)
            }
        }
    }
}
