/*
 * Declares a Retrofit GET that returns every genre in one GenreResponse.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.genre.GenreResponse
import retrofit2.Response
import retrofit2.http.GET

interface GenreApi {
    @GET("v104/all_genre")
    suspend fun getGenre(): Response<GenreResponse>
}
