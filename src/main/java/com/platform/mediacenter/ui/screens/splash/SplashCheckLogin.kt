/*
 * Re-checks a saved login through the profile view model, but only when the stored login status is
 * true.
 */
package com.platform.mediacenter.ui.screens.splash

import android.util.Log
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.ProfileViewModel

internal suspend fun checkSavedLogin(
    dataStoreViewModel: DataStoreViewModel,
    viewModel: ProfileViewModel
) {
    // Any thrown exception is logged, not rethrown, so the caller goes on.
    runCatching {
        if (dataStoreViewModel.userLoginStatus) {
            viewModel.checkLoginValid()
        }
    }.onFailure { Log.e("Splash", "Error checking login", it) }
}
