/*
 * Carries one active subscription record decoded from JSON by Gson. Every field is a nullable
 * String, including prices, dates and the payment timestamp, so callers must null-check and parse
 * values themselves. It implements Serializable, so it can travel through Java serialization.
 */
package com.platform.mediacenter.data.model.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName binds a snake_case JSON key to its field, and a key missing from the reply
 * leaves that field null.
 */
data class ActiveSubscriptionResponse(
    // ใน JSON ของคุณใช้ "subscription_id"
    @SerializedName("subscription_id")
    val subscriptionId: String?,

    // "plan_id" เป็น String
    @SerializedName("plan_id")
    val planId: String?,

    @SerializedName("plan_title")
    val planTitle: String?,

    @SerializedName("user_id")
    val userId: String?,

    // price_amount เป็น String
    @SerializedName("price_amount")
    val priceAmount: String?,

    // paid_amount เป็น String
    @SerializedName("paid_amount")
    val paidAmount: String?,

    @SerializedName("start_date")
    val startDate: String?,

    @SerializedName("expire_date")
    val expireDate: String?,

    @SerializedName("payment_method")
    val paymentMethod: String?,

    @SerializedName("payment_info")
    val paymentInfo: String?,

    @SerializedName("payment_timestamp")
    val paymentTimestamp: String?,

    @SerializedName("status")
    val status: String?
): Serializable
