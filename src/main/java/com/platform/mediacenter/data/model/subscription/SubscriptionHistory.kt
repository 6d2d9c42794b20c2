/*
 * Holds a subscription history response read by Gson, splitting its entries into an active list
 * and an inactive list.
 */
package com.platform.mediacenter.data.model.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either list stays null when its key is missing from the JSON.
 */
data class SubscriptionHistory(

    @SerializedName("active_subscription")
    @Expose
    val activeSubscription: List<ActiveSubscriptionResponse>? = null,
    @SerializedName("inactive_subscription")
    @Expose
    val inactiveSubscription: List<InactiveSubscriptionResponse>? = null,
)
