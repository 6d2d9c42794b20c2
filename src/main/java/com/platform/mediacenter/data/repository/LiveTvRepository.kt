/*
 * Forwards live TV and page-numbered featured TV requests to LiveTvApi, wrapping each call in the
 * inherited safeApiCall.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.LiveTvApi
import com.platform.mediacenter.data.remote.BaseApiResponse
import javax.inject.Inject

class LiveTvRepository @Inject constructor(
    private val api: LiveTvApi,
) : BaseApiResponse() {


    suspend fun getLiveTv() = safeApiCall {
        api.getLiveTv()
    }
    /**
     * The page is passed to the API unchanged, with no range check here.
     */
    suspend fun getFeaturedTV(page: Int) = safeApiCall {
        api.getFeaturedTV(page)
    }
}
