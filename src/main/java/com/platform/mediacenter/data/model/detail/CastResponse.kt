package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName

/**
 * One star of a title, as listed under "stars" in the detail response.
 *
 * starId is the id the star's title list is opened with; role is the part played, shown under
 * the name; id and imagePath are what the local mock data fills in.
 */
data class CastResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
    @SerializedName("role") val role: String?,
    @SerializedName("image_path") val imagePath: String?,
    @SerializedName("star_id") val starId: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null
)
