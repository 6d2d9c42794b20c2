package com.platform.mediacenter.data.model.user

import com.google.gson.annotations.SerializedName

/** Answer of the single-profile calls (get, edit, remove, switch, verify switch). */
data class ProfileModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    /** The same form as a profile of the list (isDefault is "1" for the account's main profile). */
    @SerializedName("profile")
    val profile: UserProfileModel.Profiles?
)
