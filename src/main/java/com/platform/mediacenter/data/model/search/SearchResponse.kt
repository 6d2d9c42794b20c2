/*
 * Wraps a search reply whose payload, possibly null, sits under key result.
 */
package com.platform.mediacenter.data.model.search

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("result") val result: SearchResult?
)
