/*
 * Supplies a device identifier kept in the app's preferences DataStore, creating and saving a
 * random UUID on first request so later calls return that same value.
 */
package com.platform.mediacenter.data.datastore

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.platform.mediacenter.ui.screens.profile.dataStore

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first

@Singleton
class DeviceDataStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val deviceIdKey = stringPreferencesKey("device_id")

    suspend fun getDeviceId(): String {
        val preferences = context.dataStore.data.first()
        var deviceId = preferences[deviceIdKey]

        // A missing key means no ID has been stored yet, so the new UUID is saved before it is
        // returned and the next read finds it.
        if (deviceId == null) {
            // تولید UUID جدید اگر وجود ندارد
            deviceId = UUID.randomUUID().toString()
            saveDeviceId(deviceId)
        }

        return deviceId
    }

    private suspend fun saveDeviceId(deviceId: String) {
        context.dataStore.edit { preferences ->
            preferences[deviceIdKey] = deviceId
        }
    }
}
