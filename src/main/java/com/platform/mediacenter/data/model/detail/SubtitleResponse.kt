package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One subtitle track of a video or an episode. Serializable because the player keeps the list in
 * its SavedStateHandle.
 */
data class SubtitleResponse(
    @SerializedName("language") val language: String,
    @SerializedName("url") val url: String
) : Serializable
