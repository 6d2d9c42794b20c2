/*
 * Keeps the latest live TV result in a state flow that starts at Loading. getLiveTvContent
 * launches the repository call in viewModelScope and replaces that value with whatever result
 * comes back.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.model.tv.LiveTvResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.LiveTvRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class LiveTvViewModel @Inject constructor(
    private val repository: LiveTvRepository
) : ViewModel() {

    val liveTvContent = MutableStateFlow<NetworkResult<LiveTvResponse>>(NetworkResult.Loading())

    /**
     * Nothing inside suspends. The function returns as soon as the coroutine is launched, before
     * any result arrives.
     */
    suspend fun getLiveTvContent() {
        viewModelScope.launch {
            liveTvContent.emit(repository.getLiveTv())
        }
    }
}
