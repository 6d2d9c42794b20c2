@file:OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)

package com.platform.mediacenter

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasText as text
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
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

private const val PHONE = "09121234567"

/** Taps, then lets a second of app time pass (animations, and effects on a StandardTestDispatcher). */
private fun AndroidComposeTestRule<*, MainActivity>.tap(matcher: SemanticsMatcher) {
    onNode(matcher).performClick()
    mainClock.advanceTimeBy(1_000)
}

/** Waits for what the app does on the main looper with a server's answer. */
private fun AndroidComposeTestRule<*, MainActivity>.waitIdleUntil(condition: () -> Boolean) = waitUntil(15_000) {
    waitForIdle()
    condition()
}

private fun AndroidComposeTestRule<*, MainActivity>.route() = activity.navController.currentDestination?.route

/** From Home: the drawer (its button is on My account's bar), the login entry, the phone, its code sent. */
private fun AndroidComposeTestRule<*, MainActivity>.enterPhone(stub: StubServerRule) {
    waitUntil(30_000) { route() == Screen.Home.route }
    tap(text("حساب من"))
    tap(hasContentDescription("Back"))
    tap(text("ورود / ثبت نام"))
    onNode(hasSetTextAction()).performTextInput(PHONE)
    tap(text("دریافت کد تایید"))
    waitUntil(15_000) { stub.state.lastCode(PHONE) != null }
}

private fun AndroidComposeTestRule<*, MainActivity>.enterCode(code: String) {
    onNode(hasSetTextAction()).performTextInput(code)
    tap(text("تایید"))
}

/**
 * The effects run on a StandardTestDispatcher: on the rule's default one, the login's effect goes
 * on on the DataStore's thread after saving, and its navigate() throws there. A phone's height, so
 * that the login screens' buttons show above the bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class LoginTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Test
    fun theSmsCodeLogsIn() {
        rule.enterPhone(stub)
        rule.waitIdleUntil { ShadowToast.getTextOfLatestToast() == "کد تایید به $PHONE پیامک شد" }
        assertEquals(Screen.VerificationCodeScreen.route + "/{phone}", rule.route())
        rule.enterCode(stub.state.lastCode(PHONE)!!)

        rule.waitIdleUntil { rule.route() == Screen.Home.route }
        val store = DataStoreRepositoryImpl(rule.activity.applicationContext)
        val user = stub.state.users.single()
        assertTrue(runBlocking { store.getBoolean("user_login_status") })
        assertEquals(user.id, stub.state.tokens[runBlocking { store.getString("access_token") }])
        // The drawer shows the signed-in items at once.
        rule.waitIdleUntil { rule.onAllNodes(hasText(rule.activity.getString(R.string.profile)) and inDrawer).fetchSemanticsNodes().isNotEmpty() }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class WrongCodeTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun afterAResendTheFirstCodeIsRefused() {
        rule.enterPhone(stub)
        val first = stub.state.lastCode(PHONE)!!
        rule.mainClock.advanceTimeBy(46_000) // the countdown to the resend link
        rule.tap(hasText("ارسال مجدد"))
        rule.waitUntil(15_000) { stub.state.smsLog.size == 2 }

        rule.enterCode(first)

        rule.waitIdleUntil { ShadowToast.getTextOfLatestToast() == "کد وارد شده صحیح نمیباشد" }
        assertEquals(Screen.VerificationCodeScreen.route + "/{phone}", rule.route())
        val store = DataStoreRepositoryImpl(rule.activity.applicationContext)
        assertFalse(runBlocking { store.getBoolean("user_login_status") })
    }
}

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule(order = 0)
    val stub = StubServerRule(signedIn = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aStoredLoginStartsLoggedInAndLogoutFromTheDrawerEndsItAndRestarts() {
        // Stored as logged in (as the login stores it), the splash goes to Home only on a valid login check.
        rule.waitUntil(30_000) { rule.route() == Screen.Home.route }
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
        assertTrue(rule.activity.isFinishing)
        val store = DataStoreRepositoryImpl(rule.activity.applicationContext)
        assertFalse(runBlocking { store.getBoolean("user_login_status") })
        assertEquals("", runBlocking { store.getString("access_token") })
        assertTrue(stub.state.tokens.isEmpty())
    }
}
