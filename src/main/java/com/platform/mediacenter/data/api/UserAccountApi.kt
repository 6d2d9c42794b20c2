/*
 * Declares Retrofit calls for managing profiles under one account: listing, reading, switching,
 * editing, removing, verifying a switch, and adding. Every call carries the account's id in a
 * user-id header, and all but the list call post form fields. Listing and adding return a
 * UserProfileModel; the other calls return a single ProfileModel.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.user.ProfileModel
import com.platform.mediacenter.data.model.user.UserProfileModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface UserAccountApi {

    /**
     * This POST has no form fields, so the user-id header is the only input.
     */
    @POST("v103/get_profiles")
    suspend fun getProfiles(
        @Header("user-id") userId: String
    ): Response<UserProfileModel>
    @FormUrlEncoded
    @POST("v103/get_profile")
    suspend fun getProfile(
        @Header("user-id") userId: String,
        @Field("profile_id") profileId: String
    ): Response<ProfileModel>
    @FormUrlEncoded
    @POST("v103/switch_profile")
    suspend fun switchProfile(
        @Header("user-id") userId: String,
        @Field("profile_id") profileId: String
    ): Response<ProfileModel>
    @FormUrlEncoded
    @POST("v103/edit_profile")
    suspend fun editProfile(
        @Header("user-id") userId: String,
        @Field("name") name: String,
        @Field("age_group") ageGroup: String,
        @Field("profile_id") profileId: String
    ): Response<ProfileModel>
    @FormUrlEncoded
    @POST("v103/remove_profile")
    suspend fun removeProfile(
        @Header("user-id") userId: String,
        @Field("profile_id") profileId: String
    ): Response<ProfileModel>
    /**
     * Sends verify_code along with the profile id, with the same header and fields as
     * switchProfile otherwise.
     */
    @FormUrlEncoded
    @POST("v103/verify_switch_profile")
    suspend fun verifySwitchProfile(
        @Header("user-id") userId: String,
        @Field("profile_id") profileId: String,
        @Field("verify_code") verifyCode: String
    ): Response<ProfileModel>
    /**
     * Unlike the other calls here, it sits under the v104 prefix and returns the profile list
     * model rather than one profile.
     */
    @FormUrlEncoded
    @POST("v104/add_profile")
    suspend fun addProfile(
        @Header("user-id") userId: String,
        @Field("name") name: String,
        @Field("age_group") ageGroup: String
    ): Response<UserProfileModel>


}
