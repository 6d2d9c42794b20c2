// Stand-in for Poolakey's payment configuration (see ../Payment.kt).
package ir.cafebazaar.poolakey.config

class PaymentConfiguration(
    val localSecurityCheck: SecurityCheck,
    val shouldHandleProductPendingTransaction: Boolean = false
)
