package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName

/** One season of a series; a season with no episodes may leave the list null. */
data class SeasonResponse(
    @SerializedName("episodes") val episodes: List<EpisodeResponse>?
)
