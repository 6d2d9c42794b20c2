/*
 * Declares a paged Retrofit GET for a user's favourites, returned as a bare list of Movie rather
 * than a wrapper object.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.Movie
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FavouriteApi {
    @GET("v104/favorite")
    suspend fun getFavoriteList(@Query("user_id") userId: String,
                                @Query("page") page: Int): Response<List<Movie>>
}
