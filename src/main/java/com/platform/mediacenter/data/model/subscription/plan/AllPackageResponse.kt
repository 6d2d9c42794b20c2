/*
 * Maps a plan listing response: the packages on offer plus a single discount id for the whole
 * list.
 */
package com.platform.mediacenter.data.model.subscription.plan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both properties stay null when their keys are absent.
 */
data class AllPackageResponse(
    @SerializedName("package")
    @Expose
    val packages: List<Package>? = null,
    @SerializedName("discount_id")
    @Expose
    val discountId: String? = null,
)
