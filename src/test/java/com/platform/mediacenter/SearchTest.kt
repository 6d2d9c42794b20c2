package com.platform.mediacenter

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.platform.mediacenter.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule(order = 0)
    val stub = StubServerRule(rulesAccepted = false)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * From a first start: the rules accepted (the splash then opens Profile, whose bar has the
     * menu button), the drawer's search box, [term] typed, [choices] ticked in the filters, applied.
     */
    private fun search(term: String, vararg choices: String) {
        rule.waitUntil(60_000) { rule.hasText("قبول") }
        rule.onNodeWithText("قبول").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("جستجو").performClick()
        rule.onNode(hasSetTextAction()).performTextInput(term)
        rule.onNodeWithContentDescription("فیلترها").performClick()
        choices.forEach { rule.onNode(hasText(it) and isToggleable()).performScrollTo().performClick() }
        rule.onNodeWithText("اعمال فیلتر", substring = true).performScrollTo().performClick()
    }

    @Test
    fun titleAndSortShowTheMatchingItemsPagedAndATapOpensDetail() {
        search("ا", "الفبایی")

        // Seven titles hold the letter; by name, the first row is these two (by the default sort,
        // newest, it starts with "سفر به ستاره").
        rule.waitUntil(15_000) { rule.hasText("جنگل جادویی") && rule.hasText("خانه کاغذی") && !rule.hasText("سفر به ستاره") }
        // The results' grid, not the drawer's.
        val grid = rule.onNode(hasScrollToIndexAction() and !hasAnyDescendant(hasText("ورود / ثبت نام")))
        grid.performScrollToIndex(6)
        rule.waitUntil(5_000) { rule.hasText("ماجراهای کوچک") }

        // A tap on the last result's poster (a series: its front card is drawn last).
        grid.onChildren().filter(hasClickAction()).onLast().performClick()
        rule.waitForIdle()
        val entry = rule.activity.navController.currentBackStackEntry!!
        assertEquals(Screen.Detail.route + "/{videoId}/{type}", entry.destination.route)
        assertEquals("203", entry.arguments?.getString("videoId"))
        assertEquals("tvseries", entry.arguments?.getString("type"))
    }

    @Test
    fun filtersThatMatchNothingShowTheEmptyState() {
        search("ا", "سریال", "زیرنویس فارسی")
        rule.waitUntil(15_000) { rule.hasText("نتیجه\u200cای یافت نشد") }
    }
}
