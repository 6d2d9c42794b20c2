/*
 * Exercises the title detail screen against the stub server on a screen tall enough to show the
 * whole page. A TestWatcher that runs before the activity signs a user in and may add a plan,
 * based on the test method's name. The signed-out flow checks the metadata, login prompt, related
 * titles and cast. The signed-in flows check subscribe, like, bookmark and comments (also after
 * reopening), seasons, episodes and live channels. Local helpers tap posters in horizontal rows
 * and read the current back-stack entry's arguments.
 */
package com.platform.mediacenter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubData
import com.platform.mediacenter.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen large enough to show a title's whole page at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1400dp-h2600dp")
class DetailTest {
    /**
     * Order 0 starts the stub server before any sign-in or launch.
     */
    @get:Rule(order = 0)
    val stub = StubServerRule()

    /**
     * Null unless the running test's name starts with "signedIn".
     */
    private var user: StubState.User? = null

    @get:Rule(order = 1)
    val login = object : TestWatcher() {
        // starting() runs before the activity rule at order 2, so the app launches with the
        // session already in place.
        override fun starting(description: Description) {
            if (!description.methodName.startsWith("signedIn")) return
            user = stub.signIn()
            // A name containing "WithAPlan" also gets an active plan; other signed-in tests play
            // without one.
            if (description.methodName.contains("WithAPlan")) stub.addPlan(user!!)
        }
    }

    /**
     * createAppRule() is defined elsewhere in the test sources.
     */
    @get:Rule(order = 2)
    val rule = createAppRule()

    /**
     * Read on each use, because the activity exists only once the rule has launched it.
     */
    private val nav get() = rule.activity.navController

