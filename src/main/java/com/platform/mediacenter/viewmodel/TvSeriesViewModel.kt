/*
 * Serves TV series to the UI in two ways from the same repository call: a Paging 3 stream for
 * scrolling lists, and a StateFlow holding one page's result that starts as Loading.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.platform.mediacenter.data.model.tvseries.TvSerisResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.TvSeriesRepository
import com.platform.mediacenter.data.source.BasePagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TvSeriesViewModel @Inject constructor(
      private val repository: TvSeriesRepository
) : ViewModel() {

    val tvSeriesContent =
        MutableStateFlow<NetworkResult<TvSerisResponse>>(NetworkResult.Loading())

    val tvSeriesList = Pager(
        PagingConfig(pageSize = 20)
    ){
        // A page whose result has no data becomes an empty list instead of an error; cachedIn
        // shares loaded pages with every collector until the ViewModel is cleared.
        BasePagingSource { page -> repository.getSeries(page).data ?: emptyList() }
    }.flow.cachedIn(viewModelScope)

    fun getTvSeriesContent(page : Int) {
        viewModelScope.launch {
            tvSeriesContent.emit(repository.getSeries(page))
        }
    }
}
