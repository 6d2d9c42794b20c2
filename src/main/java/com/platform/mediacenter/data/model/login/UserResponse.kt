package com.platform.mediacenter.data.model.login

import com.google.gson.annotations.SerializedName

/** The signed-in user, as the login and the user-details calls return it. */
data class UserResponse(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("join_date")
    val joinDate: String? = null,
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("profile_id")
    val profileId: String? = null,
    @SerializedName("age_group")
    val ageGroup: String? = null,
    @SerializedName("watch_hours")
    val watchHours: Int? = null
)
