package com.platform.mediacenter.data.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentApi {
    /**
     * Records a payment for the plan. Every value goes as a form field; the reply is read raw.
     */
    @FormUrlEncoded
    @POST("v104/save_payment")
    suspend fun savePayment(
        @Field("plan_id") planId: String?,
        @Field("user_id") userId: String?,
        @Field("paid_amount") paidAmount: String?,
        @Field("payment_info") paymentInfo: String?,
        @Field("payment_method") paymentMethod: String?
    ): Response<ResponseBody>
}
