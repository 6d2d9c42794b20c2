/*
 * Declares two Retrofit GETs for the home screen that take no arguments: its main content and its
 * metro lines, each with its own response type.
 */
package com.platform.mediacenter.data.api

import com.platform.mediacenter.data.model.home.HomeContentResponse
import com.platform.mediacenter.data.model.home.HomeMetroLinesResponse
import retrofit2.Response
import retrofit2.http.GET

interface HomeApi {
    @GET("v104/home_content_for_android")
    suspend fun homeContent(
    ): Response<HomeContentResponse>

    @GET("v104/home_metro_lines")
    suspend fun homeMetroLines(
    ): Response<HomeMetroLinesResponse>
}
