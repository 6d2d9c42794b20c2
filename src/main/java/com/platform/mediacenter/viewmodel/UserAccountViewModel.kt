/*
 * Loads and changes a user's profiles: each public method launches a coroutine in viewModelScope,
 * calls the repository with Constants.USER_ID and publishes what comes back. Reads go into two
 * StateFlows that start as Loading and keep only the latest result. Add, edit, remove and switch
 * actions send the returned message to the toast flow, and verifying a switch also sends a status.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.model.user.ProfileModel
import com.platform.mediacenter.data.model.user.UserProfileModel
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.UserAccountRepository
import com.platform.mediacenter.utils.Constants
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserAccountViewModel @Inject constructor(
    private val repository: UserAccountRepository
) : ViewModel() {

    /**
     * A collector sees Loading until the first result arrives, and each later call replaces the
     * value.
     */
    val profiles =
        MutableStateFlow<NetworkResult<UserProfileModel>>(NetworkResult.Loading())

    val profileData =
        MutableStateFlow<NetworkResult<ProfileModel>>(NetworkResult.Loading())

    /**
     * Neither shared flow has replay or a buffer, so emit waits for active collectors, and a
     * message sent while no collector is present is dropped.
     */
    private val _toastMessage = MutableSharedFlow<String>()
    val toastMessage: SharedFlow<String> = _toastMessage.asSharedFlow()
    private val _status = MutableSharedFlow<String>()
    val status: SharedFlow<String> = _status.asSharedFlow()

    fun getAllProfiles() {
        viewModelScope.launch {
            profiles.emit(repository.getAllProfiles(Constants.USER_ID))
        }
    }

    fun getProfileData(profileId: String) {
        viewModelScope.launch {
            profileData.emit(repository.getProfile(Constants.USER_ID, profileId))
        }
    }

    fun addProfile(name: String, ageGroup: String) {
        viewModelScope.launch {
            val data = repository.addProfile(Constants.USER_ID, name, ageGroup).data
            // When the result has no data, data?.message is null and toString gives the text
            // "null", which is still emitted.
            _toastMessage.emit(data?.message.toString())
        }
    }

    fun editProfile(name: String, ageGroup: String, profileId: String) {
        viewModelScope.launch {
            val data =
                repository.editProfile(Constants.USER_ID, name, ageGroup, profileId).data
            _toastMessage.emit(data?.message.toString())
        }
    }

    fun removeProfile(profileId: String) {
        viewModelScope.launch {
            val data =
                repository.removeProfile(Constants.USER_ID, profileId).data
            _toastMessage.emit(data?.message.toString())
        }
    }

    fun switchProfile(profileId: String) {
        viewModelScope.launch {
            val data =
                repository.switchProfile(Constants.USER_ID, profileId).data
            _toastMessage.emit(data?.message.toString())
        }
    }

    fun verifySwitchProfile(profileId: String,verifyCode: String) {
        viewModelScope.launch {
            val data =
                repository.verifySwitchProfile(Constants.USER_ID, profileId,verifyCode).data
                    ?: return@launch
            _toastMessage.emit(data.message.toString())
            // This is emitted after the toast, so a collector of both flows gets the message
            // first.
            _status.emit(data.status.toString())
        }
    }
}
