/*
 * Stores the shared Constants.ACTIVE_PLAN flag as the user's plan status through the data store
 * view model.
 */
package com.platform.mediacenter.ui.screens.splash

import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel

internal suspend fun saveActivePlan(dataStoreViewModel: DataStoreViewModel) {
    dataStoreViewModel.saveUserPlanStatus(Constants.ACTIVE_PLAN)
}
