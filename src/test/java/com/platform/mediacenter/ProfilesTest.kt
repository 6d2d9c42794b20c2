package com.platform.mediacenter

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    private lateinit var user: StubState.User

    @get:Rule(order = 1)
    val login = object : ExternalResource() {
        // Runs before the activity's rule, so the app starts with this user's login stored.
        override fun before() { user = stub.signIn() }
    }

    @get:Rule(order = 2)
    val rule = createAppRule()

    /**
     * Waits for Home first, since the dashboard opens from there; then for the first profile's
     * name, the profile the login stored.
     */
    private fun openManager() {
        rule.waitUntil(20_000) { rule.activity.navController.currentDestination?.route == Screen.Home.route }
        rule.openFromDashboard("مدیریت پروفایل‌ها")
        rule.waitUntil(10_000) { rule.hasText(user.profiles.first().name) }
    }

    /** Adds a profile; [age] is picked from the menu unless it is the form's default, adult. */
    private fun add(name: String, age: String? = null) {
        rule.onNodeWithText("افزودن پروفایل").performClick()
        rule.onNode(hasSetTextAction()).performTextInput(name)
        // Without an age the form keeps its default, the adult choice shown on the menu's button.
        if (age != null) {
            rule.onNodeWithText("بزرگسال").performClick()
            // The age's text may show outside the menu too; limiting the match to the popup picks
            // the menu item.
            rule.onNode(hasText(age) and hasAnyAncestor(isPopup())).performClick()
        }
        // The submit button shares the form title's text; hasClickAction picks the button.
        rule.onNode(hasText("افزودن پروفایل") and hasClickAction()).performClick()
        rule.waitUntil(10_000) { onManager() && rule.hasText(name) }
    }

    /**
     * Only the form has text input, so no SetText node means the list is showing.
     */
    private fun onManager() = rule.activity.navController.currentDestination?.route == Screen.ProfileManager.route &&
        rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty()

    /** Tall enough for the whole add/edit form above the bottom bar. */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun addEditDeleteAndSwitchByTheSmsCodeThenTheStartFollowsTheProfilesAge() {
        openManager()
        add("Kid", "کودک")
        add("Guest")
        // Three profiles: the signed-in one and Guest are "all", the one picked as kids is "kids".
        assertEquals(listOf("all", "kids", "all"), user.profiles.map { it.ageGroup })

        // A profile's image, described by its name, opens its edit form; the wait is for the field
        // holding that name.
        rule.onNodeWithContentDescription("Guest").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction() and hasText("Guest")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextReplacement("Guest2")
        rule.onNodeWithText("ذخیره تغییرات").performClick()
        rule.waitUntil(10_000) { user.profiles.any { it.name == "Guest2" } }

        // openManager waits for Home, so the save is expected to end there.
        openManager()
        rule.waitUntil(10_000) { rule.hasText("Guest2") }
        rule.onNodeWithContentDescription("Guest2").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction() and hasText("Guest2")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("حذف").performClick()
        rule.waitUntil(10_000) { user.profiles.size == 2 && !rule.hasText("Guest2") }

        // Picking the kids profile asks for an SMS code before switching.
        rule.onNodeWithText("Kid").performClick()
        // The code screen asks for the code in an effect, which runs as the test's clock moves on.
        rule.waitUntil(10_000) { rule.hasText("کد تایید پیامک شده را وارد کنید") }
        // Moving the test clock lets the effect run and request the code.
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitUntil(10_000) { stub.state.smsLog.isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(stub.state.lastCode(user.phone)!!)
        rule.onNodeWithText("تایید").performClick()
        // The kids profile's start is Movie, not Home.
        rule.waitUntil(20_000) { rule.activity.navController.currentDestination?.route == Screen.Movie.route }
    }
}
