package com.platform.mediacenter.data.model.genre

import com.google.gson.annotations.SerializedName

/**
 * All genres. The body is a bare JSON array, so the class subclasses ArrayList to give Gson a
 * concrete type.
 */
class GenreResponse : ArrayList<GenreResponse.GenreResponseItem>() {
    data class GenreResponseItem(
        @SerializedName("genre_id")
        val genreId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image_url")
        val imageUrl: String?
    )
}
