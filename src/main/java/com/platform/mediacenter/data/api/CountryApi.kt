/*
 * Declares a Retrofit GET that fetches the full country list as one CountryResponse.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.country.CountryResponse
import retrofit2.Response
import retrofit2.http.GET

interface CountryApi {
    @GET("v104/all_country")
    suspend fun getAllCountry() : Response<CountryResponse>
}
