/*
 * Fetches the full country list through CountryApi, wrapped by safeApiCall, so a failed call gives
 * NetworkResult.Error rather than throwing.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.CountryApi
import com.platform.mediacenter.data.model.country.CountryResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject

class CountryRepository @Inject constructor(
    private val api: CountryApi
) : BaseApiResponse() {

    suspend fun getAllCountry(): NetworkResult<CountryResponse> = safeApiCall { api.getAllCountry() }
}
