package com.platform.mediacenter.data.model.movie

import com.google.gson.annotations.SerializedName

/**
 * A page of movies. The body is a bare JSON array, so the class subclasses ArrayList to give Gson
 * a concrete type.
 */
class MovieResponse : ArrayList<MovieResponse.MovieResponseItem>() {
    /**
     * is_tvseries is the string "1" for a series; imdb_rating and release arrive as strings.
     */
    data class MovieResponseItem(
        @SerializedName("videos_id")
        val videosId: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("release")
        val release: String?,
        @SerializedName("video_quality")
        val videoQuality: String?,
        @SerializedName("imdb_rating")
        val imdbRating: String?,
        @SerializedName("video_descadd")
        val videoDescadd: String?,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String?,
        @SerializedName("is_tvseries")
        val isTvseries: String?
    )
}
