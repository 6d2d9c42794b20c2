/*
 * Models back-press handling as one of two singleton states.
 */
package com.platform.mediacenter.ui.screens.home

sealed class BackPress {

    object Idle : BackPress()

    object InitialTouch : BackPress()

}
