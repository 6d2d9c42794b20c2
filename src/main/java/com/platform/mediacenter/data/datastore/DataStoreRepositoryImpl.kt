package com.platform.mediacenter.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreRepositoryImpl @Inject constructor(
    private val context: Context
) : DataStoreRepository {

    override suspend fun putBoolean(key: String, value: Boolean) {
        val preferencesKey = PreferencesKeys.booleanKey(key)
        // edit suspends until the change is persisted, so a later read sees it.
        context.dataStore.edit { it[preferencesKey] = value }
    }

    override suspend fun putString(key: String, value: String) {
        val preferencesKey = PreferencesKeys.stringKey(key)
        context.dataStore.edit { it[preferencesKey] = value }
    }

    override suspend fun putInt(key: String, value: Int) {
        val preferencesKey = PreferencesKeys.intKey(key)
        context.dataStore.edit { settings ->
            settings[preferencesKey] = value
        }
    }

    override suspend fun getBoolean(key: String): Boolean? {
        try {
            val preferencesKey = PreferencesKeys.booleanKey(key)
            // first() reads a single snapshot. A missing key and a failed read both return null.
            return context.dataStore.data.first()[preferencesKey]
        } catch ( e: Exception ) {
            e.printStackTrace()
        }
        return null
    }

    override suspend fun getString(key: String): String? {
        try {
            val preferencesKey = PreferencesKeys.stringKey(key)
            return context.dataStore.data.first()[preferencesKey]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Emits the current value, then again on every later change. Collection errors are not caught
     * here.
     */
    override fun getStringFlow(key: String): Flow<String?> {
        try {
            val preferencesKey = PreferencesKeys.stringKey(key)
            return context.dataStore.data.map { it[preferencesKey] }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return context.dataStore.data.map { null }
    }

    /**
     * Only key creation and flow setup run inside try. map is lazy, so read errors reach the
     * collector, not this catch.
     */
    override suspend fun getInt(key: String): Flow<Int?> {
        try {
            val preferencesKey = PreferencesKeys.intKey(key)
            return context.dataStore.data.map { it[preferencesKey] }
        } catch ( e: Exception ) {
            e.printStackTrace()
        }
        return context.dataStore.data.map { null }
    }
}
