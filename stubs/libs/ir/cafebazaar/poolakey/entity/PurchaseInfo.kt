// Stand-in for Poolakey's purchase record (see ../Payment.kt).
package ir.cafebazaar.poolakey.entity

data class PurchaseInfo(
    val orderId: String,
    val purchaseToken: String,
    val payload: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val originalJson: String = "",
    val dataSignature: String = ""
)
