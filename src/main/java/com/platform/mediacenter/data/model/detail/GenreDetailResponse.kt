package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName

/** One genre of a title; genreId is the key the genre's title list is opened with. */
data class GenreDetailResponse(
    @SerializedName("genre_id") val genreId: String,
    @SerializedName("name") val name: String
)
