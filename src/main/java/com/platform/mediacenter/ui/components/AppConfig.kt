/*
 * Mirrors the user id, language, theme flag, access token and plan status held by
 * DataStoreViewModel into the global Constants fields, then hands the language and theme back to
 * the model.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel

@Composable
fun AppConfig(
    model: DataStoreViewModel = hiltViewModel()
) {
    GetDataStoreVariables(model = model)
}

@Composable
private fun GetDataStoreVariables(
    model: DataStoreViewModel
) {
    // collectAsState makes each new userId or language value recompose this function and refresh
    // Constants.
    val userId = model.userId.collectAsState()
    val userLanguage = model.userLanguage.collectAsState()
    Constants.IS_DARK_THEME = model.darkTheme
    Constants.USER_LANGUAGE = userLanguage.value ?: "fa"
    Constants.ACCESS_TOKEN = model.geAccessToken()
    Constants.ACTIVE_PLAN = model.userPlanStatus
    Constants.USER_ID = userId.value ?: ""

    model.saveUserLanguage(Constants.USER_LANGUAGE)
    model.darkTheme = Constants.IS_DARK_THEME
    model.userNotificationStatus
}
