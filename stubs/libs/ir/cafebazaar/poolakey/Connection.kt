// Stand-in for Poolakey's connection handle (see Payment.kt).
package ir.cafebazaar.poolakey

class Connection internal constructor(private val onDisconnect: () -> Unit) {
    fun disconnect() = onDisconnect()
}
