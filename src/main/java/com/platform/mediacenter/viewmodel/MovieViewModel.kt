/*
 * Supplies movie data to the UI in two ways: a paged list built from repeated repository calls,
 * and a single-page result held in a state flow. submitRequest sends a user's movie request and
 * then signals the UI through a one-shot toast flow.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.platform.mediacenter.data.model.movie.MovieResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.MovieRepository
import com.platform.mediacenter.data.source.BasePagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class MovieViewModel @Inject constructor(private val movieRepository: MovieRepository) : ViewModel() {

    /**
     * Requests pages of 20 items. Each new paging source maps a page number to that page's movie
     * list. cachedIn keeps the loaded pages for new collectors until viewModelScope is cancelled.
     */
    val moviesList: Flow<PagingData<MovieResponse.MovieResponseItem>> = Pager(
        config = PagingConfig(20),
        pagingSourceFactory = { BasePagingSource { page: Int -> movieRepository.getMovies(page).data ?: emptyList() } }
    ).flow.cachedIn(viewModelScope)

    val movieContent = MutableStateFlow<NetworkResult<MovieResponse>>(NetworkResult.Loading())
    /**
     * Has no replay, so a message emitted while nothing collects toastMessage is dropped.
     */
    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage: SharedFlow<String> = _toastMessage.asSharedFlow()

    fun getMoviesContent(page: Int) {
        viewModelScope.launch { movieContent.emit(movieRepository.getMovies(page)) }
    }

    fun submitRequest(name: String?, email: String?, movieName: String?, message: String?) {
        // The toast is emitted only after submitRequest returns.
        viewModelScope.launch {
            movieRepository.submitRequest(name, email, movieName, message)
            _toastMessage.emit("درخواست شما ثبت شد")
        }
    }
}
