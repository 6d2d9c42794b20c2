package com.platform.mediacenter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.height
import androidx.compose.ui.unit.width
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.Gson
import com.platform.mediacenter.data.model.detail.SingleDetailsResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubState
import com.platform.mediacenter.viewmodel.DetailViewModel
import java.net.URL
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A screen large enough for Home's rows and a title's whole Detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1400dp-h2600dp")
class PlayerTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    private lateinit var user: StubState.User

    @get:Rule(order = 1)
    val login = object : ExternalResource() {
        override fun before() {
            user = stub.signIn()
            stub.addPlan(user)
        }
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

    /** Taps Detail's play, which hands the movie's lists to the shared view model and opens the Player. */
    private fun play(): ExoPlayer {
        rule.waitUntil(10_000) { rule.hasText("تماشا") }
        rule.onNodeWithText("تماشا").performClick()
        rule.waitUntil(10_000) { findPlayerView(rule.activity.window.decorView) != null }
        return findPlayerView(rule.activity.window.decorView)!!.player as ExoPlayer
    }

    private val ExoPlayer.uri get() = currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun detailPlaysFromTheStoredPositionWithASubtitleChoiceAndResumesThere() {
        rule.waitUntil(20_000) { rule.activity.navController.currentDestination?.route == Screen.Home.route && rule.hasText("شب های تهران") }
        rule.tapPoster("شب های تهران")
        val first = movie()
        var player = play()
        assertEquals(first.videos!![0].fileUrl, player.uri)
        // The volume slider stands upright (48 by 200 dp) in its place, halfway down the screen.
        rule.onNodeWithContentDescription("").performClick()
        val slider = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).getBoundsInRoot()
        assertEquals(listOf(48, 200, rule.onRoot().getBoundsInRoot().height.value.roundToInt() / 2),
            listOf(slider.width, slider.height, (slider.top + slider.bottom) / 2).map { it.value.roundToInt() })
        // The play file is media that plays on: it is paused where the test reads or sets the position.
        rule.runOnUiThread { player.pause() }
        assertTrue("${player.currentPosition}", player.currentPosition < 10_000)
        rule.runOnUiThread { player.seekTo(42_000) }

        // No server choice here: Detail's play hands the player an empty server list (PlayAction, as written).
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
        // Back on Detail, which reloads on resume and carries the position to play.
        rule.arrivedAt(Screen.Detail.route + "/{videoId}/{type}")
        val detail = ViewModelProvider(rule.activity.navController.currentBackStackEntry!!)[DetailViewModel::class.java]
        rule.waitUntil(10_000) { detail.singleDetails.value.data?.videos?.get(0)?.elapsedTime == "42000" }
        player = play()
        rule.runOnUiThread { player.pause() }
        assertTrue("${player.currentPosition}", player.currentPosition in 42_000L until 52_000L)

        // The play file has an audio track: the sound option opens ExoPlayer's dialog, whose choice goes to the player.
        rule.waitUntil(10_000) { player.currentTracks.isTypeSupported(C.TRACK_TYPE_AUDIO) }
        rule.onNodeWithContentDescription("تنظیمات").performClick()
        rule.onNodeWithText("تنظیم صدا").performClick()
        val tracks = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(com.google.android.exoplayer2.ui.R.id.exo_track_selection_view)!!
        (0 until tracks.childCount).map(tracks::getChildAt).single { it.tag != null }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        rule.runOnIdle { assertEquals(C.TRACK_TYPE_AUDIO, player.trackSelectionParameters.overrides.keys.single().type) }
    }
}
