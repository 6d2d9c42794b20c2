/*
 * Routes the splash screen on a login-check result: valid goes to Movie or Home, invalid to
 * Devices, and 401 or 403 open the unauthorized dialog, with 401 also clearing the stored session.
 * Each navigation pops Splash inclusively.
 */
package com.platform.mediacenter.ui.screens.splash

import androidx.navigation.NavHostController
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun handleSplashResult(
    result: String?,
    dataStoreViewModel: DataStoreViewModel,
    navController: NavHostController,
    scope: CoroutineScope,
    viewModel: ProfileViewModel
) {
    // first() suspends for one age value; the profile ID is copied into the shared constant for
    // every result, even null or unmatched ones, which navigate nowhere.
    val userAge = dataStoreViewModel.userAge.first()
    Constants.USER_PROFILE_ID = dataStoreViewModel.profileID

    when (result) {

        "valid" -> {
            // Any age but "all", the value reset on 401, opens Movie.
            if (userAge != "all") {
                navController.navigate(Screen.Movie.route) {
                    popUpTo(Screen.Splash.route) {
                        inclusive = true
                    }
                }
            } else {
                navController.navigate(Screen.Home.route) {
                    popUpTo(Screen.Splash.route) {
                        inclusive = true
                    }
                }
            }
        }

        "invalid" -> {
            navController.navigate(Screen.Devices.withArg("1")) {
                popUpTo(Screen.Splash.route) {
                    inclusive = true
                }
            }
        }

        "401" -> {
            openUnauthorizedDialogState.value = true
            // Launched so this function returns without waiting for logout and the stored-value
            // resets.
            scope.launch {
                viewModel.logoutUser()
                dataStoreViewModel.saveUserLoginStatus(false)
                dataStoreViewModel.saveUserPlanStatus(false)
                dataStoreViewModel.saveUserId("")
                dataStoreViewModel.saveAccessToken("")
                dataStoreViewModel.saveUserAge("all")
                dataStoreViewModel.saveProfileID("")
            }
        }

        "403" -> {
            openUnauthorizedDialogState.value = true
        }
    }
}
