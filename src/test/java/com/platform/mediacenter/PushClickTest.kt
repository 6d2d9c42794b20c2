package com.platform.mediacenter

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.onesignal.OSNotificationOpenedResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubData
import com.platform.mediacenter.utils.NotificationClickHandler
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushClickTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val signedIn = SignedInRule(stub)

    @get:Rule(order = 2)
    val rule = createEmptyComposeRule()

    @Test
    fun aPushClickStartsTheAppOnTheNotifications() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        NotificationClickHandler(app).notificationOpened(OSNotificationOpenedResult(null, null))
        ActivityScenario.launch<MainActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            var route: String? = null
            rule.waitUntil(30_000) {
                // The route is read on the main thread through onActivity.
                scenario.onActivity { route = it.navController.currentDestination?.route }
                route == Screen.Notification.route
            }
            rule.waitUntil(10_000) { rule.onAllNodesWithText(StubData.notifications[0].title).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
