// Part of the Poolakey stand-in (see Payment.kt): the purchases that billing reports. It holds
// none unless a test records one; the app itself never writes here.
package ir.cafebazaar.poolakey

import ir.cafebazaar.poolakey.entity.PurchaseInfo

object BillingStandIn {
    private val recorded = mutableListOf<PurchaseInfo>()

    /** For tests only: a purchase that billing then reports as made. */
    @Synchronized
    fun recordPurchase(purchase: PurchaseInfo) {
        recorded += purchase
    }

    @Synchronized
    fun clear() = recorded.clear()

    /** Whether a purchase of [productId] with [token] is recorded: what a server asks the store. */
    @Synchronized
    fun isRecorded(productId: String, token: String): Boolean =
        recorded.any { it.productId == productId && it.purchaseToken == token }

    @Synchronized
    internal fun purchases(): List<PurchaseInfo> = recorded.toList()

    @Synchronized
    internal fun consume(token: String): Boolean = recorded.removeAll { it.purchaseToken == token }
}
