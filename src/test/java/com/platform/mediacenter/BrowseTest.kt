/*
 * Browses lists through the drawer and the home screen, then checks where a poster tap leads. It
 * does this by reading the destination's route pattern and arguments through the arrivedAt,
 * tapPoster, openDrawer and hasText helpers, which live elsewhere in the test sources. The movie
 * list is scrolled to its sixth item to bring in a later page. The country flow checks the More
 * screen's arguments before it opens a series.
 */
package com.platform.mediacenter

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The route patterns arrivedAt matches; the names in braces are the argument keys read back.
 */
const val DETAIL = "Detail/{videoId}/{type}"
const val MORE = "more_item_screen/{title}/{type}?id={id}&starId={starId}"

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun moviesFromTheDrawerPageAndOpenDetail() {
        // Signed out, since no rule here signs a user in.
        rule.openDrawer()
        // Signed out, the drawer's grid keeps login and leaves out the items 2-6 (category...).
        rule.waitUntil(5_000) { rule.hasText("ورود / ثبت نام") }
        // This item is only shown in the drawer's grid to signed-in users.
        assertFalse(rule.hasText("دسته بندی"))
        rule.onNodeWithText("فیلم").performClick()

        rule.waitUntil(15_000) { rule.hasText("سفر به ستاره") }
        // The oldest movie is on the stand-in's second page; the drawer's grid is left out.
        val grid = rule.onNode(hasScrollToIndexAction() and !inDrawer)
        // runCatching retries until the grid exists and index 5 can be reached, which brings the
        // next page's titles in.
        rule.waitUntil(15_000) { runCatching { grid.performScrollToIndex(5) }.isSuccess && rule.hasText("آخرین نبرد") }
        rule.tapPoster("آخرین نبرد")
        // The values come back in the order of the requested keys: videoId, then type.
        assertEquals(listOf("106", "movie"), rule.arrivedAt(DETAIL, "videoId", "type"))
    }

    @Test
    fun seriesFromTheDrawerOpenDetail() {
        rule.openDrawer()
        rule.onNodeWithText("سریال").performClick()
        rule.waitUntil(15_000) { rule.hasText("خانه کاغذی") }
        rule.tapPoster("خانه کاغذی")
        assertEquals(listOf("201", "tvseries"), rule.arrivedAt(DETAIL, "videoId", "type"))
    }

    @Test
    fun countriesOpenTheirTitlesInMore() {
        rule.waitUntil(20_000) { rule.hasText("کشور") }
        rule.onNodeWithText("کشور").performClick()
        rule.waitUntil(15_000) { rule.hasText("کره جنوبی") }
        rule.onNodeWithText("کره جنوبی").performClick()
        // Country items open More with type "Country" and the country's id, here 3.
        assertEquals(listOf("کره جنوبی", "Country", "3"), rule.arrivedAt(MORE, "title", "type", "id"))
        // The country's series (the newest of its titles) opens as a series.
        rule.waitUntil(15_000) { rule.hasText("ماجراهای کوچک") }
        rule.tapPoster("ماجراهای کوچک")
        assertEquals(listOf("203", "tvseries"), rule.arrivedAt(DETAIL, "videoId", "type"))
    }
}
