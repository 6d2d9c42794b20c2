package com.platform.mediacenter.data.model

import com.google.gson.annotations.SerializedName

/** The server's plain answer: a status and a message. */
data class BaseResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
)
