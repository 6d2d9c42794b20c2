/*
 * Loads paged movie lists (all, by country id, by special genre id) and sends a title request.
 * Each call goes through safeApiCall, so failures come back as NetworkResult.Error.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.MovieApi
import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.model.movie.MovieResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject

class MovieRepository @Inject constructor(
    private val api: MovieApi
) : BaseApiResponse() {

    /**
     * page is forwarded unchanged; nothing here checks its range or treats an empty page
     * specially.
     */
    suspend fun getMovies(page: Int): NetworkResult<MovieResponse> =
        safeApiCall { api.getMovies(page) }

    suspend fun getMovieByCountryId(id: String, page: Int): NetworkResult<MovieResponse> =
        safeApiCall { api.getMovieByCountryId(id, page) }

    suspend fun getMovieBySpecialGenreId(id: String, page: Int): NetworkResult<MovieResponse> =
        safeApiCall { api.getMovieBySpecialGenreId(id, page) }

    /**
     * All four form values may be null and are passed on as they are.
     */
    suspend fun submitRequest(name: String?, email: String?, movieName: String?, message: String?): NetworkResult<BaseResponse> =
        safeApiCall { api.submitRequest(name, email, movieName, message) }
}
