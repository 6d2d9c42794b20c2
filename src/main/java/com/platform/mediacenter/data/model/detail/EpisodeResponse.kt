package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One episode of a season. Serializable because the player keeps the episode list in its
 * SavedStateHandle.
 *
 * @property elapsedTime Where the user stopped watching; null when never watched.
 */
data class EpisodeResponse(
    @SerializedName("episodes_id") val episodesId: String?,
    @SerializedName("file_url") val fileUrl: String?,
    @SerializedName("titration_end_at") val titrationEndAt: String?,
    @SerializedName("elapsed_time") val elapsedTime: String?,
    @SerializedName("subtitle") val subtitle: List<SubtitleResponse>?,
    @SerializedName("download_links") val downloadLinks: List<DownloadLinkResponse>?
) : Serializable
