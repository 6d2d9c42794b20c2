package com.platform.mediacenter.data.model.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A past subscription of the user; the same record as an active one, with its status. */
data class InactiveSubscriptionResponse(
    @SerializedName("subscription_id")
    val subscriptionId: String?,
    @SerializedName("plan_id")
    val planId: String?,
    @SerializedName("plan_title")
    val planTitle: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("expire_date")
    val expireDate: String?,
    @SerializedName("status")
    val status: String?
) : Serializable
