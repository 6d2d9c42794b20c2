package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One download link of a title or an episode. Serializable because EpisodeResponse, which holds a
 * list of these, is kept in a SavedStateHandle.
 */
data class DownloadLinkResponse(
    @SerializedName("label") val label: String?,
    @SerializedName("file_size") val fileSize: String?,
    @SerializedName("download_url") val downloadUrl: String
) : Serializable
