package com.platform.mediacenter

import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubData
import com.platform.mediacenter.stub.StubState
import com.platform.mediacenter.stub.SubscriptionRoutes
import com.platform.mediacenter.ui.screens.subscription.moneySeparating
import com.platform.mediacenter.utils.EnToFaNum
import ir.cafebazaar.poolakey.BillingStandIn
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A screen tall enough for the dashboard's menu; the plan list's buy is tried at phone size. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class SubscriptionTest {
    /**
     * Order 0 is the outermost rule, so the server is up before sign-in and before the activity
     * starts.
     */
    @get:Rule(order = 0)
    val stub = StubServerRule()

    private lateinit var user: StubState.User

    @get:Rule(order = 1)
    val login = object : TestWatcher() {
        // Runs after the server rule has started and before the activity rule launches, so the app
        // opens already signed in.
        override fun starting(description: Description) {
            // BillingStandIn is a process-wide object, and clearing it keeps a purchase recorded
            // by an earlier test from being reported in this one.
            BillingStandIn.clear()
            user = stub.signIn()
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun buy(): Uri {
        // Takes the first clickable node with this text, since nodes without a click action can
        // show it too.
        rule.onAllNodes(hasText("خرید اشتراک") and hasClickAction()).onFirst().performClick()
        // nextStartedActivity removes the intent from Robolectric's queue, so each call reads the
        // page that its own click opened. The !! fails the test if the click started nothing or
        // the intent has no URI.
        return shadowOf(rule.activity).nextStartedActivity.data!!
    }

    private fun applyCode(code: String) {
        // Clearing first keeps a new code from being added after the previous one in the same
        // field.
        rule.onAllNodes(hasSetTextAction()).onFirst().run { performTextClearance(); performTextInput(code) }
        rule.onAllNodesWithText("اعمال").onFirst().performClick()
    }

    /**
     * Copies the list while holding stub.state's lock, so the assertions work on a snapshot that
     * later server writes don't change.
     */
    private fun subscriptions() = synchronized(stub.state) { stub.state.subscriptions.toList() }

    /** At phone size the plan card wraps its lines, and its buy button must still show. */
    @Test
    @Config(qualifiers = "w400dp-h850dp")
    fun withoutAPlanRenewShowsThePlansACodeChangesThePricesAndBuyOpensThePaymentPage() {
        rule.openFromDrawerGrid("اشتراک")
        rule.waitUntil(10_000) { rule.hasText("اشتراک فعالی ندارید") }

        rule.onNodeWithText("تمدید اشتراک").performClick()
        rule.waitUntil(10_000) { rule.hasText(StubData.plans[0].name) }
        assertEquals(Screen.PurchasePlan.route, rule.activity.navController.currentDestination?.route)
        rule.onNodeWithText(EnToFaNum.convert(moneySeparating(100_000))).assertExists()
        var page = buy()
        // With no code applied, plan_id is the first plan's "1", discount_id is present but empty,
        // and user_id is the signed-in user's id.
        assertEquals(listOf("1", "", user.id), listOf("plan_id", "discount_id", "user_id").map { page.getQueryParameter(it) })

        applyCode("OFF20")
        // The plan shows 100000 before the code and 80000 after OFF20, so this waits for the
        // accepted code's price.
        rule.waitUntil(10_000) { rule.hasText(" 80000 ریال") }
        page = buy()
        assertEquals("1", page.getQueryParameter("discount_id"))

        applyCode("NOPE")
        rule.waitUntil(10_000) { rule.hasText("کد تخفیف معتبر نیست") }
    }

    @Test
    fun aBillingPurchaseIsSentOnResumeOnceAndSubscriptionShowsItsPlan() {
        rule.openFromDashboard("اشتراک")
        rule.waitUntil(10_000) { rule.hasText("تمدید اشتراک") }
        rule.onNodeWithText("تمدید اشتراک").performClick()
        rule.waitUntil(10_000) { rule.hasText(StubData.plans[0].name) }
        val scenario = rule.activityRule.scenario
        fun pauseAndResume() {
            // Moving down to STARTED pauses the activity, and moving back to RESUMED runs its
            // resume again, where the app asks billing for purchases.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
        }

        // Billing answers unpaid: a resume sends nothing.
        pauseAndResume()
        rule.waitForIdle()
        assertEquals(0, subscriptions().size)

        val plan = StubData.plans[1]
        val app = rule.activity.packageName
        // The purchase carries the product id that SubscriptionRoutes.sku gives for the second
        // plan, and this app's package.
        BillingStandIn.recordPurchase(PurchaseInfo("order-1", "token-1", "", app, SubscriptionRoutes.sku(plan), System.currentTimeMillis()))
        pauseAndResume()
        // The server records it and asks for a restart, which the app confirms in a dialog.
        rule.waitUntil(10_000) { subscriptions().isNotEmpty() && rule.runOnIdle { ShadowDialog.getLatestDialog() != null } }
        assertEquals(listOf(plan), subscriptions().map { it.plan })
        assertEquals("اعمال تغییرات...", ShadowToast.getTextOfLatestToast())

        // The same purchase again: the server has it, nothing more is recorded.
        pauseAndResume()
        // runOnIdle reads the toast once the UI thread is idle. Billing still reports the same
        // purchase, so the server's refusal is what shows.
        rule.waitUntil(10_000) { rule.runOnIdle { ShadowToast.getTextOfLatestToast() } == "پیام سرور: purchase already exists" }
        assertEquals(1, subscriptions().size)

        // Back to Subscription (the restart dialog stays up), which loads the history again.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // The history line should end on the server's today plus the plan's days, formatted
        // day-month-year and then given Persian digits.
        val end = stub.state.today.plusDays(plan.days.toLong()).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        rule.waitUntil(10_000) { rule.hasText("${plan.name} - تا ${EnToFaNum.convert(end)}") }
        rule.onNodeWithText("${EnToFaNum.convert(plan.days.toString())} روز اشتراک دارید").assertExists()
    }
}
