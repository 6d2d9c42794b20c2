/*
 * States of a billing connection: disconnected, connecting, connected, or failed with a message.
 */
package com.platform.mediacenter.data.billing

sealed class ConnectionState {
    object Disconnected : ConnectionState()
    object Connecting : ConnectionState()
    object Connected : ConnectionState()
    data class Failed(val message: String) : ConnectionState()
}
