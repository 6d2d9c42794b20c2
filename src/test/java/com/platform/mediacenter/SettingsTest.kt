package com.platform.mediacenter

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.onesignal.OneSignal
import com.platform.mediacenter.stub.StubData
import com.platform.mediacenter.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** Records MyApp's push calls, which the real library queues until its server answers. */
@Implements(OneSignal::class)
class ShadowOneSignal {
    companion object {
        /**
         * Lives for the whole process and is never cleared, so tests read only its last entry.
         */
        val pushDisabled = mutableListOf<Boolean>()

        /**
         * Static on the JVM so it matches OneSignal's static method that the shadow replaces.
         */
        @JvmStatic
        @Implementation
        fun disablePush(disable: Boolean) {
            pushDisabled += disable
        }
    }
}

/**
 * instrumentedPackages lets Robolectric apply the shadow to OneSignal's classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.onesignal"], shadows = [ShadowOneSignal::class])
class SettingsTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val signedIn = SignedInRule(stub)

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Settings from the drawer's grid, which lists it for a signed-in user. */
    private fun open() {
        rule.openFromDrawerGrid("تنظیمات")
        // The terms entry showing means the screen has loaded.
        rule.waitUntil(5_000) { rule.hasText("قوانین و شرایط") }
    }

    @Test
    fun pushSwitchTurnsPushOffForTheNextStartAndOnAgain() {
        open()
        // The app's own start, with the switch on, recorded false.
        assertEquals(false, ShadowOneSignal.pushDisabled.last())
        // Off, then a start (MyApp.onCreate again); on, then a start.
        rule.onNode(isToggleable()).performClick()
        // Running onCreate again replays the start, which reads the stored switch and passes it to
        // disablePush.
        rule.activity.application.onCreate()
        assertEquals(true, ShadowOneSignal.pushDisabled.last())
        rule.onNode(isToggleable()).performClick()
        rule.activity.application.onCreate()
        assertEquals(false, ShadowOneSignal.pushDisabled.last())
    }

    @Test
    fun termsShowTheConfigsTermsShareSendsTheShareTextAndCallNeedsNoDialer() {
        open()
        rule.onNodeWithText("قوانین و شرایط").performScrollTo().performClick()
        rule.waitUntil(15_000) { rule.hasText(StubData.TERMS) }
        rule.onNodeWithText("متوجه شدم").performClick()

        rule.onNodeWithText("اشتراک گذاری برنامه").performScrollTo().performClick()
        // Share starts a chooser wrapping the send intent.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text is two newlines followed by the share_body string.
        assertEquals("\n\n" + rule.activity.getString(R.string.share_body), send.getStringExtra(Intent.EXTRA_TEXT))

        // A device with no dialer (a television): the support call's tap leaves Settings open.
        shadowOf(rule.activity.application).checkActivities(true)
        rule.onNodeWithText("تماس با پشتیبانی").performScrollTo().performClick()
        // Settings still shows, so the failed start was handled.
        assertTrue(rule.hasText("قوانین و شرایط"))
    }

    @Test
    fun aTitleRequestWithAnEmptyFieldIsRefusedAndAFullOneIsSent() {
        open()
        rule.onNodeWithText("درخواست فیلم و سریال").performClick()
        // In order: the title, the name, the email and a fourth field, left empty at first.
        val fields = rule.onAllNodes(hasSetTextAction())
        listOf("سفر دور", "مینا", "mina@example.com").forEachIndexed { i, text -> fields[i].performTextInput(text) }
        rule.onNodeWithText("ثبت درخواست").performClick()
        assertEquals("لطفا همه فیلد هارا پر کنید", ShadowToast.getTextOfLatestToast())
        assertTrue(stub.state.titleRequests.isEmpty())

        fields[3].performTextInput("نسخه دوبله")
        rule.onNodeWithText("ثبت درخواست").performClick()
        rule.waitUntil(15_000) { rule.runOnIdle { ShadowToast.getTextOfLatestToast() } == "درخواست شما ثبت شد" }
        // Exactly one request, stored as name, email, title and the fourth field.
        assertEquals(listOf(StubState.TitleRequest("مینا", "mina@example.com", "سفر دور", "نسخه دوبله")), stub.state.titleRequests)
        // The form closes once the request is sent.
        assertTrue(!rule.hasText("ثبت درخواست"))
    }
}
