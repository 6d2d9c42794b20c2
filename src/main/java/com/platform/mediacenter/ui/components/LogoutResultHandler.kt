/*
 * Builds a suspending callback for the logout network result that clears the stored session on
 * success and restarts MainActivity. Any non-Success result is ignored, so the dialog stays open.
 */
package com.platform.mediacenter.ui.components

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.platform.mediacenter.MainActivity
import com.platform.mediacenter.data.model.BaseResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import kotlinx.coroutines.delay

internal fun LogoutResultHandler(
    openDialog: MutableState<Boolean>,
    dataStoreViewModel: DataStoreViewModel,
    activity: MainActivity,
): suspend (result: NetworkResult<BaseResponse>) -> Unit =
    {
        if (it is NetworkResult.Success) {
            // The dialog is closed first, before the stored values are reset and the delay starts.
            openDialog.value = false
            dataStoreViewModel.saveUserLoginStatus(isUserLoggedIn = false)
            dataStoreViewModel.saveUserPlanStatus(isUserPlanActive = false)
            dataStoreViewModel.saveUserId(userId = "")
            dataStoreViewModel.saveAccessToken(accessTokenResp = "")
            dataStoreViewModel.saveUserAge(userAge = "all")
            dataStoreViewModel.saveProfileID(profileID = "")
            // This suspends for two seconds, so the handler must run in a coroutine, and the
            // restart waits for it.
            delay(2000L)
            // Launching a fresh MainActivity and finishing this one rebuilds the UI from the reset
            // stored values.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
