/*
 * Fetches one page of TV series by number, with safeApiCall from BaseApiResponse wrapping the
 * outcome in a NetworkResult.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.TvSeriesApi
import com.platform.mediacenter.data.model.tvseries.TvSerisResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject

class TvSeriesRepository @Inject constructor(
    private val api: TvSeriesApi
) : BaseApiResponse() {

    /**
     * The page number goes to the API unchanged, with no range check.
     */
    suspend fun getSeries(page: Int): NetworkResult<TvSerisResponse> =
        safeApiCall { api.getSeries(page) }
}
