/*
 * Declares Retrofit GETs for live TV: all channels grouped by category, and a paged list of
 * featured channels.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.tv.LiveTvResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveTvApi {
    @GET("v104/all_tv_channel_by_category")
    suspend fun getLiveTv(
    ): Response<LiveTvResponse>

    /**
     * The featured list reuses the nested Channel type from LiveTvResponse, so a change to that
     * type affects both calls.
     */
    @GET("v104/featured_tv_channel")
    suspend fun getFeaturedTV(
        @Query("page") page: Int
    ): Response<List<LiveTvResponse.LiveTvResponseItem.Channel>>
}
