// Stand-in for Cafe Bazaar's Poolakey billing library, which no registry serves here. It has only
// the members that the app calls. It connects, and it answers unpaid: a purchase flow ends as
// canceled, and the subscribed products are those that a test recorded with
// BillingStandIn.recordPurchase, none otherwise.
package ir.cafebazaar.poolakey

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import ir.cafebazaar.poolakey.callback.ConnectionCallback
import ir.cafebazaar.poolakey.callback.ConsumeCallback
import ir.cafebazaar.poolakey.callback.PurchaseCallback
import ir.cafebazaar.poolakey.callback.PurchaseQueryCallback
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.request.PurchaseRequest

class Payment(context: Context, private val config: PaymentConfiguration) {

    fun connect(callback: ConnectionCallback.() -> Unit): Connection {
        val handlers = ConnectionCallback().apply(callback)
        val connection = Connection { handlers.disconnected() }
        handlers.connectionSucceed()
        return connection
    }

    /** No payment can be made here: the flow always ends as canceled. */
    fun subscribeProduct(
        registry: ActivityResultRegistry,
        request: PurchaseRequest,
        callback: PurchaseCallback.() -> Unit
    ) {
        PurchaseCallback().apply(callback).purchaseCanceled()
    }

    fun consumeProduct(purchaseToken: String, callback: ConsumeCallback.() -> Unit) {
        val handlers = ConsumeCallback().apply(callback)
        if (BillingStandIn.consume(purchaseToken)) {
            handlers.consumeSucceed()
        } else {
            handlers.consumeFailed(IllegalStateException("No purchase with token $purchaseToken"))
        }
    }

    fun getSubscribedProducts(callback: PurchaseQueryCallback.() -> Unit) {
        PurchaseQueryCallback().apply(callback).querySucceed(BillingStandIn.purchases())
    }
}
