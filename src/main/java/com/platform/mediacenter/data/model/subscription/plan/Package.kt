/*
 * Describes one plan as Gson reads it from JSON; every field, including price, day and screens,
 * stays a raw nullable String that callers must parse themselves.
 */
package com.platform.mediacenter.data.model.subscription.plan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson can use,
 * so absent keys leave properties null; Serializable lets an instance be put into an Intent or
 * Bundle extra.
 */
data class Package(

    @SerializedName("plan_id")
    @Expose
    val planId: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("day")
    @Expose
    val day: String? = null,
    @SerializedName("screens")
    @Expose
    val screens: String? = null,
    @SerializedName("price")
    @Expose
    val price: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("sku_id")
    @Expose
    val skuId: String? = null,
    @SerializedName("secondary_price")
    @Expose
    val secondaryPrice: String? = null,
    @SerializedName("discounted_price")
    @Expose
    val discountedPrice: String? = null,
) : Serializable
