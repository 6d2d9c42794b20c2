/*
 * Action with no parameters that does nothing when invoked.
 */
package com.platform.mediacenter.ui.screens.detail

internal object DetailScreenNoop : () -> Unit {
    override fun invoke() {}
}
