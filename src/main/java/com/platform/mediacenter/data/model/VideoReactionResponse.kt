package com.platform.mediacenter.data.model

import com.google.gson.annotations.SerializedName

/**
 * Like and dislike counts of a video, and the current user's own reaction ("like", "dislike", or
 * null for none).
 */
data class VideoReactionResponse(
    @SerializedName("like_count") val likeCount: Int?,
    @SerializedName("dislike_count") val dislikeCount: Int?,
    @SerializedName("my_reaction") val myReaction: String?
)
