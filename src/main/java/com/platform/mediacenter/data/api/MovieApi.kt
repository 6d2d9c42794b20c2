/*
 * Retrofit service for paged movie lists, covering the whole catalog or one filtered by country or
 * genre id, plus requests for missing titles. Page numbers go out as the "page" query parameter,
 * and each list body parses into MovieResponse.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.model.movie.MovieResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MovieApi {
    /**
     * The page number is sent unchanged, so the server decides which number is the first page.
     */
    @GET("v104/movies")
    suspend fun getMovies(@Query("page") page: Int): Response<MovieResponse>

    /**
     * id is a country id, such as CountryResponseItem.countryId.
     */
    @GET("v104/content_by_country_id")
    suspend fun getMovieByCountryId(@Query("id") id: String, @Query("page") page: Int): Response<MovieResponse>

    /**
     * id is a genre id, such as GenreDetailResponse.genreId.
     */
    @GET("v104/content_by_genre_id")
    suspend fun getMovieBySpecialGenreId(@Query("id") id: String, @Query("page") page: Int): Response<MovieResponse>

    /** A user's request for a title that the catalog lacks. */
    @FormUrlEncoded
    @POST("v104/submit_request")
    suspend fun submitRequest(
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("movie_name") movieName: String?,
        @Field("message") message: String?
    ): Response<BaseResponse>
}
