package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One playable file (server) of a movie. Serializable because the player keeps the list in its
 * SavedStateHandle.
 *
 * @property label The server name shown in the server picker.
 * @property elapsedTime Where the user stopped watching; null when never watched.
 */
data class VideoResponse(
    @SerializedName("video_file_id") val videoFileId: String?,
    @SerializedName("label") val label: String,
    @SerializedName("file_url") val fileUrl: String,
    @SerializedName("titration_end_at") val titrationEndAt: String?,
    @SerializedName("elapsed_time") val elapsedTime: String?,
    @SerializedName("subtitle") val subtitle: List<SubtitleResponse>?
) : Serializable
