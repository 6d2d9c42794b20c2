package com.platform.mediacenter.data.model.home

import com.google.gson.annotations.SerializedName

/**
 * The home screen's top slider and its genre row. Gson leaves missing keys null, so every field is
 * nullable.
 */
data class HomeContentResponse(
    @SerializedName("slider")
    val slider: Slider?,
    @SerializedName("all_genre")
    val allGenre: List<AllGenre>?
) {
    data class Slider(
        @SerializedName("slide")
        val slide: List<Slide>?
    ) {
        /**
         * actionId and actionType are the id and type the slide's detail screen is opened with.
         */
        data class Slide(
            @SerializedName("action_id")
            val actionId: String?,
            @SerializedName("action_type")
            val actionType: String?,
            @SerializedName("image_link")
            val imageLink: String?,
            @SerializedName("title")
            val title: String?
        )
    }

    data class AllGenre(
        @SerializedName("genre_id")
        val genreId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image_url")
        val imageUrl: String?
    )
}
