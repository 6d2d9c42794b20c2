/*
 * Builds a paged stream of catalog items filtered by genre, star and sort order. A Pager drives
 * BasePagingSource, whose lambda is called with a page number, queries GenreItemApi and returns
 * that page's items. Callers collect the resulting Flow of PagingData.
 */
package com.platform.mediacenter.data.repository

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.platform.mediacenter.data.api.GenreItemApi
import com.platform.mediacenter.data.model.search.CatalogResponse
import com.platform.mediacenter.data.source.BasePagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GenreItemRepository @Inject constructor(

    val api : GenreItemApi
){
       fun getSearchPagingData(
           genreId: String,
           starId: String,
           sort: String
       ): Flow<PagingData<CatalogResponse.Result.Item>> {

           // Pages hold 20 items and placeholders are off, so the list only grows as pages load.
           // The factory builds a fresh BasePagingSource each time the Pager asks for one.
           return Pager(
               config = PagingConfig(
                   pageSize = 20,
                   enablePlaceholders = false
               ),
               pagingSourceFactory = {

                   BasePagingSource { page ->

                       val response = api.getSearchData(
                           page,
                           genreId,
                           starId,
                           sort
                       )
                       // A non-success HTTP status becomes an exception that carries the response
                       // message, so no items are returned for that page.
                       if (!response.isSuccessful) {
                           Log.e("SEARCH_DEBUG", "API ERROR -> Code: ${response.code()}, Message: ${response.message()}")
                           throw Exception(response.message())
                       }
                       val items = response.body()?.result!!.items
                       Log.d("SEARCH_DEBUG", "API SUCCESS -> Items found: ${items?.size ?: 0}")
                       Log.e("SEARCH_RAW",Gson().toJson(response.body()))
                       Log.e("SEARCH_ITEMS",Gson().toJson(response.body()?.result?.items))
                       // A null items list becomes an empty page, and null entries are dropped.
                       // For example, a list of 3 items with one null yields 2.
                       items
                           ?.filterNotNull()
                           ?: emptyList()
                   }
               }
           ).flow
       }

}
