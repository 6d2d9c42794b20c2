package com.platform.mediacenter

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.platform.mediacenter.data.datastore.DataStoreRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash's check of a stored login that the server no longer takes (its 401). */
@RunWith(RobolectricTestRunner::class)
class SplashLoginTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val login = object : TestWatcher() {
        // A TestWatcher's starting() runs before the activity rule at order 2.
        override fun starting(description: Description) {
            stub.signIn()
            stub.state.tokens.clear()
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun endedTokenShowsDialogAndClearsLogin() {
        rule.waitUntil(20_000) { rule.hasText("نیاز به خروج و سپس ورود مجدد دارید.") }
        val store = DataStoreRepositoryImpl(rule.activity.applicationContext)
        rule.waitUntil(5_000) { runBlocking { !store.getBoolean("user_login_status") } }
        assertTrue(runBlocking { store.getString("access_token") }.isEmpty())
    }
}
