/*
 * Declares a Retrofit form POST that sends an in-app purchase to the server to upgrade a
 * subscription.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.marketresponse.PurchaseMarketResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PurchaseHistoryApi {
    /**
     * All four fields are required: the timestamp is a Long and pay_type an Int. The server's
     * answer is parsed into a PurchaseMarketResponse.
     */
    @FormUrlEncoded
    @POST("v104/upgrade_inapp_subscription")
    suspend fun sendPurchase(
        @Field("purchase_timestamp") purchase_timestamp: Long,
        @Field("subscription_id") subscription_id: String,
        @Field("purchase_token") purchase_token: String,
        @Field("pay_type") pay_type: Int
    ): Response<PurchaseMarketResponse>
}
