/*
 * Wraps DataStoreRepository for session and settings values and keeps the push switch in
 * SharedPreferences. Flows are started eagerly with an initial value that is read synchronously,
 * and the plain getters block on the store through runBlocking. Callers therefore get stored
 * values on the thread that asks, at the cost of blocking it. Writes are either suspend functions
 * or launched in viewModelScope. saveUserInformation fixes the order in which the session's keys
 * are written.
 */
package com.platform.mediacenter.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.datastore.DataStoreRepository
import com.platform.mediacenter.data.model.login.UserResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The user's stored session and choices, over [DataStoreRepository]. The plain getters read the
 * store at once, so a start decides on the stored values and not on defaults.
 */
@HiltViewModel
class DataStoreViewModel @Inject constructor(
    private val repository: DataStoreRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * The initial value is read at once, so the first value seen is the stored id and not null.
     * userLanguage, by contrast, starts as null.
     */
    val userId: StateFlow<String?> =
        repository.getStringFlow(USER_ID).stateIn(viewModelScope, SharingStarted.Eagerly, read(USER_ID))
    val userLanguage: StateFlow<String?> =
        repository.getStringFlow(USER_LANGUAGE).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The stored age group of the active profile; "all" is an adult profile. */
    val userAge: StateFlow<String?> =
        repository.getStringFlow(USER_AGE).stateIn(viewModelScope, SharingStarted.Eagerly, read(USER_AGE))

    /**
     * On the JVM the userAge property getter is already named getUserAge(), so this function needs
     * another name to compile.
     */
    @JvmName("userAgeFlow")
    fun getUserAge(): Flow<String?> = userAge

    val userLoginStatus: Boolean get() = getUserLoginStatus()
    /**
     * Blocks the calling thread until the store answers.
     */
    val userPlanStatus: Boolean get() = runBlocking { repository.getBoolean(USER_PLAN) }
    val profileID: String get() = read(PROFILE_ID)

    /**
     * Any stored value other than "false", including none at all, means dark.
     */
    var darkTheme: Boolean
        get() = read(DARK_THEME) != "false"
        set(value) {
            // The write is asynchronous, so a read straight after the set can still return the old
            // value.
            viewModelScope.launch { repository.putString(DARK_THEME, value.toString()) }
        }

    /** Push on or off: SharedPreferences "push"/"status", which MyApp reads at start. */
    val userNotificationStatus: Boolean
        get() = context.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("status", true)

    /**
     * apply() commits to disk in the background; the in-memory value changes at once.
     */
    fun saveUserNotificationStatus(enabled: Boolean) {
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putBoolean("status", enabled).apply()
    }

    /**
     * Renamed for the same reason as getUserAge: it would clash with the userLoginStatus getter.
     */
    @JvmName("readUserLoginStatus")
    fun getUserLoginStatus(): Boolean = runBlocking { repository.getBoolean(LOGIN_STATUS) }

    fun geAccessToken(): String = read(ACCESS_TOKEN)

    fun getAcceptRules(): Boolean = runBlocking { repository.getBoolean(ACCEPT_RULES) }

    suspend fun writeRulesAccept(accepted: Boolean) = repository.putBoolean(ACCEPT_RULES, accepted)

    fun saveUserLanguage(language: String) {
        viewModelScope.launch { repository.putString(USER_LANGUAGE, language) }
    }

    suspend fun saveUserLoginStatus(isUserLoggedIn: Boolean) = repository.putBoolean(LOGIN_STATUS, isUserLoggedIn)

    suspend fun saveUserPlanStatus(isUserPlanActive: Boolean) = repository.putBoolean(USER_PLAN, isUserPlanActive)

    suspend fun saveUserId(userId: String) = repository.putString(USER_ID, userId)

    suspend fun saveAccessToken(accessTokenResp: String) = repository.putString(ACCESS_TOKEN, accessTokenResp)

    suspend fun saveUserAge(userAge: String) = repository.putString(USER_AGE, userAge)

    suspend fun saveProfileID(profileID: String) = repository.putString(PROFILE_ID, profileID)

    /** Stores what a logged-in start reads: login status, user id, token, profile and its age. */
    suspend fun saveUserInformation(user: UserResponse) {
        // The user id goes last: AppConfig re-reads the rest when it changes.
        saveAccessToken(user.accessToken.orEmpty())
        // A missing profile id is stored as an empty string, and a missing age group as "all".
        saveProfileID(user.profileId.orEmpty())
        saveUserAge(user.ageGroup ?: "all")
        saveUserLoginStatus(true)
        // Written last, after login status, so anything reacting to the id change finds the other
        // keys already stored.
        saveUserId(user.userId.orEmpty())
    }

    /**
     * A shared blocking read behind userId, userAge, profileID, darkTheme and the token.
     */
    private fun read(key: String): String = runBlocking { repository.getString(key) }

    companion object {
        /** Also read by NetworkModule's interceptor. */
        const val ACCESS_TOKEN_KEY = "access_token"
        private const val LOGIN_STATUS = "user_login_status"
        private const val USER_PLAN = "user_plan_status"
        private const val USER_ID = "user_id"
        /**
         * Same key as the public constant, so this class and the interceptor read one entry.
         */
        private const val ACCESS_TOKEN = ACCESS_TOKEN_KEY
        private const val USER_AGE = "user_age"
        private const val PROFILE_ID = "profile_id"
        private const val USER_LANGUAGE = "user_language"
        private const val DARK_THEME = "dark_theme"
        private const val ACCEPT_RULES = "accept_rules"
    }
}
