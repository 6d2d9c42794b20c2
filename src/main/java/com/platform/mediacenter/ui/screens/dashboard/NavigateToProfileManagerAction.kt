/*
 * Navigates to the profile manager screen by its plain route, with no arguments, when invoked.
 */
package com.platform.mediacenter.ui.screens.dashboard

import androidx.navigation.NavController
import com.platform.mediacenter.navigation.Screen

internal class NavigateToProfileManagerAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.navigate(Screen.ProfileManager.route)
    }
}
