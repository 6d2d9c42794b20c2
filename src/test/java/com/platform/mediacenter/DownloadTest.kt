/*
 * End-to-end download tests against a stub server. start() opens a movie's Detail, picks a quality
 * and waits on Downloads until the stub holds the transfer, with 98304 bytes already in a ".temp"
 * file. Every test then releases that hold through downloadHold.countDown() and checks pause and
 * resume, cancel, retry, the download thread's end, range requests or the final bytes.
 * downloadRanges records each request's Range header, with an empty entry for a request that has
 * none, so tests can count connections and see where a reconnect resumes. Finished files land in a
 * "FilmRail" folder under the public Downloads directory.
 */
package com.platform.mediacenter

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.pressBack
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.DownloadRoutes
import com.platform.mediacenter.stub.StubData
import com.platform.mediacenter.utils.Downloader
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** A screen large enough for Home's rows and a title's whole Detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1400dp-h2600dp")
class DownloadTest {
    /**
     * The server must exist before MainActivity starts, because Home loads from it at once.
     */
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Gives access to shadows for permissions, notifications and started activities, and to the
     * content resolver that reads the played file.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The !! fails at construction if the stub data has no title "101".
     */
    private val movie = StubData.title("101")!!
    private val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FilmRail")
    /**
     * The text Downloads shows when nothing is in progress; tests take it as the sign that a
     * download finished or was cancelled.
     */
    private val idle = "هیچ دانلودی در حال انجام نیست!"

    /**
     * Opens the movie's Detail from Home, taps [quality] on its download-links sheet, then opens
     * Downloads from the drawer. The stand-in holds the file after 98304 bytes until the test lets
     * it go on. Returns the file's name.
     */
    private fun start(quality: String): String {
        // Set before the download starts, so the first connection stalls partway through.
        stub.state.downloadHoldAt = 100_000
        rule.waitUntil(30_000) { rule.activity.navController.currentDestination?.route == Screen.Home.route && rule.hasText(movie.title) }
        rule.tapPoster(movie.title)
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("دانلود")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("دانلود").performClick()
        rule.waitUntil(10_000) { rule.hasText(quality) }
        rule.onNodeWithText(quality).performClick()
        // Closes the links sheet so that the drawer can be opened.
        pressBack()
        rule.openFromDrawerGrid("دانلودها")
        // For example, a title "X" with quality "720p" gives "X 720p.mp4", and the partial file is
        // "X 720p.mp4.temp".
        val name = "${movie.title} $quality.mp4"
        // Waiting for the exact held size means later size checks start from a known point.
        rule.waitUntil(30_000) { rule.hasText(name) && File(dir, "$name.temp").length() == 98304L }
        return name
    }

