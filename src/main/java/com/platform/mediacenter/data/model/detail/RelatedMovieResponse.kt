package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName

/** One related movie or series shown under a title's details. */
data class RelatedMovieResponse(
    @SerializedName("videos_id") val videosId: String,
    @SerializedName("title") val title: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("imdb_rating") val imdbRating: String?
)
