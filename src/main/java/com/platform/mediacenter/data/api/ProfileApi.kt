package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.model.login.UserResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Login by phone and SMS code, the login check, logout and the user's own profile. The access
 * token of a signed-in user travels in the header that NetworkModule adds.
 */
interface ProfileApi {
    /** Sends a login code by SMS to [phone]; a repeat sends a new code. */
    @FormUrlEncoded
    @POST("v104/login_phone")
    suspend fun loginPhone(@Field("phone") phone: String): Response<BaseResponse>

    /** Checks the code that was sent to [phone]; a right code returns the user and a token. */
    @FormUrlEncoded
    @POST("v104/verify_login")
    suspend fun verifyLogin(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Response<UserResponse>

    /** status "valid", or "invalid" past the device limit; HTTP 401/403 for a bad token. */
    @GET("v104/check_login")
    suspend fun checkLogin(): Response<BaseResponse>

    @GET("v104/logout")
    suspend fun logout(): Response<BaseResponse>

    @GET("v104/user_details")
    suspend fun getUserData(@Query("user_id") userId: String): Response<UserResponse>

    @Multipart
    @POST("v104/update_user")
    suspend fun updateUser(
        @Part("user_id") userId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("password") newPassword: RequestBody?,
        @Part("current_password") oldPassword: RequestBody?,
        @Part photo: MultipartBody.Part?
    ): Response<UserResponse>

    @FormUrlEncoded
    @POST("v104/deactivate_account")
    suspend fun deactivateAccount(
        @Field("user_id") userId: String,
        @Field("password") password: String,
        @Field("reason") reason: String
    ): Response<BaseResponse>
}
