/*
 * A shared callback that does nothing, for places needing a no-argument action.
 */
package com.platform.mediacenter.ui.screens.download

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
