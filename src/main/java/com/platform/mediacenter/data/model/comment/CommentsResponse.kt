package com.platform.mediacenter.data.model.comment

import com.google.gson.annotations.SerializedName

/**
 * One top-level comment on a video, with its replies. commentsId keys the comment list, so it is
 * expected to be unique.
 */
data class CommentsResponse(
    @SerializedName("comments_id") val commentsId: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_img_url") val userImgUrl: String?,
    @SerializedName("comments") val comments: String,
    @SerializedName("replies") val replies: List<ReplyResponse>?
)
