/*
 * Two signed-in flows against a stub server, set up in rule order: the stub server, then
 * SignedInRule, then MainActivity. The first seeds four favourites and bookmarks one more from
 * Home, using the clickable node described as Logo. It then checks that the server holds five
 * favourites and a toast confirms the bookmark, finds the new title on the Favourites grid's
 * second page, opens its Detail and checks that going back shows each title once. The second opens
 * notifications from the drawer and waits for every stub notification's title and body.
 */
package com.platform.mediacenter

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Tall enough for the dashboard's whole menu above the bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class FavoriteNotificationTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val signedIn = SignedInRule(stub)

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aTitleBookmarkedOnHomeShowsInFavouritesOnTheSecondPageAndOpensDetail() {
        // SignedInRule creates exactly one user, so single() fails if there are none or several.
        val user = stub.state.users.single()
        // With these four already stored, the bookmark from Home becomes the fifth favourite.
        stub.state.favourites(user) += listOf("101", "102", "104", "202")
        // Waits until a hero slide's title shows, so Home has loaded before the tap.
        rule.waitUntil(20_000) { StubData.slider.any { rule.hasText(StubData.secondaryTitles.getValue(it)) } }
        rule.onNode(hasContentDescription("Logo") and hasClickAction()).performClick()
        // The server count reaching five confirms that the bookmark was saved on the server, not
        // just shown.
        rule.waitUntil(15_000) { stub.state.favourites(user).size == 5 }
        // The latest toast is read on the UI thread when idle, where it is posted.
        rule.waitUntil(5_000) { rule.runOnIdle { ShadowToast.getTextOfLatestToast() } == "به لیست علاقه‌مندی‌ها اضافه شد" }
        // The bookmark is the last entry added; the !! fails if the stub data has no such title.
        val bookmarked = StubData.title(stub.state.favourites(user).last())!!

        rule.openFromDashboard("لیست من")
        // A first-page title serves as the sign that Favourites has loaded.
        rule.waitUntil(10_000) { rule.hasText("شب های تهران") }
        // The fifth favourite comes with the second page, asked for when the first page's last shows.
        val grid = rule.onNode(hasScrollToIndexAction() and !inDrawer)
        grid.performScrollToIndex(3)
        rule.waitUntil(10_000) { rule.hasText(bookmarked.title) }
        grid.performScrollToIndex(4)
        rule.tapPoster(bookmarked.title)
        // The Detail route must carry the bookmarked title's id and type as its arguments.
        assertEquals(listOf(bookmarked.id, bookmarked.type), rule.arrivedAt(Screen.Detail.route + "/{videoId}/{type}", "videoId", "type"))

        // Back on Favourites, the list shows again, each title once.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { rule.hasText("شب های تهران") }
        // Exactly one node shows that returning did not add the first page a second time.
        assertEquals(1, rule.onAllNodesWithText("شب های تهران").fetchSemanticsNodes().size)
    }

    @Test
    fun notificationsFromTheDrawerListTheStandInsNotifications() {
        rule.openFromDrawerGrid("اعلان ها")
        rule.waitUntil(10_000) { StubData.notifications.all { rule.hasText(it.title) && rule.hasText(it.body) } }
    }
}
