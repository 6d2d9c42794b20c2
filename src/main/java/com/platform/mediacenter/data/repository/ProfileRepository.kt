/*
 * Wraps ProfileApi's account calls in safeApiCall: phone login and code check, session check,
 * logout, reading and updating the user, and deactivation. Each returns a NetworkResult, so a 401
 * from any of them also sets the auth-dialog flag in Constants.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.ProfileApi
import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.model.login.UserResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileRepository @Inject constructor(
    private val api: ProfileApi
) : BaseApiResponse() {

    suspend fun loginPhone(phone: String): NetworkResult<BaseResponse> =
        safeApiCall { api.loginPhone(phone) }

    /**
     * Takes the phone again together with the code, so the caller must keep the phone used for
     * loginPhone until this call.
     */
    suspend fun verifyLogin(phone: String, code: String): NetworkResult<UserResponse> =
        safeApiCall { api.verifyLogin(phone, code) }

    suspend fun checkLogin(): NetworkResult<BaseResponse> = safeApiCall { api.checkLogin() }

    suspend fun logout(): NetworkResult<BaseResponse> = safeApiCall { api.logout() }

    suspend fun getUserData(userId: String): NetworkResult<UserResponse> =
        safeApiCall { api.getUserData(userId) }

    /**
     * The caller builds every RequestBody and the photo part. The five nullable ones are forwarded
     * as null when not given, and the API call receives them in this order.
     */
    suspend fun updateUser(
        userId: RequestBody,
        name: RequestBody,
        email: RequestBody,
        phone: RequestBody?,
        gender: RequestBody?,
        newPassword: RequestBody?,
        oldPassword: RequestBody?,
        photo: MultipartBody.Part?
    ): NetworkResult<UserResponse> = safeApiCall {
        api.updateUser(userId, name, email, phone, gender, newPassword, oldPassword, photo)
    }

    suspend fun deactivateAccount(userId: String, password: String, reason: String): NetworkResult<BaseResponse> =
        safeApiCall { api.deactivateAccount(userId, password, reason) }
}
