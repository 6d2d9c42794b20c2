/*
 * Maps the JSON body of a catalog search reply onto Kotlin types for Gson, with each
 * SerializedName tying a property to its snake_case key. The top level carries status, message and
 * a result, which nests the items, a filter set, pagination and lists of option strings. Every
 * property is nullable, so a key missing from the JSON leaves that value null and readers must
 * check it first.
 */
package com.platform.mediacenter.data.model.search

import com.google.gson.annotations.SerializedName

data class CatalogResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: Result?,
    @SerializedName("status") val status: String?
) {
    data class Result(
        @SerializedName("audio_type_options") val audioTypeOptions: List<String>?,
        @SerializedName("filters") val filters: Filters?,
        @SerializedName("items") val items: List<Item>?,
        @SerializedName("pagination") val pagination: Pagination?,
        @SerializedName("sort_options") val sortOptions: List<String>?,
        @SerializedName("type_options") val typeOptions: List<String>?
    ) {
        /**
         * Most values here are text, including yes/no-style flags such as isPaid, isTvseries and
         * enableDownload, so callers compare strings rather than read booleans; totalView is the
         * only numeric field.
         */
        data class Item(
            @SerializedName("age_group") val ageGroup: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("enable_download") val enableDownload: String?,
            @SerializedName("enable_single_buy") val enableSingleBuy: String?,
            @SerializedName("genre") val genre: String?,
            @SerializedName("imdb_rating") val imdbRating: String?,
            @SerializedName("is_paid") val isPaid: String?,
            @SerializedName("is_tvseries") val isTvseries: String?,
            @SerializedName("poster_url") val posterUrl: String?,
            @SerializedName("release") val release: String?,
            @SerializedName("runtime") val runtime: String?,
            @SerializedName("slug") val slug: String?,
            @SerializedName("thumbnail_url") val thumbnailUrl: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("total_view") val totalView: Int?,
            @SerializedName("type") val type: String?,
            @SerializedName("video_quality") val videoQuality: String?,
            @SerializedName("videos_id") val videosId: String?
        )

        /**
         * Every filter value is a single string, so genreIds holds all of its ids in one value
         * rather than a list.
         */
        data class Filters(
            @SerializedName("age_group") val ageGroup: String?,
            @SerializedName("audio_type") val audioType: String?,
            @SerializedName("genre_id") val genreId: String?,
            @SerializedName("genre_ids") val genreIds: String?,
            @SerializedName("release") val release: String?,
            @SerializedName("release_from") val releaseFrom: String?,
            @SerializedName("release_to") val releaseTo: String?,
            @SerializedName("sort") val sort: String?,
            @SerializedName("term") val term: String?,
            @SerializedName("type") val type: String?
        )

        /**
         * All four counts are nullable Ints, so paging logic needs a fallback when any count is
         * absent.
         */
        data class Pagination(
            @SerializedName("limit") val limit: Int?,
            @SerializedName("page") val page: Int?,
            @SerializedName("total_pages") val totalPages: Int?,
            @SerializedName("total_rows") val totalRows: Int?
        )
    }
}
