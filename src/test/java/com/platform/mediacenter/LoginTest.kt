@file:OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)

package com.platform.mediacenter

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.platform.mediacenter.data.datastore.DataStoreRepositoryImpl
import com.platform.mediacenter.navigation.Screen
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A phone's height, so that the login screens' buttons show above the bottom bar. The effects run
 * on a StandardTestDispatcher: on the rule's default one, an effect that waits on the DataStore
 * goes on on the DataStore's thread, and its navigate() throws there. They then run as the test's
 * clock goes, so each tap lets a second pass; the waits for answers idle the main looper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class LoginTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    private val phone = "09121234567"
    private val store get() = DataStoreRepositoryImpl(rule.activity.applicationContext)

    private fun route() = rule.activity.navController.currentDestination?.route

    /** From Home, the drawer (its button is on My account's bar), the login entry, the phone. */
    private fun enterPhone() {
        rule.waitUntil(30_000) { route() == Screen.Home.route }
        rule.tap(hasText("حساب من"))
        rule.tap(hasContentDescription("Back"))
        rule.tap(hasText("ورود / ثبت نام"))
        rule.onNode(hasSetTextAction()).performTextInput(phone)
        rule.tap(hasText("دریافت کد تایید"))
        rule.waitUntil(15_000) { stub.state.lastCode(phone) != null }
    }

    private fun enterCode(code: String) {
        rule.onNode(hasSetTextAction()).performTextInput(code)
        rule.tap(hasText("تایید"))
    }

    @Test
    fun theSmsCodeLogsInAndARestartStartsLoggedIn() {
        enterPhone()
        enterCode(stub.state.lastCode(phone)!!)

        rule.waitIdleUntil { route() == Screen.Home.route }
        val user = stub.state.users.single()
        assertTrue(runBlocking { store.getBoolean("user_login_status") })
        assertEquals(user.id, stub.state.tokens[runBlocking { store.getString("access_token") }])

        // Stored as logged in, the splash goes to Home only on a valid login check.
        ActivityScenario.launch(MainActivity::class.java).use { restarted ->
            rule.waitUntil(30_000) {
                var route: String? = null
                restarted.onActivity { route = it.navController.currentDestination?.route }
                route == Screen.Home.route
            }
        }
    }

    @Test
    fun afterAResendTheFirstCodeIsRefused() {
        enterPhone()
        val first = stub.state.lastCode(phone)!!
        // The countdown's effect restarts on each tick, so the clock goes a second at a time.
        repeat(50) { if (!rule.hasText("ارسال مجدد")) rule.mainClock.advanceTimeBy(1_000) }
        rule.tap(hasText("ارسال مجدد"))
        rule.waitUntil(15_000) { stub.state.smsLog.size == 2 }

        enterCode(first)

        rule.waitIdleUntil { ShadowToast.getTextOfLatestToast() == "کد وارد شده صحیح نمیباشد" }
        assertEquals(Screen.VerificationCodeScreen.route + "/{phone}", route())
        assertFalse(runBlocking { store.getBoolean("user_login_status") })
    }
}

private fun AndroidComposeTestRule<*, *>.tap(matcher: SemanticsMatcher) {
    onNode(matcher).performClick()
    mainClock.advanceTimeBy(1_000)
}

private fun AndroidComposeTestRule<*, *>.waitIdleUntil(condition: () -> Boolean) = waitUntil(15_000) {
    waitForIdle()
    condition()
}

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule(order = 0)
    val stub = StubServerRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Test
    fun logoutFromTheDrawerEndsTheLoginAndRestarts() {
        val store = DataStoreRepositoryImpl(rule.activity.applicationContext)
        rule.waitUntil(30_000) { rule.activity.navController.currentDestination?.route == Screen.Home.route }
        rule.tap(hasText("حساب من"))
        rule.tap(hasContentDescription("Back"))
        // The drawer's column scrolls to its end (performScrollTo stops at the grid inside it).
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("جستجو")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 5_000f) }
        rule.mainClock.advanceTimeBy(1_000)
        rule.tap(hasText("خروج"))
        rule.tap(hasText("خروج") and hasAnyAncestor(isDialog()))

        val app = shadowOf(rule.activity.application)
        rule.waitIdleUntil { app.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertFalse(runBlocking { store.getBoolean("user_login_status") })
        assertEquals("", runBlocking { store.getString("access_token") })
        assertTrue(stub.state.tokens.isEmpty())
        assertTrue(rule.activity.isFinishing)
    }
}
