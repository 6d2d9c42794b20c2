/*
 * Back-press state as a closed set of two singletons.
 */
package com.platform.mediacenter.ui.screens.movie

sealed class BackPress {
    object Idle : BackPress()
    object InitialTouch : BackPress()
}
