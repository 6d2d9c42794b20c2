/*
 * Holds search hits, read from key items by field name, plus optional Pagination.
 */
package com.platform.mediacenter.data.model.search

import com.google.gson.annotations.SerializedName

data class SearchResult(
    val items: List<CatalogResponse.Result.Item>?,
    @SerializedName("pagination") val pagination: Pagination?
)
