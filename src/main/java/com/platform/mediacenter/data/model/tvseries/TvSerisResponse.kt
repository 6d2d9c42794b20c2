package com.platform.mediacenter.data.model.tvseries

import com.google.gson.annotations.SerializedName

/**
 * A page of TV series. The body is a bare JSON array, so the class subclasses ArrayList to give
 * Gson a concrete type.
 */
class TvSerisResponse : ArrayList<TvSerisResponse.TvSerisResponseItem>() {
    data class TvSerisResponseItem(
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
        val thumbnailUrl: String?
    )
}
