/*
 * Key-value storage contract for strings, ints and booleans; strings can be read once or observed
 * as a nullable Flow, while getInt returns a Flow.
 */
package com.platform.mediacenter.data.datastore

import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {
    suspend fun putString(key: String, value: String)
    suspend fun getString(key: String): String
    fun getStringFlow(key: String): Flow<String?>
    suspend fun getInt(key: String): Flow<Int?>
    suspend fun getBoolean(key: String): Boolean
    suspend fun putInt(key: String, value: Int)
    suspend fun putBoolean(key: String, value: Boolean)
}
