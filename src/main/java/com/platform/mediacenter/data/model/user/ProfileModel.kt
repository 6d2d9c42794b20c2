package com.platform.mediacenter.data.model.user

import com.google.gson.annotations.SerializedName

/** Answer of the single-profile calls (get, edit, remove, switch, verify switch). */
data class ProfileModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("profile")
    val profile: Profile?
) {
    /** isDefault is the string "1" for the account's main profile, which cannot be removed. */
    data class Profile(
        @SerializedName("name")
        val name: String?,
        @SerializedName("age_group")
        val ageGroup: String?,
        @SerializedName("is_default")
        val isDefault: String?
    )
}
