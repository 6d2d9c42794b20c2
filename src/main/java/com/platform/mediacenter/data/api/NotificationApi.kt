/*
 * Declares a Retrofit GET for a user's notifications.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.notification.NotificationsModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NotificationApi {
    /**
     * The profile id travels in a header named profile_id, while the user id goes in the query
     * string.
     */
    @GET("v104/get_notifications")
    suspend fun getNotifications(
        @Header("profile_id") profileIdHeader: String,
        @Query ("user_id") userId: String
    ): Response<NotificationsModel>
}
