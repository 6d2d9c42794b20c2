/*
 * Declares a catalog query filtered by genre, star or sort order.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.search.CatalogResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GenreItemApi {
    /**
     * Every parameter defaults to null, and Retrofit leaves null query values out of the URL, so
     * callers set only the filters they need.
     */
    @GET("v105/catalog")
    suspend fun getSearchData(
        @Query("page") page: Int? = null,
        @Query("genre_id") genreId: String? = null,
        @Query("star_id") starId: String? = null,
        @Query("sort") sort: String? = null
    ): Response<CatalogResponse>
}
