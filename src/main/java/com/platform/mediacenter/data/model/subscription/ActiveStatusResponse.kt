/*
 * Holds a subscription status reply decoded by Gson, mapping three snake_case JSON keys to
 * nullable strings.
 */
package com.platform.mediacenter.data.model.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * expireTime has no Gson annotations and starts at 0, so it is not filled from those keys.
 */
data class ActiveStatusResponse(
    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("package_title")
    var packageTitle: String? = null,

    @Expose
    @SerializedName("expire_date")
    var expireDate: String? = null,

    var expireTime: Long = 0
)
