/*
 * Loads one page of favourite movies for the fixed Constants.USER_ID and publishes the result
 * through favoriteList.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.platform.mediacenter.data.model.Movie
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.FavouriteRepository
import com.platform.mediacenter.utils.Constants

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class FavoriteViewModel @Inject constructor(private val repository: FavouriteRepository):ViewModel() {

    /**
     * Starts as Loading; later calls never reset it, so the previous page stays until the new
     * result replaces it.
     */
    val favoriteList : MutableStateFlow<NetworkResult<List<Movie>>> = MutableStateFlow(NetworkResult.Loading())

    suspend fun getFavoriteList(page: Int){
        // Returns at once; the fetch runs in viewModelScope and is cancelled along with the
        // ViewModel.
        viewModelScope.launch {
            favoriteList.emit(repository.getFavoriteList(Constants.USER_ID, page))
        }
    }
}
