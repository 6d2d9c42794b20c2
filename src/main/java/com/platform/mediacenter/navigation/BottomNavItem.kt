/*
 * Holds a bottom navigation entry's label, route and two icon painters.
 */
package com.platform.mediacenter.navigation

import androidx.compose.ui.graphics.painter.Painter

data class BottomNavItem(
    val name: String,
    val route: String,
    val selectedIcon: Painter, val deSelectedIcon: Painter
)
