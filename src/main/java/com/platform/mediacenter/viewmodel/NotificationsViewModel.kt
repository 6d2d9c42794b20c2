/*
 * Loads notifications for a user and profile into a state flow that screens observe. Each call
 * launches a repository fetch and replaces content with its result. Overlapping calls can finish
 * in any order, and the last one to finish wins.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.platform.mediacenter.data.model.notification.NotificationsModel
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val repository: NotificationRepository
) : ViewModel() {
    val content = MutableStateFlow<NetworkResult<NotificationsModel>>(NetworkResult.Loading())

    /**
     * Returns once the fetch is launched. The getNotifications result for both ids reaches content
     * later, which starts as Loading.
     */
    suspend fun getNotifications(userId: String, profileId: String) {
        // Running in viewModelScope ties the fetch to this view model, so it is cancelled when the
        // view model is cleared rather than when the caller's coroutine ends.
        viewModelScope.launch {
            content.emit(repository.getNotifications(userId, profileId))
        }
    }

}
