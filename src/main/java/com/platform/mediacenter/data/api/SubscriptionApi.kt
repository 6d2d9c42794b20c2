/*
 * Declares Retrofit calls for subscriptions: listing packages under a discount code, starting a
 * payment for a plan, checking active status, reading history, cancelling, and loading app
 * configuration. Each call returns a Retrofit Response, so callers check isSuccessful and read the
 * body themselves.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.config.ConfigurationResponse
import com.platform.mediacenter.data.model.subscription.ActiveStatusResponse
import com.platform.mediacenter.data.model.subscription.PurchaseSepResponse
import com.platform.mediacenter.data.model.subscription.SubscriptionHistory
import com.platform.mediacenter.data.model.subscription.plan.AllPackageResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionApi {
    /**
     * The discount_code parameter is non-nullable, so it is always put in the URL.
     */
    @GET("v104/all_package")
    suspend fun getAllPackage(@Query("discount_code") discountCode: String): Response<AllPackageResponse>

    /**
     * Sends the plan, discount and user ids as form fields and parses the answer into a
     * PurchaseSepResponse.
     */
    @FormUrlEncoded
    @POST("v104/razorpay_payment")
    suspend fun getPurchaseSep(
        @Field("plan_id") planId: String,
        @Field("discount_id") discountId: String,
        @Field("user_id") userId: String
    ): Response<PurchaseSepResponse>

    @GET("v104/check_user_subscription_status")
    suspend fun getActiveStatus(
        @Query("user_id") userId: String
    ): Response<ActiveStatusResponse>

    @GET("v104/subscription_history")
    suspend fun getSubscriptionHistory(
        @Query("user_id") userId: String
    ): Response<SubscriptionHistory>


    /**
     * Returns a raw ResponseBody with no model parsed, so the caller must read and close it.
     */
    @GET("v104/cancel_subscription")
    suspend fun cancelSubscription(@Query("user_id") userId: String,
                                   @Query("subscription_id") subscriptionId: String): Response<ResponseBody>

    /**
     * Loads configuration data and takes no subscription arguments.
     */
    @GET("v104/config")
    suspend fun getConfigurationData():Response<ConfigurationResponse>

}
