package com.platform.mediacenter.data.model

import com.google.gson.annotations.SerializedName

/** One entry of the user's favourite list, in the catalog's item form. */
data class Movie(
    @SerializedName("videos_id") val videosId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("is_tvseries") val isTvseries: String?,
    @SerializedName("release") val release: String?,
    @SerializedName("imdb_rating") val imdbRating: String?,
    @SerializedName("video_quality") val videoQuality: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?
)
