/*
 * Checks a first start: with the rules not yet accepted, the splash shows its logo and then the
 * rules; accepting stores accept_rules in the DataStore and navigation reaches Profile. No login
 * is stored, since StubServerRule clears the store.
 */
package com.platform.mediacenter

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.platform.mediacenter.data.datastore.DataStoreRepositoryImpl
import com.platform.mediacenter.navigation.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule(order = 0)
    val stub = StubServerRule(rulesAccepted = false)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartShowsLogoAndRulesAndAcceptingStoresTheChoice() {
        // Checked at once, with no wait, while the splash is still showing.
        rule.onNodeWithContentDescription("Splash Logo").assertExists()
        rule.waitUntil(15_000) { rule.hasText("قبول") }

        rule.onNodeWithText("قبول").performClick()

        val store = DataStoreRepositoryImpl(rule.activity.applicationContext)
        // The DataStore write is asynchronous, so the flag is polled.
        rule.waitUntil(5_000) { runBlocking { store.getBoolean("accept_rules") } }
        rule.waitUntil(5_000) { rule.activity.navController.currentDestination?.route == Screen.Profile.route }
        assertEquals(Screen.Profile.route, rule.activity.navController.currentDestination?.route)
    }
}
