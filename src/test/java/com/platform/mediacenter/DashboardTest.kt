package com.platform.mediacenter

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import com.platform.mediacenter.navigation.Screen
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tall screen, so that the whole menu sits above the bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DashboardTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val login = object : ExternalResource() {
        override fun before() {
            // Made on the stand-in's 2023-06-01 (11 Khordad 1402), with 2.5 hours played; the plan runs from today.
            stub.state.today = LocalDate.of(2023, 6, 1)
            val user = stub.signIn().apply { name = "مریم" }
            stub.state.today = LocalDate.now()
            stub.state.watched(user)["101"] = 9_000_000
            stub.addPlan(user, days = 31)
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun dashboardShowsTheUserAndItsMenuOpensTheRegisteredRoutes() {
        rule.arrivedAt(Screen.Home.route)
        rule.onNodeWithText("حساب من").performClick()
        // 30 whole days left of 31, and 2 whole hours watched.
        rule.waitUntil(15_000) { rule.hasText("مریم", substring = true) && rule.hasText("۳۰") && rule.hasText("۲") }
        assertTrue(rule.hasText("عضویت از خرداد 1402"))

        val menu = listOf(
            "تاریخچه تماشا" to MORE, "لیست من" to Screen.Favorite.route, "اشتراک" to Screen.Subscription.route,
            "مدیریت پروفایل‌ها" to Screen.ProfileManager.route, "مدیریت دستگاه‌ها" to Screen.Devices.route + "/{type}",
            "حساب کاربری" to Screen.Profile.route
        )
        for ((item, route) in menu) {
            val entry = hasText(item) and !inDrawer
            rule.waitUntil(10_000) { rule.onAllNodes(entry).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(entry).performClick()
            when (route) {
                MORE -> assertEquals(listOf("specialGenre", "-3"), rule.arrivedAt(route, "type", "id"))
                Screen.Devices.route + "/{type}" -> assertEquals(listOf("0"), rule.arrivedAt(route, "type"))
                else -> rule.arrivedAt(route)
            }
            // The route's screen comes in before the back press, so that the dashboard leaves and comes back.
            rule.waitForIdle()
            pressBack()
            rule.arrivedAt(Screen.Dashboard.route)
        }

        // An ended token: back on the dashboard, its 401 shows the reconnect dialog.
        stub.state.tokens.clear()
        rule.onNode(hasText("حساب کاربری") and !inDrawer).performClick()
        rule.arrivedAt(Screen.Profile.route)
        rule.waitForIdle()
        pressBack()
        rule.waitUntil(15_000) { rule.hasText("اتصال مجدد دستگاه") }
    }
}
