/*
 * Wraps one Poolakey Payment client in coroutine APIs for the app's billing layer; the client is
 * built once with local signature checking and pending-transaction handling. connectToBazaar opens
 * the billing service connection and turns its callbacks into a stream of ConnectionState values.
 * It keeps the returned Connection so disconnect can end it later. purchaseProduct and
 * consumeProduct each turn one library request into a single outcome: a short Flow for purchases
 * and a suspending Result for consumes. getLastPurchaseAsJson reads owned subscriptions and packs
 * the newest valid one into a JSONObject.
 */
package com.platform.mediacenter.data.repository.payment

import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResultRegistry
import com.platform.mediacenter.data.billing.ConnectionState
import com.platform.mediacenter.data.billing.PurchaseResult
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.cafebazaar.poolakey.Connection
import ir.cafebazaar.poolakey.Payment
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.config.SecurityCheck
import ir.cafebazaar.poolakey.request.PurchaseRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

@Singleton
class PaymentRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val payment: Payment
    /**
     * Overwritten each time connectToBazaar is collected, so disconnect reaches only the most
     * recent connection.
     */
    private var connection: Connection? = null
    init {
        val securityCheck = SecurityCheck.Enable(
            rsaPublicKey = "YOUR_BAZAAR_RSA_PUBLIC_KEY"
        )
        val config = PaymentConfiguration(
            localSecurityCheck = securityCheck,
            shouldHandleProductPendingTransaction = true
        )
        payment = Payment(context, config)
    }

    /**
     * Emits Connecting at once, then one state per library callback; the flow never closes by
     * itself, and stopping collection does not disconnect, only disconnect() does.
     */
    fun connectToBazaar(): Flow<ConnectionState> = callbackFlow {
        trySend(ConnectionState.Connecting)
        connection = payment.connect {
            connectionSucceed {
                Log.d("BillingRepository", "Connected successfully")
                trySend(ConnectionState.Connected)
            }
            connectionFailed { throwable ->
                Log.e("BillingRepository", "Connection Failed: ${throwable.message}")
                trySend(ConnectionState.Failed(throwable.localizedMessage ?: "Unknown Error"))
            }
            disconnected {
                Log.d("BillingRepository", "Disconnected")
                trySend(ConnectionState.Disconnected)
            }
        }
        awaitClose {  }
    }
    /**
     * Does nothing if connectToBazaar has never been collected.
     */
    fun disconnect() {
        connection?.disconnect()
    }

    /**
     * flowType is not passed to the library; it is only echoed back inside Success.
     */
    fun purchaseProduct(
        registry: ActivityResultRegistry,
        request: PurchaseRequest,
        flowType:String
    ): Flow<PurchaseResult> = callbackFlow {
        // Every branch below sends exactly one outcome and then calls close(), so a collector sees
        // Loading, one result, then completion.
        trySend(PurchaseResult.Loading)

        payment.subscribeProduct(registry, request) {
            purchaseSucceed { purchaseInfo ->
                trySend(
                    PurchaseResult.Success(purchaseInfo, flowType)
                )
                close()
            }

            purchaseCanceled {
                trySend(PurchaseResult.Canceled)
                close()
            }

            purchaseFailed { throwable ->
                trySend(PurchaseResult.Failed(throwable.localizedMessage ?: "Purchase Failed"))
                close()
            }

            failedToBeginFlow { throwable ->
                trySend(PurchaseResult.Failed("Failed to begin: ${throwable.localizedMessage}"))
                close()
            }
        }
        awaitClose { /* no-op */ }
    }


    /**
     * A failure is returned as Result.failure carrying the library's throwable, not thrown, so
     * callers must check the Result.
     */
    suspend fun consumeProduct(token: String): Result<Unit> = suspendCancellableCoroutine { continuation ->
        payment.consumeProduct(token) {
            consumeSucceed {
                Log.d("BillingRepository", "Consumed: $token")
                continuation.resume(Result.success(Unit))
            }
            consumeFailed { throwable ->
                continuation.resume(Result.failure(throwable))
            }
        }
    }

    // Most recent subscription purchase as JSON, or null when there is none or the query fails
    suspend fun getLastPurchaseAsJson(): JSONObject? = suspendCancellableCoroutine { continuation ->
        payment.getSubscribedProducts {
            querySucceed { purchases ->
                val lastPurchase = purchases.maxByOrNull { it.purchaseTime }
                val result = lastPurchase?.let {
                    // Only the newest purchase is checked: if the purchase at 200 has an empty
                    // orderId, the result is null even when the one at 100 is valid.
                    if (it.purchaseTime > 0 && it.orderId.isNotEmpty()) {
                        JSONObject().apply {
                            put("purchase_timestamp", it.purchaseTime)
                            put("subscription_id", it.productId)
                            put("purchase_token", it.purchaseToken)
                            // pay_type is always written as 0 here.
                            put("pay_type", 0)
                        }
                    } else null
                }
                continuation.resume(result)
            }
            queryFailed {
                continuation.resume(null)
            }
        }
    }


}
