/*
 * Exposes two independent home-screen feeds, content and metro lines, each filled by its own
 * method into its own flow.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.platform.mediacenter.data.model.home.HomeContentResponse
import com.platform.mediacenter.data.model.home.HomeMetroLinesResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.HomeRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class HomeViewModel @Inject constructor(private val repository: HomeRepository) :
    ViewModel() {


    /**
     * Both flows start as Loading and stay so until their own fetch method is called.
     */
    val homeContent: MutableStateFlow<NetworkResult<HomeContentResponse>> = MutableStateFlow(NetworkResult.Loading())
    val homeMetroLines: MutableStateFlow<NetworkResult<HomeMetroLinesResponse>> = MutableStateFlow(NetworkResult.Loading())

    suspend fun getHomeContent(){
        // launch returns at once, so callers resume before the response is emitted.
        viewModelScope.launch {
            homeContent.emit(repository.homeContent())
        }
    }

    suspend fun homeMetroLines() {
        // If called again while a request is running, whichever finishes last sets the flow.
        viewModelScope.launch {
            homeMetroLines.emit(repository.homeMetroLines())
        }
    }

}
