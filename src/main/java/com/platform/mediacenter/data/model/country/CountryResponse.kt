package com.platform.mediacenter.data.model.country

import com.google.gson.annotations.SerializedName

/**
 * All countries. The body is a bare JSON array, so the class subclasses ArrayList to give Gson a
 * concrete type.
 */
class CountryResponse : ArrayList<CountryResponse.CountryResponseItem>() {
    data class CountryResponseItem(
        @SerializedName("country_id")
        val countryId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image_url")
        val imageUrl: String?
    )
}
