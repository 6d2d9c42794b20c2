/*
 * Gives DetailViewModel the title-page calls of DetailApi: details, comments and replies, favorite
 * status and toggling, rating, problem reports and the gallery. Every argument is forwarded
 * unchanged, nullable ones included, so the API and the server decide what a null id or type
 * means.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.DetailApi
import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.model.comment.CommentsResponse
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject
import retrofit2.Response

/**
 * The calls of DetailViewModel. Those whose caller reads the HTTP response itself return it as it
 * is; the rest are wrapped by safeApiCall.
 */
class DetailRepository @Inject constructor(
    private val api: DetailApi
) : BaseApiResponse() {

    /**
     * A non-2xx status or a null body gives NetworkResult.Error carrying the server's "message" or
     * the status line; a 401 also sets the shared auth-dialog flag.
     */
    suspend fun getSingleDetails(type: String?, id: String?): NetworkResult<SingleDetailResponseV105> =
        safeApiCall { api.getSingleDetails(type, id) }

    /**
     * An empty comment list is still a Success, because safeApiCall counts only a null body as an
     * error.
     */
    suspend fun getAllComments(videoId: String?): NetworkResult<List<CommentsResponse>> =
        safeApiCall { api.getAllComments(videoId) }

    suspend fun postComment(videoId: String?, comment: String?): NetworkResult<BaseResponse> =
        safeApiCall { api.postComment(videoId, comment) }

    suspend fun postReply(parentCommentId: String, replyText: String): NetworkResult<BaseResponse> =
        safeApiCall { api.postReply(parentCommentId, replyText) }

    suspend fun getFavoriteStatus(userId: String, videoId: String?): NetworkResult<BaseResponse> =
        safeApiCall { api.getFavoriteStatus(userId, videoId) }

    /**
     * Not wrapped, so an IOException from this call reaches the caller, and a 401 here leaves
     * Constants.ERROR_MESSAGE unchanged; removeFavorite behaves the same way.
     */
    suspend fun addToFavorite(userId: String, videoId: String?): Response<BaseResponse> =
        api.addToFavorite(userId, videoId)

    suspend fun removeFavorite(userId: String, videoId: String?): Response<BaseResponse> =
        api.removeFavorite(userId, videoId)

    /**
     * rate goes out as a string, and nothing here checks its range.
     */
    suspend fun ratingVideo(userId: String, videoId: String?, rate: String): NetworkResult<BaseResponse> =
        safeApiCall { api.ratingVideo(userId, videoId, rate) }

    /**
     * Like the favorite toggles, this returns the raw Response, so the caller decides what counts
     * as a successful report.
     */
    suspend fun submitReport(
        type: String?,
        videoId: String?,
        video: String?,
        audio: String?,
        subtitle: String?,
        message: String?
    ): Response<BaseResponse> = api.submitReport(type, videoId, video, audio, subtitle, message)

    /**
     * Returns only the Gallery part of the details model, also as a raw Response.
     */
    suspend fun getVideosImages(videoId: String?): Response<SingleDetailResponseV105.Gallery> =
        api.getVideosImages(videoId)
}
