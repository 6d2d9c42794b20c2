/*
 * Composable that only renders PlanScreenHeader with the given navigation controller.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
private fun PurchasePlanScreenNewHeader(navController: NavHostController) {
    PlanScreenHeader(navController)
}
