/*
 * Tracks whether the device is online as a StateFlow. It seeds the flow with a synchronous check,
 * then a default-network callback registered in init keeps it current. The single instance lives
 * as long as the app context.
 */
package com.platform.mediacenter.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the device has a network connection, kept current by the default network callback. */
@Singleton
class CheckConnection @Inject constructor(@ApplicationContext context: Context) {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Seeded before the callback exists, so collectors get a real value at once.
     */
    private val connected = MutableStateFlow(currentlyConnected())

    init {
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.value = true
            }

            override fun onLost(network: Network) {
                // Losing one network does not mean the device is offline, so this re-checks rather
                // than writing false.
                connected.value = currentlyConnected()
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun currentlyConnected(): Boolean = manager.activeNetworkInfo?.isConnected == true

    fun isConnected(): StateFlow<Boolean> = connected.asStateFlow()
}
