package com.platform.mediacenter.data.model.user

import com.google.gson.annotations.SerializedName

/** Answer of the profile list and add-profile calls. */
data class UserProfileModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("profiles")
    val profiles: List<Profiles>? = null
) {
    /** One profile of the account; isDefault is "1" for the main profile. */
    data class Profiles(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("age_group")
        val ageGroup: String?,
        @SerializedName("is_default")
        val isDefault: String?
    )
}
