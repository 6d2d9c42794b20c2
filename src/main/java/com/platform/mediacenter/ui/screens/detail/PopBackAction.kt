/*
 * Back-button handler that pops the current destination off the NavHostController's back stack.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.navigation.NavHostController

class PopBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
