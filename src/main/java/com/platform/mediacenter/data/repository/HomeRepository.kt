/*
 * Supplies the two home-screen data sets, the main content and the metro lines. Each method makes
 * one independent HomeApi request wrapped in safeApiCall. The class holds no state between calls,
 * so the two can be called in any order.
 */
package com.platform.mediacenter.data.repository

import com.platform.mediacenter.data.api.HomeApi
import com.platform.mediacenter.data.model.home.HomeContentResponse
import com.platform.mediacenter.data.model.home.HomeMetroLinesResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.remote.NetworkResult
import javax.inject.Inject

class HomeRepository @Inject constructor(
    private val api : HomeApi
) : BaseApiResponse() {

    suspend fun homeContent(): NetworkResult<HomeContentResponse> {

        return safeApiCall {
            api.homeContent()
        }

    }

     suspend fun homeMetroLines(): NetworkResult<HomeMetroLinesResponse> {

        return safeApiCall {
            api.homeMetroLines()
        }

    }
}