    /** The active download's buttons: 0 pause/resume, 1 cancel. */
    private fun button(name: String, index: Int) = rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(name)))[index]

    /**
     * Comparing this set before and after start() picks out the one thread that the download
     * created.
     */
    private fun downloaderThreads() = Thread.getAllStackTraces().keys.filter { it is Downloader.DownloaderThread }.toSet()

    @Test
    fun linkStartsDownloadThatPausesResumesAndIsPlayedAndDeletedFromHistory() {
        // Without this permission the progress notification checked below would not be posted.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // As on a device, the public Downloads folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        val name = start("720p")
        val temp = File(dir, "$name.temp")

        button(name, 0).performClick()
        // The hold is released only after pausing, so any bytes written later would show up as
        // growth.
        stub.state.downloadHold.countDown()
        Thread.sleep(1500)
        // After 1.5 s the size is sampled, and 1 s later it must be the same, which shows the
        // pause stopped writes.
        val paused = temp.length()
        Thread.sleep(1000)
        assertEquals(paused, temp.length())
        // The paused size lies between the held bytes and the full size, so the pause took hold
        // before the download completed.
        assertTrue(paused in 98304L until DownloadRoutes.size("101-720p"))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .first { it.channelId == "fcm_channel" }
        assertTrue(notification.extras.getInt(Notification.EXTRA_PROGRESS) > 0)

        button(name, 0).performClick()
        rule.waitUntil(30_000) { rule.hasText(idle) }
        val file = File(dir, name)
        // After resuming, the finished file must match the server's bytes exactly, with nothing
        // lost or doubled at the pause.
        assertArrayEquals(DownloadRoutes.bytes("101-720p"), file.readBytes())

        rule.onNodeWithText("نمایش تاریخچه").performClick()
        rule.waitUntil(10_000) { rule.hasText(movie.title) }
        assertTrue(rule.hasText("درام | ", substring = true))
        rule.onNodeWithText(movie.title).performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/*", play.type)
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(play.data!!)!!.readBytes())

        // Swiping reveals the entry's actions; deleting must also remove the file from disk.
        rule.onNodeWithText(movie.title).performTouchInput { swipeLeft() }
        rule.onNodeWithText("حذف").performClick()
        rule.waitUntil(10_000) { !rule.hasText(movie.title) }
        assertFalse(file.exists())
    }

    @Test
    fun cancelRemovesTheDownloadAndItsFileAndLeavesARetryInHistory() {
        val name = start("480p")

        button(name, 1).performClick()
        // Releasing the hold lets the stub's held response end after the cancel.
        stub.state.downloadHold.countDown()
        rule.waitUntil(10_000) { rule.hasText(idle) }
        // Gives the cancel time to delete the partial file before the checks below.
        Thread.sleep(500)
        assertFalse(File(dir, "$name.temp").exists())
        assertFalse(File(dir, name).exists())

        rule.onNodeWithText("نمایش تاریخچه").performClick()
        rule.waitUntil(10_000) { rule.hasText(movie.title) }
        rule.onNodeWithText(movie.title).performTouchInput { swipeLeft() }
        // Retrying from history takes the entry off the history list.
        rule.onNodeWithText("تلاش مجدد دانلود").performClick()
        rule.waitUntil(10_000) { !rule.hasText(movie.title) }
    }

    @Test
    fun cancelWhilePausedEndsTheDownloadThread() {
        val before = downloaderThreads()
        val name = start("480p")
        // single() fails if start() created no download thread or more than one.
        val thread = (downloaderThreads() - before).single()
        button(name, 0).performClick()
        stub.state.downloadHold.countDown()
        Thread.sleep(500)
        button(name, 1).performClick()
        // A download cancelled while paused must not leave its thread waiting.
        rule.waitUntil(10_000) { rule.hasText(idle) && !thread.isAlive }
    }

    @Test
    fun cancelWhileStalledAsksTheServerForNothingMore() {
        val name = start("480p")
        // Here the hold is never released before the cancel, so the connection is still stalled.
        button(name, 1).performClick()
        rule.waitUntil(10_000) { rule.hasText(idle) }
        // Past the app's read timeout and its wait before a retry.
        Thread.sleep(7000)
        // Only the first request was made, so no reconnect or retry followed the cancel.
        assertEquals(listOf(""), stub.state.downloadRanges)
        stub.state.downloadHold.countDown()
    }

    @Test
    fun aServerThatIgnoresTheRangeHasTheWholeFileWrittenOnce() {
        // With this flag the stub answers a reconnect with the whole file instead of the requested
        // range.
        stub.state.downloadIgnoresRange = true
        val name = start("720p")
        // The second request is the reconnect after the read timeout on the held first one.
        rule.waitUntil(30_000) { stub.state.downloadRanges.size == 2 }
        stub.state.downloadHold.countDown()
        rule.waitUntil(30_000) { rule.hasText(idle) }
        // An exact match shows the whole-file answer replaced the saved 98304 bytes instead of
        // being appended to them.
        assertArrayEquals(DownloadRoutes.bytes("101-720p"), File(dir, name).readBytes())
    }

    @Test
    fun aStalledDownloadReconnectsWithRangeFromTheSavedBytes() {
        val name = start("720p")
        // Past the app's read timeout, it asks again for the rest.
        rule.waitUntil(30_000) { stub.state.downloadRanges.size == 2 }
        stub.state.downloadHold.countDown()
        rule.waitUntil(30_000) { rule.hasText(idle) }

        // The reconnect asks for the rest from the 98304 bytes already saved.
        assertEquals(listOf("", "bytes=98304-"), stub.state.downloadRanges)
        assertArrayEquals(DownloadRoutes.bytes("101-720p"), File(dir, name).readBytes())
    }
}
