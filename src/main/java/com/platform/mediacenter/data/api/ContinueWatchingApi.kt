/*
 * Declares a Retrofit form POST that reports playback progress for a video to the server.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ContinueWatchingApi {
    /**
     * The answer is wrapped in Response, so an HTTP error comes back as an unsuccessful response
     * rather than a thrown exception.
     */
    @FormUrlEncoded
    @POST("v104/update_watched_video")
    suspend fun updateContinueWatching(
        @Field("videos_id") videoId: String,
        @Field("type") type: String,
        @Field("elapsed_time") elapsedTime: Long,
        @Field("total_time") totalTime: Long,
        @Field("file_id") fileId: String
    ): Response<BaseResponse>
}
