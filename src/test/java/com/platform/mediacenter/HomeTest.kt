package com.platform.mediacenter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.Reply
import com.platform.mediacenter.stub.StubData
import com.platform.mediacenter.stub.StubJson
import com.platform.mediacenter.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    private var user: StubState.User? = null

    @get:Rule(order = 1)
    val login = object : TestWatcher() {
        override fun starting(description: Description) {
            if (description.methodName.startsWith("signedIn")) user = stub.signIn()
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private val heroTitles = StubData.slider.map { StubData.secondaryTitles.getValue(it) }

    private fun waitForHero() {
        rule.waitUntil(20_000) { heroTitles.any { rule.hasText(it) } }
    }

    /** A screen large enough to show the hero, the genre row and the metro lines at once. */
    @Test
    @Config(qualifiers = "w1400dp-h2600dp")
    fun signedOutHomeShowsHeroGenresAndLinesAndAPosterOpensDetail() {
        waitForHero()
        rule.waitUntil(5_000) { rule.hasText("انیمیشن") && rule.hasText("سریال های محبوب") }

        // A poster's title sits under its card, in a line's row.
        val row = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        rule.onNode(hasText("دوستان") and hasParent(row)).performTouchInput { click(Offset(centerX, -100f)) }

        val nav = rule.activity.navController
        rule.waitUntil(5_000) { nav.currentDestination?.route?.startsWith(Screen.Detail.route) == true }
        val args = nav.currentBackStackEntry?.arguments
        assertEquals("202", args?.getString("videoId"))
        assertEquals("tvseries", args?.getString("type"))
    }

    /** The "اکشن" line's header (not the genre row's "اکشن") lists the line's titles, not those of genre 3. */
    @Test
    @Config(qualifiers = "w1400dp-h2600dp")
    fun aLineHeaderOpensThatLinesTitles() {
        waitForHero()
        val row = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        val header = hasText("اکشن") and hasClickAction() and !hasAnyAncestor(row)
        rule.waitUntil(5_000) { rule.onAllNodes(header).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(header).performClick()
        assertEquals(listOf("اکشن", "specialGenre", "3"), rule.arrivedAt(MORE, "title", "type", "id"))
        rule.waitForIdle()
        rule.waitUntil(15_000) { rule.hasText("آخرین نبرد") }
        assertFalse(rule.hasText("خنده بی پایان"))
    }

    /** Lines that are null, without videos or with a null video, and genres that share a name or have none. */
    @Test
    @Config(qualifiers = "w1400dp-h2600dp")
    fun gapsInHomesAnswersLeaveTheRestShown() {
        stub.server.route("v104/home_content_for_android") {
            Reply.ok(mapOf("all_genre" to listOf(mapOf("genre_id" to "1", "name" to "اکشن"), mapOf("genre_id" to "2", "name" to "اکشن"), mapOf("genre_id" to "3"), mapOf("genre_id" to "4"))))
        }
        stub.server.route("v104/home_metro_lines") { call ->
            val video = StubJson.catalogItem(call, StubData.titles[0])
            Reply.ok(listOf(null, mapOf("genre" to mapOf("name" to "بی فیلم")), mapOf("genre" to mapOf("name" to "خط"), "videos" to listOf(null, video))))
        }
        rule.waitUntil(20_000) { rule.hasText("بی فیلم") && rule.hasText(StubData.titles[0].title) }
        assertEquals(2, rule.onAllNodesWithText("اکشن").fetchSemanticsNodes().size)
    }

    /** The hero's slider moves on every 5 s, and from its last slide on to the first. */
    @Test
    fun theHeroSliderWrapsToItsFirstSlide() {
        waitForHero()
        var lastSeen = false
        rule.waitUntil(60_000) {
            rule.mainClock.advanceTimeBy(1_000)
            lastSeen = lastSeen || rule.hasText(heroTitles.last())
            lastSeen && rule.hasText(heroTitles.first())
        }
    }

    @Test
    fun signedInTokenEndedOnHomeShowsTheReconnectDialog() {
        waitForHero()
        stub.state.tokens.clear()

        // The slider moves on every 5 s: the next slide's favourite status gets 401, and the hero
        // shows the dialog when it next moves.
        rule.waitUntil(30_000) {
            rule.mainClock.advanceTimeBy(1_000)
            rule.hasText("لطفا دستگاه را دوباره متصل کنید")
        }
    }
}
