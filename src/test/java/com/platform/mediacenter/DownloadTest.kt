package com.platform.mediacenter

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.platform.mediacenter.data.model.detail.DownloadLinkResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.DownloadRoutes
import com.platform.mediacenter.stub.StubData
import com.platform.mediacenter.stub.StubJson
import com.platform.mediacenter.ui.screens.detail.DownloadLinksSheetContent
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
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val movie = StubData.title("101")!!
    private val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FilmRail")
    private val idle = "هیچ دانلودی در حال انجام نیست!"

    /**
     * Taps [quality] on the download-links sheet, laid over the running app (Detail, which will
     * show it, is not written yet), then opens Downloads. The stand-in holds the file after 98304
     * bytes until the test lets it go on. Returns the file's name.
     */
    private fun start(quality: String): String {
        stub.state.downloadHoldAt = 100_000
        // The splash ends on a route, or (when its checks fail) on its error dialog.
        rule.waitUntil(30_000) {
            rule.activity.navController.currentDestination?.route.let { it != null && it != Screen.Splash.route } ||
                rule.hasText("مشکلی در ارتباط با سرور به وجود آمده است.")
        }
        val links = StubJson.downloadLinks(stub.server.url, movie).map {
            Gson().run { fromJson(toJson(it), DownloadLinkResponse::class.java) }
        }
        val sheet = ComposeView(rule.activity)
        rule.runOnUiThread {
            sheet.setContent { DownloadLinksSheetContent(links, movie.title, "${stub.server.url}img/thumb101.png", StubJson.genreNames(movie)) }
            rule.activity.addContentView(sheet, ViewGroup.LayoutParams(-1, -2))
        }
        rule.onNodeWithText(quality).performClick()
        rule.runOnUiThread {
            (sheet.parent as ViewGroup).removeView(sheet)
            rule.activity.navController.navigate(Screen.Download.route)
        }
        val name = "${movie.title} $quality.mp4"
        rule.waitUntil(30_000) { rule.hasText(name) && File(dir, "$name.temp").length() == 98304L }
        return name
    }

    /** The active download's buttons: 0 pause/resume, 1 cancel. */
    private fun button(name: String, index: Int) = rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(name)))[index]

    @Test
    fun linkStartsDownloadThatPausesResumesAndIsPlayedAndDeletedFromHistory() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // As on a device, the public Downloads folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        val name = start("720p")
        val temp = File(dir, "$name.temp")

        button(name, 0).performClick()
        stub.state.downloadHold.countDown()
        Thread.sleep(1500)
        val paused = temp.length()
        Thread.sleep(1000)
        assertEquals(paused, temp.length())
        assertTrue(paused in 98304L until DownloadRoutes.size("101-720p"))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .first { it.channelId == "fcm_channel" }
        assertTrue(notification.extras.getInt(Notification.EXTRA_PROGRESS) > 0)

        button(name, 0).performClick()
        rule.waitUntil(30_000) { rule.hasText(idle) }
        val file = File(dir, name)
        assertArrayEquals(DownloadRoutes.bytes("101-720p"), file.readBytes())

        rule.onNodeWithText("نمایش تاریخچه").performClick()
        rule.waitUntil(10_000) { rule.hasText(movie.title) }
        assertTrue(rule.hasText("درام | ", substring = true))
        rule.onNodeWithText(movie.title).performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/*", play.type)
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(play.data!!)!!.readBytes())

        rule.onNodeWithText(movie.title).performTouchInput { swipeLeft() }
        rule.onNodeWithText("حذف").performClick()
        rule.waitUntil(10_000) { !rule.hasText(movie.title) }
        assertFalse(file.exists())
    }

    @Test
    fun cancelRemovesTheDownloadAndItsFileAndLeavesARetryInHistory() {
        val name = start("480p")

        button(name, 1).performClick()
        stub.state.downloadHold.countDown()
        rule.waitUntil(10_000) { rule.hasText(idle) }
        Thread.sleep(500)
        assertFalse(File(dir, "$name.temp").exists())
        assertFalse(File(dir, name).exists())

        rule.onNodeWithText("نمایش تاریخچه").performClick()
        rule.waitUntil(10_000) { rule.hasText(movie.title) }
        rule.onNodeWithText(movie.title).performTouchInput { swipeLeft() }
        rule.onNodeWithText("تلاش مجدد دانلود").performClick()
        rule.waitUntil(10_000) { !rule.hasText(movie.title) }
    }

    @Test
    fun aStalledDownloadReconnectsWithRangeFromTheSavedBytes() {
        val name = start("720p")
        // Past the app's read timeout, it asks again for the rest.
        rule.waitUntil(30_000) { stub.state.downloadRanges.size == 2 }
        stub.state.downloadHold.countDown()
        rule.waitUntil(30_000) { rule.hasText(idle) }

        assertEquals(listOf("", "bytes=98304-"), stub.state.downloadRanges)
        assertArrayEquals(DownloadRoutes.bytes("101-720p"), File(dir, name).readBytes())
    }
}
