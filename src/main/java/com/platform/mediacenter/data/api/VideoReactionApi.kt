/*
 * Declares a POST and a GET on the same video_reaction path: one records a reaction to a video,
 * the other reads reactions back.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.VideoReactionResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VideoReactionApi {
    /**
     * The POST returns a raw ResponseBody with no model parsed, which callers must close.
     */
    @FormUrlEncoded
    @POST("v104/video_reaction")
    suspend fun postVideoReaction(
        @Field("videos_id") videosId: String,
        @Field("reaction_type") reactionType: String
    ): Response<ResponseBody>
    @GET("v104/video_reaction")
    suspend fun getVideoReaction(@Query("videos_id") videosId: String): Response<VideoReactionResponse>
}
