package com.platform.mediacenter.data.model.login

import android.net.Uri

/** What the profile form sends; imageUrl is the picked photo, sent as a multipart part. */
data class UpdateUserReq(
    val email: String,
    val gender: String,
    val imageUrl: Uri?,
    val name: String,
    val phone: String,
    val newPassword: String,
    val oldPassword: String
)
