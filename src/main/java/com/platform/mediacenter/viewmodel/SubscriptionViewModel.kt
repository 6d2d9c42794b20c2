/*
 * Exposes subscription data to the UI as state flows, each filled by a coroutine that calls the
 * repository once per method call. Every flow starts as Loading and is replaced only by the
 * repository's result, so a screen collects a flow and then triggers the matching fetch. Requests
 * tied to a user pass the shared Constants.USER_ID.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.model.subscription.PurchaseSepResponse
import com.platform.mediacenter.data.model.subscription.SubscriptionHistory
import com.platform.mediacenter.data.model.subscription.plan.AllPackageResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.SubscriptionRepository
import com.platform.mediacenter.utils.Constants
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository

): ViewModel() {
    /**
     * Fetching again does not reset these flows to Loading, so the previous result stays visible
     * until the new one is emitted.
     */
    val subscriptionHistory = MutableStateFlow<NetworkResult<SubscriptionHistory>>(NetworkResult.Loading())
    val packages = MutableStateFlow<NetworkResult<AllPackageResponse>>(NetworkResult.Loading())
    val sep = MutableStateFlow<NetworkResult<PurchaseSepResponse>>(NetworkResult.Loading())

    val config = MutableStateFlow("")

    fun getPurchaseSep(planId: String,discountId: String) {
        viewModelScope.launch {
            sep.emit(repository.getPurchaseSep(planId,discountId, Constants.USER_ID))
        }
    }

    fun fetchSubscriptionHistory() {
        viewModelScope.launch {
            subscriptionHistory.emit(repository.getSubscriptionHistory(Constants.USER_ID))
        }
    }

    fun getAllPackage(discountCode: String){
        viewModelScope.launch {
            packages.emit(repository.getAllPackage(discountCode))
        }
    }

    fun getConfigurationData() {
        viewModelScope.launch {
            val result = repository.getConfigurationData().data
            // Emits only when the response carries terms; a failed or incomplete response leaves
            // the previous value unchanged.
            result?.appConfig?.terms?.let { config.emit(it) }
        }
    }
}
