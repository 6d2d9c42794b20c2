/*
 * States of a purchase attempt: idle, loading, canceled, failed with a message, or succeeded with
 * Poolakey's PurchaseInfo plus a flow type string.
 */
package com.platform.mediacenter.data.billing

import ir.cafebazaar.poolakey.entity.PurchaseInfo

sealed class PurchaseResult {
    object Idle : PurchaseResult()
    object Loading : PurchaseResult()
    data class Success(
        val purchaseInfo: PurchaseInfo,
        val flowType: String
    ) : PurchaseResult()

    object Canceled : PurchaseResult()
    data class Failed(val message: String) : PurchaseResult()
}
