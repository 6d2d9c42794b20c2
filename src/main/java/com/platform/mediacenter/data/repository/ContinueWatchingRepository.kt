/*
 * Reports playback progress for one title to the server through ContinueWatchingApi. The call runs
 * inside safeApiCall, so a network failure or an error status comes back as NetworkResult.Error
 * and never as a thrown exception.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.ContinueWatchingApi
import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject

class ContinueWatchingRepository @Inject constructor(
    private val api: ContinueWatchingApi
) : BaseApiResponse() {

    /** Sends the position that playback reached, so the title resumes there next time. */
    suspend fun updateContinueWatching(
        videoId: String,
        type: String,
        elapsedTime: Long,
        totalTime: Long,
        fileId: String
    ): NetworkResult<BaseResponse> = safeApiCall {
        // The five values go to the API in the order given; elapsedTime and totalTime are passed
        // unchanged, with no unit conversion or range check here.
        api.updateContinueWatching(videoId, type, elapsedTime, totalTime, fileId)
    }
}
