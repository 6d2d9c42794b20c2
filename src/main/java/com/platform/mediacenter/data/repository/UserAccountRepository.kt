/*
 * Exposes profile operations for a user account as suspend functions. Each one passes its
 * arguments unchanged, in the same order, to the injected UserAccountApi inside safeApiCall from
 * BaseApiResponse. Every method returns a NetworkResult rather than the API's value directly, so
 * callers handle each outcome through that wrapper. The repository holds no state beyond the api
 * reference.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.UserAccountApi
import com.platform.mediacenter.data.model.user.ProfileModel
import com.platform.mediacenter.data.model.user.UserProfileModel
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject

class UserAccountRepository @Inject constructor(
    private val api: UserAccountApi
) : BaseApiResponse() {

    /**
     * Returns UserProfileModel, the same type as addProfile, whereas the other profile methods
     * return ProfileModel.
     */
    suspend fun getAllProfiles(
        userId: String,
    ): NetworkResult<UserProfileModel> {
        return safeApiCall {
            api.getProfiles(userId)
        }
    }

    suspend fun getProfile(
        userId: String,
        profileId: String,
    ): NetworkResult<ProfileModel> {
        return safeApiCall {
            api.getProfile(userId, profileId)
        }
    }

    suspend fun addProfile(
        userId: String,
        name: String,
        ageGroup: String
    ): NetworkResult<UserProfileModel> {
        return safeApiCall {
            api.addProfile(userId, name, ageGroup)
        }
    }

    /**
     * profileId comes last here, unlike the other methods, and is passed to the api in that same
     * last position.
     */
    suspend fun editProfile(
        userId: String,
        name: String,
        ageGroup: String,
        profileId: String
    ): NetworkResult<ProfileModel> {
        return safeApiCall {
            api.editProfile(userId, name, ageGroup, profileId)
        }
    }

    suspend fun removeProfile(
        userId: String,
        profileId: String
    ): NetworkResult<ProfileModel> {
        return safeApiCall {
            api.removeProfile(userId, profileId)
        }
    }

    suspend fun switchProfile(
        userId: String,
        profileId: String,
    ): NetworkResult<ProfileModel> {
        return safeApiCall {
            api.switchProfile(userId, profileId)
        }
    }

    /**
     * Takes the same ids as switchProfile plus verifyCode, which is forwarded as the third
     * argument.
     */
    suspend fun verifySwitchProfile(
        userId: String,
        profileId: String,
        verifyCode: String
    ): NetworkResult<ProfileModel> {
        return safeApiCall {
            api.verifySwitchProfile(userId, profileId, verifyCode)
        }
    }

}
