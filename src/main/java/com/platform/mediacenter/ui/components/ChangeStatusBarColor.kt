/*
 * Sets the status bar color from the current navigation route: white on the splash route,
 * otherwise a color that depends on the light or dark theme.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.theme.blackWindowLight
import com.platform.mediacenter.ui.theme.colorAccent

@Composable
fun ChangeStatusBarColor(
    navController: NavHostController
) {
    // Reading the back stack as state recomposes this function on every navigation, so the color
    // follows route changes.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val systemUiController = rememberSystemUiController()
    val isLightTheme = MaterialTheme.colors.isLight
    val currentBackStack = navBackStackEntry?.destination?.route
    if (currentBackStack == Screen.Splash.route) {
                // Keyed on Unit, this runs once while the splash route stays in composition, not
                // on each recomposition.
                LaunchedEffect(key1 = Unit) {
                    systemUiController.setStatusBarColor(
                        color = Color.White
                    )
                }
    } else {
        // SideEffect reapplies the themed color after every successful recomposition.
        SideEffect {
            systemUiController.setStatusBarColor(
                color = if (isLightTheme) colorAccent else blackWindowLight
            )
        }
    }
}
