package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.PaymentApi
import com.platform.mediacenter.data.api.SubscriptionApi
import com.platform.mediacenter.data.model.config.ConfigurationResponse
import com.platform.mediacenter.data.model.subscription.ActiveStatusResponse
import com.platform.mediacenter.data.model.subscription.PurchaseSepResponse
import com.platform.mediacenter.data.model.subscription.SubscriptionHistory
import com.platform.mediacenter.data.model.subscription.plan.AllPackageResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * Subscription and payment data, each call wrapped in a [NetworkResult].
 */
class SubscriptionRepository @Inject constructor(
    private val api: SubscriptionApi,
    private val paymentApi: PaymentApi
) : BaseApiResponse() {

    /**
     * Requests a SEP purchase for the given plan, discount and user.
     */
    suspend fun getPurchaseSep(
        planId: String?,
        discountId: String?,
        userId: String?
    ): NetworkResult<PurchaseSepResponse> = safeApiCall { api.getPurchaseSep(planId.orEmpty(), discountId.orEmpty(), userId.orEmpty()) }

    /**
     * Returns all available plans for the given discount code.
     */
    suspend fun getAllPackage(
        discountCode: String?
    ): NetworkResult<AllPackageResponse> = safeApiCall { api.getAllPackage(discountCode.orEmpty()) }

    /**
     * Returns whether the given user currently has an active subscription.
     */
    suspend fun getActiveStatus(
        userId: String?
    ): NetworkResult<ActiveStatusResponse> = safeApiCall { api.getActiveStatus(userId.orEmpty()) }

    /**
     * Returns the user's subscription history.
     */
    suspend fun getSubscriptionHistory(
        id: String?
    ): NetworkResult<SubscriptionHistory> = safeApiCall { api.getSubscriptionHistory(id.orEmpty()) }

    /**
     * Fetches the app configuration. It takes no user or plan, so every caller sends the same
     * request.
     */
    suspend fun getConfigurationData(): NetworkResult<ConfigurationResponse> = safeApiCall {api.getConfigurationData() }

    /**
     * Saves the payment record to the backend.
     */
    suspend fun savePayment(
        planId: String?,
        userId: String?,
        paidAmount: String?,
        paymentInfo: String?,
        paymentMethod: String?
    ): NetworkResult<ResponseBody> = safeApiCall {
        // All five values go to the payment API as given, nulls included. paidAmount stays a
        // string, so no parsing or rounding happens here, and the ResponseBody comes back unparsed
        // inside the result.
        paymentApi.savePayment(planId, userId, paidAmount, paymentInfo, paymentMethod)
    }
}
