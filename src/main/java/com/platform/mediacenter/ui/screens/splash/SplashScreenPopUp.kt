/*
 * Marks a popUpTo as inclusive, so the target destination is popped as well.
 */
package com.platform.mediacenter.ui.screens.splash

import androidx.navigation.PopUpToBuilder

internal object SplashScreenPopUp : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
