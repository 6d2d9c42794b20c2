package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName

/** One country of a title. */
data class CountryDetailResponse(
    @SerializedName("name") val name: String
)
