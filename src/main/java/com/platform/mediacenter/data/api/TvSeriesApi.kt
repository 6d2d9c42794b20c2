package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.tvseries.TvSerisResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TvSeriesApi {
    @GET("v104/tvseries")
    suspend fun getSeries(@Query("page") page: Int) : Response<TvSerisResponse>

}
