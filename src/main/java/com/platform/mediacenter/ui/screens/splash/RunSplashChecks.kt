package com.platform.mediacenter.ui.screens.splash

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import kotlinx.coroutines.delay

/**
 * Splash pipeline: connectivity gate -> stored preference reads -> connection dialog, error dialog,
 * rules dialog, or Home navigation based on `acceptRules`, `BASE_URL`, and the login status.
 */
internal suspend fun runSplashChecks(
    openConnectionDialog: MutableState<MutableState<Boolean>>,
    acceptRules: MutableState<Boolean?>,
    dataStoreViewModel: DataStoreViewModel,
    openErrorDialog: MutableState<MutableState<Boolean>>,
    navController: androidx.navigation.NavHostController,
    openRulesDialog: MutableState<MutableState<Boolean>>,
    isConnected: State<Boolean>,
    isBaseUrlReady: MutableState<Boolean>
) {
    // Without a connection only the connection dialog opens and no stored value is read.
    if (!isConnected.value) {
        openConnectionDialog.value.value = true
        return
    }

    // Read acceptRules; a failed read shows the error dialog and leaves it unset
    acceptRules.value = try {
        dataStoreViewModel.getAcceptRules()
    } catch (e: Exception) {
        Log.e("SplashScreen", "Failed to read acceptRules", e)
        openErrorDialog.value.value = true
        null
    }

    // Wait up to 20 * 500 ms for BASE_URL to be configured
    var attempts = 0
    // Polls at most 20 times every 500 ms, about 10 s in total, and stops early once BASE_URL
    // starts with http.
    while (attempts < 20 && !Constants.BASE_URL.startsWith("http")) {
        delay(500)
        attempts++
        Log.d("SplashScreen", "Waiting for BASE_URL, attempt: $attempts")
    }

    // Checked again because the loop can also end by running out of attempts.
    isBaseUrlReady.value = Constants.BASE_URL.startsWith("http")

    // A null acceptRules from a failed read matches no branch, so only the error dialog set
    // earlier stays open.
    if (acceptRules.value == true && isBaseUrlReady.value) {
        val isLogin = try {
            dataStoreViewModel.getUserLoginStatus()
        } catch (e: Exception) {
            false
        }
        if (!isLogin) {
            navController.navigate(Screen.Home.route) {
                // Clears the whole back stack so Back cannot return to the splash.
                popUpTo(0) { inclusive = true }
            }
        }
    } else if (acceptRules.value == true && !isBaseUrlReady.value) {
        Log.e("SplashScreen", "Invalid BASE_URL: ${Constants.BASE_URL}")
        openErrorDialog.value.value = true
    } else if (acceptRules.value == false) {
        openRulesDialog.value.value = true
    }
}
