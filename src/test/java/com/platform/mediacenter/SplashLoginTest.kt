package com.platform.mediacenter

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.platform.mediacenter.data.datastore.DataStoreRepositoryImpl
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.stub.StubState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash's check of a stored login: each answer of check_login leads where the app sends it. */
@RunWith(RobolectricTestRunner::class)
class SplashLoginTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    private lateinit var user: StubState.User

    @get:Rule(order = 1)
    val login = object : TestWatcher() {
        override fun starting(description: Description) {
            user = stub.signIn()
            val store = DataStoreRepositoryImpl(androidx.test.core.app.ApplicationProvider.getApplicationContext())
            when (description.methodName) {
                "childProfileOpensMovies" -> runBlocking { store.putString("user_age", "7-12") }
                "deviceLimitOpensDevices" -> repeat(2) { user.devices += StubState.Device("other$it", "Android", "android") }
                "endedTokenShowsDialogAndClearsLogin" -> stub.state.tokens.clear()
            }
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForRoute(route: String) {
        rule.waitUntil(20_000) { rule.activity.navController.currentDestination?.route == route }
    }

    @Test
    fun childProfileOpensMovies() = waitForRoute(Screen.Movie.route)

    @Test
    fun deviceLimitOpensDevices() {
        waitForRoute(Screen.Devices.route + "/{type}")
        assertEquals("1", rule.activity.navController.currentBackStackEntry?.arguments?.getString("type"))
    }

    @Test
    fun endedTokenShowsDialogAndClearsLogin() {
        rule.waitUntil(20_000) { rule.hasText("نیاز به خروج و سپس ورود مجدد دارید.") }
        val store = DataStoreRepositoryImpl(rule.activity.applicationContext)
        rule.waitUntil(5_000) { runBlocking { !store.getBoolean("user_login_status") } }
        assertTrue(runBlocking { store.getString("access_token") }.isEmpty())
    }
}
