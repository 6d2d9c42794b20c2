package com.platform.mediacenter

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso.pressBack
import com.platform.mediacenter.data.datastore.DataStoreRepositoryImpl
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A tall screen, so that the form's buttons sit above the bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProfileTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    private lateinit var user: StubState.User

    @get:Rule(order = 1)
    val login = object : ExternalResource() {
        override fun before() {
            user = stub.signIn().apply { name = "سارا" }
            // The only password the deactivation dialog accepts; any other input is refused.
            stub.state.passwords[user.id] = "secret1"
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openProfile() {
        rule.onNodeWithText("ویرایش").performClick()
        rule.waitUntil(15_000) { rule.hasText("پروفایل من") && rule.hasText(user.phone) }
    }

    /**
     * Polls the latest toast on the idle main thread; a toast shown earlier with the same text
     * would already satisfy it.
     */
    private fun waitForToast(text: String) =
        rule.waitUntil(15_000) { rule.runOnIdle { ShadowToast.getTextOfLatestToast() } == text }

    @Test
    fun profileShowsSavesAndReloadsTheUserAndDeactivationLogsOut() {
        rule.arrivedAt(Screen.Home.route)
        rule.onNodeWithText("حساب من").performClick()
        openProfile()
        // The email was never set: its field is empty under its label, not "null".
        assertTrue(rule.hasText("سارا"))
        assertFalse(rule.hasText("null"))

        rule.onNode(hasSetTextAction() and hasText("سارا")).performTextReplacement("سارا رضایی")
        rule.onNode(hasSetTextAction() and hasText("ایمیل")).performTextInput("sara@example.com")
        rule.onNodeWithText("ذخیره تغییرات").performClick()
        waitForToast("اطلاعات با موفقیت ذخیره شد")
        assertEquals("سارا رضایی" to "sara@example.com", user.name to user.email)

        // The screens come in and leave whole, so that the profile loads again.
        rule.waitForIdle()
        // Leaving the profile lands on the dashboard, from which the profile opens afresh.
        pressBack()
        rule.arrivedAt(Screen.Dashboard.route)
        rule.waitForIdle()
        openProfile()
        assertTrue(rule.hasText("سارا رضایی") && rule.hasText("sara@example.com"))

        // A wrong password keeps the account; the right one deactivates it and logs out.
        rule.onNode(hasText("غیرفعال سازی اکانت") and hasClickAction()).performClick()
        // Found by its label while the field is still empty.
        val password = hasSetTextAction() and hasText("رمز عبور")
        rule.onNode(password).performTextInput("wrong")
        rule.onNodeWithText("بله").performClick()
        waitForToast("رمز عبور اشتباه است")
        assertTrue(user.active)
        // Once typed into, the field is found by its text rather than its label.
        rule.onNode(hasSetTextAction() and hasText("wrong")).performTextReplacement("secret1")
        rule.onNodeWithText("بله").performClick()

        val app = shadowOf(rule.activity.application)
        // Logout starts a new activity; waiting for idle in each poll lets the app's work run
        // until Robolectric records that start.
        rule.waitUntil(15_000) { rule.waitForIdle(); app.peekNextStartedActivity() != null }
        assertFalse(user.active)
        assertFalse(user.id in stub.state.tokens.values)
        val store = DataStoreRepositoryImpl(rule.activity.applicationContext)
        assertFalse(runBlocking { store.getBoolean("user_login_status") })
        // Logout leaves the stored token as an empty string.
        assertEquals("", runBlocking { store.getString("access_token") })
    }
}
