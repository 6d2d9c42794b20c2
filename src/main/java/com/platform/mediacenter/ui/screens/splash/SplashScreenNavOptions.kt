/*
 * Supplies navigation options that pop back to the Splash route, using SplashScreenPopUp so Splash
 * itself is removed too.
 */
package com.platform.mediacenter.ui.screens.splash

import androidx.navigation.NavOptionsBuilder
import com.platform.mediacenter.navigation.Screen

private object SplashScreenNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(Screen.Splash.route, SplashScreenPopUp)
    }
}
