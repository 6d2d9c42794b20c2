/*
 * Wraps the injected VideoReactionApi so that reading and posting a video's reaction each run
 * through safeApiCall from BaseApiResponse and come back as a NetworkResult.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.VideoReactionApi
import com.platform.mediacenter.data.model.VideoReactionResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject
import okhttp3.ResponseBody

class VideoReactionRepository @Inject constructor(
    private val api: VideoReactionApi
): BaseApiResponse(){

    suspend fun getVideoReaction(videosId: String): NetworkResult<VideoReactionResponse> {
        return safeApiCall {
            api.getVideoReaction(videosId)
        }
    }

    /**
     * Yields the raw ResponseBody, leaving any parsing of the reply to the caller.
     */
    suspend fun postVideoReaction(videosId: String,reactionType:String): NetworkResult<ResponseBody> {
        return safeApiCall {
            api.postVideoReaction(videosId,reactionType)
        }
    }

}
