package com.platform.mediacenter

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.platform.mediacenter.data.datastore.DataStoreRepositoryImpl
import com.platform.mediacenter.data.model.login.UserResponse
import com.platform.mediacenter.stub.StubData
import com.platform.mediacenter.stub.StubServer
import com.platform.mediacenter.stub.StubState
import com.platform.mediacenter.ui.screens.profile.dataStore
import com.platform.mediacenter.utils.BaseUrlSetting
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/**
 * Starts the backend stand-in and points the app's base-URL setting at it, with a fresh store:
 * the DataStore instance is one per process, so what an earlier test stored is cleared here. Put
 * it before the activity's rule (order = 0).
 */
class StubServerRule(
    private val rulesAccepted: Boolean = true,
    private val signedIn: Boolean = false
) : ExternalResource() {
    lateinit var server: StubServer
    val state get() = server.state

    override fun before() {
        server = StubServer().start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            context.dataStore.edit {
                it.clear()
                if (rulesAccepted) it[booleanPreferencesKey("accept_rules")] = true
            }
        }
        Constants.ERROR_MESSAGE = ""
        Constants.USER_ID = ""
        Constants.ACCESS_TOKEN = ""
        BaseUrlSetting.write(context, server.url)
        if (signedIn) signIn()
    }

    override fun after() = server.stop()

    /** Signs [phone]'s user in as the app's login does (a live token, stored by saveUserInformation); before the activity starts. */
    fun signIn(phone: String = "09120000000"): StubState.User {
        val user = state.userFor(phone)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val login = UserResponse(userId = user.id, accessToken = state.newToken(user), profileId = user.profiles.first().id, ageGroup = "all")
        runBlocking { DataStoreViewModel(DataStoreRepositoryImpl(context), context).saveUserInformation(login) }
        return user
    }

    /** Gives [user] the first plan, paid on the web, from today for [days] days. */
    fun addPlan(user: StubState.User, days: Long = 30) {
        val today = state.today
        state.subscriptions += StubState.Subscription(
            state.newId(), user.id, StubData.plans[0], today.toString(), today.plusDays(days).toString(), 100000, "web"
        )
    }
}

/** Signs [phone]'s user in (see [StubServerRule.signIn]) between [StubServerRule] and the activity's rule. */
class SignedInRule(private val stub: StubServerRule, private val phone: String = "09120000000") : ExternalResource() {
    override fun before() {
        stub.signIn(phone)
    }
}
