/*
 * Gives a callable that does nothing when invoked, for empty callbacks.
 */
package com.platform.mediacenter.ui.screens.dashboard

internal object DashboardScreenNoOp : () -> Unit {

    override fun invoke() {
    }
}
