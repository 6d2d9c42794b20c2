/*
 * Holds the purchase state for the plan cards as a StateFlow that starts and resets to
 * PurchaseResult.Idle. Only the reset is written here; the injected repositories and context are
 * not used by the code shown.
 */
package com.platform.mediacenter.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.platform.mediacenter.data.billing.PurchaseResult
import com.platform.mediacenter.data.repository.SubscriptionRepository
import com.platform.mediacenter.data.repository.payment.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The in-app (Bazaar) purchase's state, which the plan cards show. */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val repository: PaymentRepository,
    private val subRepository: SubscriptionRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Kept private and mutable; screens see only the read-only view below.
     */
    private val _purchaseState = MutableStateFlow<PurchaseResult>(PurchaseResult.Idle)
    val purchaseState: StateFlow<PurchaseResult> = _purchaseState.asStateFlow()

    /**
     * Clears a finished result so the cards stop showing it.
     */
    fun resetPurchaseState() {
        _purchaseState.value = PurchaseResult.Idle
    }
}
