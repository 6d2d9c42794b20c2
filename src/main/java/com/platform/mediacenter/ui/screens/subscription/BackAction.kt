package com.platform.mediacenter.ui.screens.subscription

import androidx.navigation.NavHostController

// Navigates back from the purchase screen.
internal class BackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // popBackStack returns false when there is nothing to pop; that result is ignored.
        navController.popBackStack()
    }
}
