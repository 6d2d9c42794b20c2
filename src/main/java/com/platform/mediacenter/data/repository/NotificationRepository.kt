/*
 * Fetches notifications for a user and profile by forwarding to NotificationApi inside the
 * inherited safeApiCall.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.NotificationApi
import com.platform.mediacenter.data.remote.BaseApiResponse
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val api: NotificationApi
):BaseApiResponse() {

    /**
     * The API receives the arguments in reverse order: profileId first, then userId.
     */
    suspend fun getNotifications(userId: String ,profileId: String) =  safeApiCall { api.getNotifications(profileId,userId) }

}
