/*
 * Saves and reads single typed values in the app's preferences DataStore, using plain string keys.
 * Each put writes its value in one edit transaction. The suspending getters read one snapshot and
 * return a default when nothing is found. The flow getters emit the value again whenever the store
 * changes.
 */
package com.platform.mediacenter.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.platform.mediacenter.ui.screens.profile.dataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreRepositoryImpl @Inject constructor(
    private val context: Context
) : DataStoreRepository {

    override suspend fun putBoolean(key: String, value: Boolean) {
        val preferencesKey = booleanPreferencesKey(key)
        // edit suspends until the change is written, so a later read sees the new value.
        context.dataStore.edit { it[preferencesKey] = value }
    }

    override suspend fun putString(key: String, value: String) {
        val preferencesKey = stringPreferencesKey(key)
        context.dataStore.edit { it[preferencesKey] = value }
    }

    override suspend fun putInt(key: String, value: Int) {
        val preferencesKey = intPreferencesKey(key)
        context.dataStore.edit { settings ->
            settings[preferencesKey] = value
        }
    }

    override suspend fun getBoolean(key: String): Boolean {
        try {
            val preferencesKey = booleanPreferencesKey(key)
            // first() reads a single snapshot. A missing key and a failed read both return false.
            return context.dataStore.data.first()[preferencesKey] ?: false
        } catch ( e: Exception ) {
            e.printStackTrace()
        }
        return false
    }

    override suspend fun getString(key: String): String {
        try {
            val preferencesKey = stringPreferencesKey(key)
            // A missing key and a failed read both yield the empty string, so a stored empty value
            // looks the same as an absent one.
            return context.dataStore.data.first()[preferencesKey] ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun getStringFlow(key: String): Flow<String?> {
        try {
            val preferencesKey = stringPreferencesKey(key)
            // Nothing is read here; each collector gets the stored string, or null while the key
            // is absent, on every change to the store.
            return context.dataStore.data.map { it[preferencesKey] }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return context.dataStore.data.map { null }
    }

    override suspend fun getInt(key: String): Flow<Int?> {
        try {
            val preferencesKey = intPreferencesKey(key)
            // Despite being suspending, this reads nothing yet; it returns a flow of the stored
            // int, or null when the key is unset.
            return context.dataStore.data.map { it[preferencesKey] }
        } catch ( e: Exception ) {
            e.printStackTrace()
        }
        return context.dataStore.data.map { null }
    }
}
