package com.platform.mediacenter.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * A PagingSource over a call that loads one page by its number, from 1. An empty page ends the
 * list; an exception from the call becomes a load error, which the list can retry.
 */
class BasePagingSource<T : Any>(
    private val loadPage: suspend (page: Int) -> List<T>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return try {
            val items = loadPage(page)
            LoadResult.Page(
                data = items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (items.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
