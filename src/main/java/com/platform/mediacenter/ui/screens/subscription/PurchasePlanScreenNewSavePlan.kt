/*
 * Suspending helper that saves Constants.ACTIVE_PLAN as the user's plan status, so it must run in
 * a coroutine.
 */
package com.platform.mediacenter.ui.screens.subscription

import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.DataStoreViewModel

private suspend fun savePlanStatus(
    dataStoreViewModel: DataStoreViewModel
) {
    dataStoreViewModel.saveUserPlanStatus(Constants.ACTIVE_PLAN)
}
