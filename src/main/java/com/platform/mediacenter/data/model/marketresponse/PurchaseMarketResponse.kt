package com.platform.mediacenter.data.model.marketresponse

import com.google.gson.annotations.SerializedName

/** The server's answer to an in-app purchase sync: "RESTART_NOW" for a new one. */
data class PurchaseMarketResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
)
