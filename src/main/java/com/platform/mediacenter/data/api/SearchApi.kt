package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.search.CatalogResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    /**
     * Every null argument is dropped from the URL. Both genre_id and genre_ids exist, so set the
     * one you mean.
     */
    @GET("v105/catalog")
    suspend fun getSearchData(
        @Query("term") term :String?,
        @Query("page") page: Int? = null,
        @Query("type") type: String? = null,
        @Query("release") release: String? = null,
        @Query("release_to") rangeTo: String? = null,
        @Query("release_from") rangeFrom: String? = null,
        @Query("genre_id") genreId: String? = null,
        @Query("genre_ids") genreIds: String? = null,
        @Query("audio_type") audioType: String? = null,
        @Query("age_group") age: String? = null,
        @Query("sort") sort: String? = null

    ): Response<CatalogResponse>
}
