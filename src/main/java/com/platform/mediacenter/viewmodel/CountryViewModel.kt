/*
 * Loads the country list for the UI. getAllCountry starts a coroutine that awaits the repository
 * and emits its NetworkResult into countryContent, which starts as Loading so collectors see a
 * loading state first.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.platform.mediacenter.data.model.country.CountryResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.CountryRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class CountryViewModel @Inject constructor(
    private val repository: CountryRepository
) : ViewModel() {

    /**
     * A StateFlow holds only the latest value and skips an emit equal to the current one.
     */
    val countryContent: MutableStateFlow<NetworkResult<CountryResponse>> =
        MutableStateFlow(NetworkResult.Loading())

    fun getAllCountry() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a request still
        // in flight then emits nothing.
        viewModelScope.launch {
            countryContent.emit(repository.getAllCountry())
        }
    }


}
