/*
 * Navigates to the devices screen, passing the fixed argument "0" through Screen.Devices.withArg.
 */
package com.platform.mediacenter.ui.screens.dashboard

import androidx.navigation.NavController
import com.platform.mediacenter.navigation.Screen

internal class NavigateToDevicesAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.navigate(Screen.Devices.withArg("0"))
    }
}
