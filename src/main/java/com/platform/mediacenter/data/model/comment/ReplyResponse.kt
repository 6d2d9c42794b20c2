package com.platform.mediacenter.data.model.comment

import com.google.gson.annotations.SerializedName

/** One reply under a comment. */
data class ReplyResponse(
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_img_url") val userImgUrl: String?,
    @SerializedName("comments") val comments: String
)
