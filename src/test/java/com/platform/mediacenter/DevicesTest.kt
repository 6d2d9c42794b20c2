/*
 * Drives the app from launch against a stub server whose signed-in user already has two other
 * devices. The rules run in order: the server comes first, then the login rule fills the user's
 * devices, then MainActivity starts, so the app's first device request sees both devices. The test
 * checks that the start lands on Devices, that deleting one device and then the rest changes the
 * server's state, and that only then the continue button enables and leads to Home.
 */
package com.platform.mediacenter

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    /**
     * Order 0 makes the server exist before the login rule signs in and before the activity
     * starts.
     */
    @get:Rule(order = 0)
    val stub = StubServerRule()

    /**
     * Set in the login rule's before(); the test reads its devices to check what the deletes did
     * on the server.
     */
    private lateinit var user: StubState.User

    /** A user whose two other devices fill the account's limit. */
    @get:Rule(order = 1)
    val login = object : ExternalResource() {
        override fun before() {
            user = stub.signIn()
            user.devices += StubState.Device("d1", "Phone A", "android")
            user.devices += StubState.Device("d2", "Tablet B", "android")
        }
    }

    /**
     * Order 2 launches MainActivity only after both devices are in place.
     */
    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun pastTheDeviceLimitTheStartListsDevicesDeletesOneAndAllOthersThenContinuesHome() {
        // arrivedAt yields the named route arguments, so the start must reach Devices with its
        // type argument "1".
        assertEquals(listOf("1"), rule.arrivedAt(Screen.Devices.route + "/{type}", "type"))
        rule.waitUntil(10_000) { rule.hasText("Phone A") && rule.hasText("Tablet B") }
        // Continue stays disabled while the device limit is still full.
        rule.onNodeWithText("ادامه").assertIsNotEnabled()

        rule.onNodeWithContentDescription("Phone A").performClick()
        rule.onNodeWithText("حذف").performClick()
        rule.waitUntil(10_000) { !rule.hasText("Phone A") }
        // The delete must reach the server's state, not only the list shown.
        assertEquals(listOf("d2"), user.devices.map { it.id })

        rule.onNodeWithText("حذف همه دستگاه‌ها").performClick()
        rule.onNodeWithText("حذف همه").performClick()
        rule.waitUntil(10_000) { !rule.hasText("Tablet B") }
        assertEquals(emptyList<StubState.Device>(), user.devices)

        rule.onNodeWithText("ادامه").assertIsEnabled().performClick()
        // Continuing from an emptied device list must end on Home.
        rule.waitUntil(10_000) { rule.activity.navController.currentDestination?.route == Screen.Home.route }
    }
}
