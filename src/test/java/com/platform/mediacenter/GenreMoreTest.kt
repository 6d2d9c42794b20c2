package com.platform.mediacenter

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signed in, the drawer's grid holds the category item, which opens the genres. */
@RunWith(RobolectricTestRunner::class)
class GenreMoreTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val signedIn = SignedInRule(stub)

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openGenre(name: String) {
        rule.openDrawer()
        // The grid sits below the drawer's text menu: scroll the drawer to it.
        rule.onNode(hasScrollAction() and !hasScrollToIndexAction() and inDrawer)
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
        rule.onNodeWithText("دسته بندی").performClick()
        rule.waitUntil(15_000) { rule.hasText(name) }
        rule.onNodeWithText(name).performClick()
    }

    @Test
    fun genresOpenTheirTitlesInMore() {
        openGenre("درام")
        assertEquals(listOf("درام", "Genre", "2"), rule.arrivedAt(MORE, "title", "type", "id"))
        rule.waitUntil(15_000) { rule.hasText("خانه کاغذی") }
    }

    @Test
    fun moreSortsAndOpensDetail() {
        openGenre("اکشن")
        rule.waitUntil(15_000) { rule.hasText("سفر به ستاره") }
        rule.onNodeWithContentDescription("مرتب‌سازی").performClick()
        rule.onNodeWithText("الفبایی").performClick()
        // By name, "آخرین نبرد" comes first and "سفر به ستاره" (first by date) leaves the first row.
        rule.waitUntil(15_000) { rule.hasText("آخرین نبرد") && !rule.hasText("سفر به ستاره") }
        rule.tapPoster("آخرین نبرد")
        assertEquals(listOf("106", "movie"), rule.arrivedAt(DETAIL, "videoId", "type"))
    }
}
