package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName

/**
 * One writer of a title; the detail screen's editor list reuses this type too.
 *
 * starId is the id the star's title list is opened with; id, role and imagePath are what the
 * local mock data fills in.
 */
data class WriterResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
    @SerializedName("role") val role: String?,
    @SerializedName("image_path") val imagePath: String?,
    @SerializedName("star_id") val starId: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null
)
