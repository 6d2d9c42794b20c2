/*
 * Builds a paged stream of catalog search results for one set of filter values. The filters are
 * captured when the flow is built. Each time the Pager needs a source, it creates a new
 * BasePagingSource. That source's lambda takes a page number, calls SearchApi with it and the
 * filters, and returns the page's items as a list. An unsuccessful HTTP response throws instead of
 * returning items.
 */
package com.platform.mediacenter.data.repository

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.platform.mediacenter.data.api.SearchApi
import com.platform.mediacenter.data.model.search.CatalogResponse
import com.platform.mediacenter.data.remote.BaseApiResponse
import com.platform.mediacenter.data.source.BasePagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchRepository @Inject constructor(
    private val api: SearchApi
) : BaseApiResponse() {

    /**
     * Every filter is nullable and is passed to the API as given; the page number is the only
     * value supplied here.
     */
    fun getSearchPagingData(
        term: String?,
        type: String?,
        release: String?,
        rangeTo: String?,
        rangeFrom: String?,
        audioType: String?,
        genreIds: String?,
        genreId: String?,
        sort: String?,
        age: String?
    ): Flow<PagingData<CatalogResponse.Result.Item>> {

        Log.e(
            "REPOSITORY",
            "term=$term genreId=$genreId audioType=$audioType sort=$sort"
        )

        // Pages are requested 20 at a time, and rows that are not yet loaded get no null
        // placeholders.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                BasePagingSource { page ->

                    val response = api.getSearchData(
                        term,
                        page,
                        type,
                        release,
                        rangeTo,
                        rangeFrom,

                        // 🔥 Genre
                        genreId,      // single
                        genreIds,     // multiple

                        // 🔥 Audio
                        audioType,

                        // 🔥 Age
                        age,

                        // 🔥 Sort
                        sort
                    )

                    if (response.isSuccessful) {

                        // A missing result fails the page load
                        val items = response.body()?.result!!.items

                        Log.d(
                            "SEARCH_DEBUG",
                            "API SUCCESS -> Items found: ${items?.size ?: 0}"
                        )

                        Log.e(
                            "SEARCH_RAW",
                            Gson().toJson(response.body())
                        )

                        Log.e("SEARCH_ITEMS", Gson().toJson(response.body()?.result?.items))
                        // This is the lambda's result: null items become an empty list and null
                        // entries are dropped, so [a, null, b] yields [a, b].
                        items.orEmpty().filterNotNull()

                    } else {
                        Log.e(
                            "SEARCH_DEBUG",
                            "API ERROR -> Code: ${response.code()}, Message: ${response.message()}"
                        )
                        // Throws with the HTTP status message, so an unsuccessful response returns
                        // no items for that page.
                        throw Exception(response.message())
                    }
                }
            }
        ).flow
    }
}
