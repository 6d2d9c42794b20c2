/*
 * Robolectric UI test that runs MainActivity against a stub server. It opens the blog from the
 * bottom bar and checks the URL its WebView loads. It then goes back, opens About us from the
 * drawer, and checks that tapping the phone number keeps the app on About us when no activity can
 * take the call.
 */
package com.platform.mediacenter

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.platform.mediacenter.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlogAboutTest {
    /**
     * Order 0 starts the stub server before the activity rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun blogOpensFromTheBottomBarAndAboutFromTheDrawer() {
        // The start can take long, so the test waits up to 30 s for Home before tapping anything.
        rule.waitUntil(30_000) { rule.activity.navController.currentDestination?.route == Screen.Home.route }
        rule.onNodeWithText("وبلاگ").performClick()
        rule.waitForIdle()
        assertEquals(Screen.Blog.route, rule.activity.navController.currentDestination?.route)
        // The Robolectric shadow records the last URL the WebView was asked to load.
        assertEquals("https://mediablog.example", shadowOf(webView(rule.activity.window.decorView)).lastLoadedUrl)

        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("درباره ما").performClick()
        rule.waitUntil(5_000) { rule.hasText("حقوق مادی و معنوی") }
        assertEquals(Screen.AboutUs.route, rule.activity.navController.currentDestination?.route)

        // A device with no dialer (a television): tapping the number leaves About us open.
        shadowOf(rule.activity.application).checkActivities(true)
        // Scrolled into view first, since the number can sit below the fold.
        rule.onNodeWithText("02155501234").performScrollTo().performClick()
        assertEquals(Screen.AboutUs.route, rule.activity.navController.currentDestination?.route)
    }
}