    /** Taps the poster of [title] in a row (Home's lines, Detail's related titles). */
    private fun tapPoster(title: String) {
        // Matches any node that scrolls horizontally, so a title only counts when its parent is
        // such a row.
        val row = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(title) and hasParent(row)).fetchSemanticsNodes().isNotEmpty() }
        // Clicks 100 px above the text's top edge, which lands on the poster above the caption.
        // [0] takes the first row when a title appears in several.
        rule.onAllNodes(hasText(title) and hasParent(row))[0].performTouchInput { click(Offset(centerX, -100f)) }
    }

    private fun open(title: String) {
        tapPoster(title)
        // The title's secondary title only appears on its detail page. first() and getValue()
        // throw if the title is not in StubData.
        rule.waitUntil(10_000) { rule.hasText(StubData.secondaryTitles.getValue(StubData.titles.first { it.title == title }.id)) }
    }

    /**
     * Uses startsWith because destination routes carry argument placeholders after the base route.
     */
    private fun waitForRoute(route: String): android.os.Bundle? {
        rule.waitUntil(5_000) { nav.currentDestination?.route?.startsWith(route) == true }
        return nav.currentBackStackEntry?.arguments
    }

    /**
     * The back dispatcher must be called on the main thread.
     */
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun signedOutDetailShowsTheTitlePlayAsksForLoginARelatedTitleAndACastMemberOpen() {
        open("سفر به ستاره")
        assertEquals(true, rule.hasText("گروهی از فضانوردان برای نجات زمین راهی سفر می شوند."))
        assertEquals(true, rule.hasText("2 ساعت و 11 دقیقه") && rule.hasText("علمی تخیلی"))

        // Excluding the drawer leaves only the detail page's login button.
        rule.onNode(hasText("ورود / ثبت نام") and !inDrawer).performClick()
        waitForRoute(Screen.StartLogin.route)
        back()

        // The movies that share the most genres come first: "مرز" shares action.
        tapPoster("مرز")
        rule.waitUntil(10_000) { rule.hasText("The Border") }
        // Related titles open a new Detail destination; its videoId argument confirms which one.
        assertEquals("102", waitForRoute(Screen.Detail.route)?.getString("videoId"))

        rule.onNodeWithContentDescription("عوامل").performClick()
        rule.waitUntil(5_000) { rule.hasText("کارگردانی (1)") }
        // Each star shows the part played under the name.
        assertEquals(true, rule.hasText("شخصیت 1") && rule.hasText("شخصیت 2"))
        rule.onNodeWithText("سارا محمدی").performClick()
        val args = waitForRoute(Screen.MoreItem.route)
        // Cast members open More with type "Star" and the member's id under starId.
        assertEquals(listOf("سارا محمدی", "Star", "2"), listOf("title", "type", "starId").map { args?.getString(it) })
    }

    @Test
    fun signedInWithoutAPlanPlayAsksForOneAndLikeBookmarkCommentAndReplyShowAgainAfterAReload() {
        open("سفر به ستاره")
        // Without a plan, the play area offers a subscription instead of playing.
        rule.onNodeWithText("تهیه اشتراک").performClick()
        waitForRoute(Screen.Subscription.route)
        back()

        rule.waitUntil(5_000) { rule.hasText("سفر به ستاره") }
        rule.onNodeWithContentDescription("پسندیدم").performClick()
        rule.onNodeWithContentDescription("نشان کردن").performClick()
        rule.onNodeWithContentDescription("نظرات").performClick()
        rule.waitUntil(5_000) { rule.hasText("هنوز نظری ثبت نشده است.") }
        rule.onNode(hasSetTextAction()).performTextInput("فیلم خوبی بود")
        rule.onNodeWithContentDescription("ارسال").performClick()
        rule.waitUntil(5_000) { rule.hasText("فیلم خوبی بود") && rule.hasText("پاسخ") }
        rule.onNodeWithText("پاسخ").performClick()
        rule.waitUntil(5_000) { rule.hasText("پاسخ خود را بنویسید...") }
        // Index 1 is the reply field, which appears next to the comment field.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("موافقم")
        rule.onAllNodes(hasContentDescription("ارسال"))[1].performClick()
        rule.waitUntil(5_000) { rule.hasText("موافقم") }

        // single() also asserts that exactly one comment was stored.
        val comment = stub.state.comments.single()
        assertEquals(listOf("103", user!!.id, "فیلم خوبی بود"), listOf(comment.videoId, comment.userId, comment.text))
        assertEquals("موافقم", comment.replies.single().text)
        assertEquals(mapOf(user!!.id to "like"), stub.state.reactions["103"])
        assertEquals(setOf("103"), stub.state.favourites(user!!))

        // Going back to Home and opening the title again reloads it, so what follows checks what
        // the server kept, not local state.
        back()
        waitForRoute(Screen.Home.route)
        open("سفر به ستاره")
        rule.waitUntil(5_000) {
            // A like count of 1 and the bookmarked description both have to appear.
            listOf(hasContentDescription("پسندیدم") and hasText("1"), hasContentDescription("نشان شده"))
                .all { rule.onAllNodes(it).fetchSemanticsNodes().isNotEmpty() }
        }
        rule.onNodeWithContentDescription("نظرات").performClick()
        rule.waitUntil(5_000) { rule.hasText("فیلم خوبی بود") && rule.hasText("موافقم") }
    }

    @Test
    fun signedInWithAPlanASeasonListsItsEpisodesAndPlayOpensThePlayer() {
        open("خانه کاغذی")
        rule.onNodeWithText("فصل 2").performClick()
        // Waits for the tab to become selected before playing, so the play tap uses season 2.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("فصل 2") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("تماشا").performClick()
        val args = waitForRoute(Screen.Player.route)
        // Season 2's first episode is file 2201; the expected values follow the order of the keys
        // listed below.
        assertEquals(
            listOf("${stub.server.url}files/2201-720p.mp4", "2640", "0", "tvseries", "201", "2201", "خانه کاغذی"),
            listOf("url", "titrationEndAt", "elapsedTime", "type", "videoId", "fileId", "header").map { args?.getString(it) }
        )
        back()

        // The episode list of the chosen season shows once the player is left.
        rule.waitUntil(5_000) { rule.hasText("قسمت 2") }
        rule.onNodeWithText("قسمت 2").performClick()
        // Episode 2 of that season plays file 2202.
        assertEquals("2202", waitForRoute(Screen.Player.route)?.getString("fileId"))
    }

    @Test
    fun signedInWithAPlanALiveChannelOpensItsDetailAndPlaysItsStream() {
        rule.waitUntil(20_000) { rule.hasText("پخش زنده") }
        rule.onNodeWithText("پخش زنده").performClick()
        rule.waitUntil(15_000) { rule.hasText("ورزشی") && rule.hasText("خبری") }
        rule.onNodeWithText("فوتبال").performClick()
        // Live channels use the type "tv" and their channel id as videoId.
        assertEquals(listOf("304", "tv"), rule.arrivedAt(DETAIL, "videoId", "type"))
        // The channel's category sits above its name on Detail.
        rule.waitUntil(10_000) { rule.hasText("ورزشی") && rule.hasText("تماشا") }
        rule.onNodeWithText("تماشا").performClick()
        val args = waitForRoute(Screen.Player.route)
        // A live stream's URL comes from the server's live path and not from a file.
        assertEquals(
            listOf("${stub.server.url}live/304.mp4", "tv", "304", "فوتبال"),
            listOf("url", "type", "videoId", "header").map { args?.getString(it) }
        )
    }
}
