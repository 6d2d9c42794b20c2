/*
 * Retrofit service for a title's detail page. Each suspend method maps to one v104 endpoint under
 * the client's base URL and returns a Response, so callers must check the HTTP status and body
 * themselves. GET methods send their values as query parameters, and the FormUrlEncoded POSTs send
 * them as form fields. Retrofit leaves out a null query or field value, so the nullable parameters
 * may be dropped from the request. The methods split into reads (details, comments, favourite
 * status, gallery) and writes (comment, reply, favourite add and remove, rating, report).
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.model.comment.CommentsResponse
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A title's details, its comments and replies, favourite, rating, report and gallery. */
interface DetailApi {
    /**
     * type and id together select the title, and both are needed to tell which kind of item id
     * refers to.
     */
    @GET("v104/single_details")
    suspend fun getSingleDetails(
        @Query("type") type: String?,
        @Query("id") id: String?
    ): Response<SingleDetailResponseV105>

    /**
     * The body is a bare JSON array of top-level comments, each with its replies.
     */
    @GET("v104/all_comments")
    suspend fun getAllComments(@Query("videos_id") videoId: String?): Response<List<CommentsResponse>>

    @FormUrlEncoded
    @POST("v104/comments")
    suspend fun postComment(
        @Field("videos_id") videoId: String?,
        @Field("comment") comment: String?
    ): Response<BaseResponse>

    /**
     * A reply is keyed by its parent comment's id, not by the video.
     */
    @FormUrlEncoded
    @POST("v104/add_reply")
    suspend fun postReply(
        @Field("comments_id") commentId: String,
        @Field("comment") comment: String
    ): Response<BaseResponse>

    /** status "success" when the title is in the user's favourites. */
    @GET("v104/verify_favorite_list")
    suspend fun getFavoriteStatus(
        @Query("user_id") userId: String,
        @Query("videos_id") videoId: String?
    ): Response<BaseResponse>

    /**
     * Adding and removing a favourite are separate endpoints; getFavoriteStatus reports which
     * state applies.
     */
    @FormUrlEncoded
    @POST("v104/add_favorite")
    suspend fun addToFavorite(
        @Field("user_id") userId: String,
        @Field("videos_id") videoId: String?
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("v104/remove_favorite")
    suspend fun removeFavorite(
        @Field("user_id") userId: String,
        @Field("videos_id") videoId: String?
    ): Response<BaseResponse>

    /**
     * The rating goes as a string form field.
     */
    @FormUrlEncoded
    @POST("v104/rate")
    suspend fun ratingVideo(
        @Field("user_id") userId: String,
        @Field("videos_id") videoId: String?,
        @Field("rate") rate: String
    ): Response<BaseResponse>

    /**
     * The title id goes under the field name "id". The video, audio and subtitle values describe
     * which parts are reported.
     */
    @FormUrlEncoded
    @POST("v104/submit_report")
    suspend fun submitReport(
        @Field("type") type: String?,
        @Field("id") videoId: String?,
        @Field("video") video: String?,
        @Field("audio") audio: String?,
        @Field("subtitle") subtitle: String?,
        @Field("message") message: String?
    ): Response<BaseResponse>

    /**
     * The reply parses straight into the nested Gallery type of the detail model.
     */
    @GET("v104/video_gallery")
    suspend fun getVideosImages(@Query("videos_id") videoId: String?): Response<SingleDetailResponseV105.Gallery>
}
