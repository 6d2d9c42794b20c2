package com.platform.mediacenter

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.platform.mediacenter.data.datastore.DataStoreRepositoryImpl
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
class StubServerRule(private val rulesAccepted: Boolean = true) : ExternalResource() {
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
    }

    override fun after() = server.stop()

    /**
     * Stores a login as the app does (token, user id, adult profile) for a new stand-in user. Call
     * it before the activity starts.
     */
    fun signIn(phone: String = "0912000000${state.users.size}"): StubState.User {
        val user = StubState.User(state.newId(), phone).also { state.users += it }
        val store = DataStoreRepositoryImpl(ApplicationProvider.getApplicationContext())
        runBlocking {
            store.putString(DataStoreViewModel.ACCESS_TOKEN_KEY, state.newToken(user))
            store.putString("user_id", user.id)
            store.putString("user_age", "all")
            store.putBoolean("user_login_status", true)
        }
        return user
    }
}

/**
 * Stores a login of a new user of the stand-in, as a finished phone login leaves it (token, user
 * id, adult profile), so that the app starts signed in. Put it between [StubServerRule] and the
 * activity's rule.
 */
class SignedInRule(private val stub: StubServerRule, private val phone: String = "09120000000") : ExternalResource() {
    override fun before() {
        stub.signIn(phone)
    }
}
