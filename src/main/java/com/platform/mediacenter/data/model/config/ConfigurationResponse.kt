/*
 * Gson model of the configuration reply. Every field is nullable with a null default, so a missing
 * key gives null instead of a parse failure. Each nested class describes one entry of a list.
 */
package com.platform.mediacenter.data.model.config

import com.google.gson.annotations.SerializedName

/** The app's configuration: its terms, and the genre, country and live-TV category lists. */
data class ConfigurationResponse(
    @SerializedName("app_config")
    val appConfig: AppConfig? = null,
    @SerializedName("genre")
    val genre: List<Genre>? = null,
    @SerializedName("country")
    val country: List<Country>? = null,
    @SerializedName("tv_category")
    val tvCategory: List<TvCategory>? = null
) {
    /**
     * terms holds the app's terms text.
     */
    data class AppConfig(
        @SerializedName("terms")
        val terms: String? = null
    )

    data class Genre(
        @SerializedName("genre_id")
        val genreId: String? = null,
        @SerializedName("name")
        val name: String? = null
    )

    data class Country(
        @SerializedName("country_id")
        val countryId: String? = null,
        @SerializedName("name")
        val name: String? = null
    )

    /**
     * Category entries use live_tv_category_id and live_tv_category as keys, unlike the id/name
     * pairs of genres and countries.
     */
    data class TvCategory(
        @SerializedName("live_tv_category_id")
        val liveTvCategoryId: String? = null,
        @SerializedName("live_tv_category")
        val liveTvCategory: String? = null
    )
}
