/*
 * Describes the JSON body of a grouped genre-and-video listing as Gson-bound Kotlin types. The top
 * level is a JSON array, and each element pairs one genre object with the list of videos under it.
 * Gson fills the nested data classes by matching each @SerializedName key, so Kotlin property
 * names can change freely but the quoted keys must match the JSON exactly. Every field is nullable
 * because Gson leaves a property null when its key is absent or null.
 */
package com.platform.mediacenter.data.model.home

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList with a concrete element type lets Gson read a top-level JSON array
 * straight into this class, resolving the element type from the superclass's type argument; Gson
 * uses the implicit no-argument constructor to create the empty list before adding each element.
 */
class HomeMetroLinesResponse : ArrayList<HomeMetroLinesResponse.HomeMetroLinesItem>(){
    /**
     * One group of the listing: genre and videos can each be null rather than empty when the key
     * is missing, so callers must handle both cases.
     */
    data class HomeMetroLinesItem(
        @SerializedName("genre")
        val genre: Genre?,
        @SerializedName("videos")
        val videos: List<Video>?
    ) {
        /**
         * Every value, including ids and sort keys such as sortIndex, is typed as String, so
         * numeric ordering needs an explicit parse; compared as text, "10" sorts before "9".
         */
        data class Genre(
            @SerializedName("description")
            val description: String?,
            @SerializedName("featured")
            val featured: String?,
            @SerializedName("free_show")
            val freeShow: String?,
            @SerializedName("genre_id")
            val genreId: String?,
            @SerializedName("movies")
            val movies: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("publication")
            val publication: String?,
            @SerializedName("slug")
            val slug: String?,
            @SerializedName("sort_index")
            val sortIndex: String?,
            @SerializedName("sort_order")
            val sortOrder: String?,
            @SerializedName("special_genre_id")
            val specialGenreId: String?,
            @SerializedName("type")
            val type: String?
        )

        /**
         * Numeric-looking fields such as id, rating and the view counts stay Strings that callers
         * must parse. runtime1 is the one Any? field, so Gson keeps whatever JSON shape arrives: a
         * number becomes a Double, an object a map, an array a list, and text a String.
         */
        data class Video(
            @SerializedName("age_group")
            val ageGroup: String?,
            @SerializedName("country")
            val country: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("director")
            val director: String?,
            @SerializedName("enable_download")
            val enableDownload: String?,
            @SerializedName("enable_single_buy")
            val enableSingleBuy: String?,
            @SerializedName("focus_keyword")
            val focusKeyword: String?,
            @SerializedName("free_episodes_count")
            val freeEpisodesCount: String?,
            @SerializedName("genre")
            val genre: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("imdb_rating")
            val imdbRating: String?,
            @SerializedName("imdbid")
            val imdbid: String?,
            @SerializedName("is_paid")
            val isPaid: String?,
            @SerializedName("is_tvseries")
            val isTvseries: String?,
            @SerializedName("last_ep_added")
            val lastEpAdded: String?,
            @SerializedName("meta_description")
            val metaDescription: String?,
            @SerializedName("monthly_view")
            val monthlyView: String?,
            @SerializedName("poster_url")
            val posterUrl: String?,
            @SerializedName("publication")
            val publication: String?,
            @SerializedName("publication_time")
            val publicationTime: String?,
            @SerializedName("rating")
            val rating: String?,
            @SerializedName("release")
            val release: String?,
            @SerializedName("runtime")
            val runtime: String?,
            @SerializedName("runtime1")
            val runtime1: Any?,
            @SerializedName("seo_title")
            val seoTitle: String?,
            @SerializedName("slug")
            val slug: String?,
            @SerializedName("stars")
            val stars: String?,
            @SerializedName("tags")
            val tags: String?,
            @SerializedName("thumbnail_url")
            val thumbnailUrl: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("today_view")
            val todayView: String?,
            @SerializedName("total_rating")
            val totalRating: String?,
            @SerializedName("total_view")
            val totalView: String?,
            @SerializedName("trailer")
            val trailer: String?,
            @SerializedName("video_quality")
            val videoQuality: String?,
            @SerializedName("video_type")
            val videoType: String?,
            @SerializedName("videos_id")
            val videosId: String?,
            @SerializedName("weekly_view")
            val weeklyView: String?,
            @SerializedName("writer")
            val writer: String?
        )
    }
}
