// Stand-in for Poolakey's local signature check setting (see ../Payment.kt). The key is kept as
// given; no purchase passes through a check here, since none is ever made.
package ir.cafebazaar.poolakey.config

sealed class SecurityCheck {
    data class Enable(val rsaPublicKey: String) : SecurityCheck()
}
