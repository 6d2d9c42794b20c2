package com.platform.mediacenter.data.model.user

import com.google.gson.annotations.SerializedName

/** Answer of the profile list and add-profile calls. */
data class UserProfileModel(
    @SerializedName("message")
    val message: String?
) {
    /** One profile of the account; no field of it is read yet. */
    class Profiles
}
