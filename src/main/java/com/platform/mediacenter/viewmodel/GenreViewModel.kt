/*
 * Fetches the genre list on demand and publishes the repository's result through genreContent.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.platform.mediacenter.data.model.genre.GenreResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.GenreRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class GenreViewModel @Inject constructor(private val repository: GenreRepository) : ViewModel() {


    /**
     * Holds Loading until the first fetch completes; each call then replaces it with the newest
     * result.
     */
    val genreContent : MutableStateFlow<NetworkResult<GenreResponse>> = MutableStateFlow(NetworkResult.Loading())

    //Genre
    fun getGenre(){
        // getGenre returns before the request finishes, so results arrive only through the flow.
        viewModelScope.launch {
            genreContent.emit(repository.getGenre())
        }
    }
}
