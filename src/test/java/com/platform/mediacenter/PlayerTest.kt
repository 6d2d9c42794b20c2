package com.platform.mediacenter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.Gson
import com.platform.mediacenter.data.model.detail.SingleDetailsResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubState
import com.platform.mediacenter.viewmodel.PlayerViewModel
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    private lateinit var user: StubState.User

    @get:Rule(order = 1)
    val login = object : ExternalResource() {
        override fun before() { user = stub.signIn() }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /** The movie's details as the stand-in answers the signed-in user. */
    private fun movie(): SingleDetailsResponse {
        val connection = URL(stub.server.url + "v104/single_details?id=101").openConnection()
        connection.setRequestProperty("Authorization", "Bearer " + stub.state.tokens.entries.first { it.value == user.id }.key)
        return Gson().fromJson(connection.getInputStream().reader(), SingleDetailsResponse::class.java)
    }

    private fun findPlayerView(view: View): StyledPlayerView? = view as? StyledPlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findPlayerView(group.getChildAt(it)) } }

    /** Until Detail's play lands: hands the movie's lists to the shared view model and opens the Player route with its seven segments. */
    private fun play(movie: SingleDetailsResponse): ExoPlayer {
        val video = movie.videos!![0]
        rule.runOnUiThread {
            ViewModelProvider(rule.activity)[PlayerViewModel::class.java].apply {
                setVideos(movie.videos!!)
                setSubtitles(video.subtitle!!)
            }
            val args = listOf(video.fileUrl, video.titrationEndAt ?: "0", video.elapsedTime ?: "0", "movie", movie.videosId, video.videoFileId ?: "0", movie.title)
            rule.activity.navController.navigate(Screen.Player.withArg(*args.map { Uri.encode(it) }.toTypedArray()))
        }
        rule.waitForIdle()
        return findPlayerView(rule.activity.window.decorView)!!.player as ExoPlayer
    }

    private val ExoPlayer.uri get() = currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun playsFromTheStoredPositionWithServerAndSubtitleChoiceAndResumesThere() {
        rule.waitUntil(20_000) { rule.activity.navController.currentDestination?.route == Screen.Home.route }
        val first = movie()
        var player = play(first)
        assertEquals(first.videos!![0].fileUrl, player.uri)
        assertEquals(0L, player.currentPosition)
        rule.runOnUiThread { player.seekTo(42_000) }

        rule.onNodeWithContentDescription("سرور").performClick()
        rule.onNodeWithText(first.videos!![1].label).performClick()
        rule.runOnIdle {
            assertEquals(first.videos!![1].fileUrl, player.uri)
            assertEquals(42_000L, player.currentPosition)
        }

        rule.onNodeWithContentDescription("زیرنویس").performClick()
        rule.onNodeWithText("en").performClick()
        rule.runOnIdle {
            assertEquals("en", player.currentMediaItem!!.localConfiguration!!.subtitleConfigurations.single().language)
            assertEquals(listOf("en"), player.trackSelectionParameters.preferredTextLanguages)
        }

        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { stub.state.watched(user)["101"] != null }
        assertEquals(42_000L, stub.state.watched(user)["101"])

        val again = movie()
        assertEquals("42000", again.videos!![0].elapsedTime)
        player = play(again)
        rule.runOnIdle { assertEquals(42_000L, player.currentPosition) }
    }
}
