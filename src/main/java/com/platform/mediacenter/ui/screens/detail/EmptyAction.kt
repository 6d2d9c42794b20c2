/*
 * A shared no-argument callback whose invocation has no effect.
 */
package com.platform.mediacenter.ui.screens.detail

private object EmptyAction : () -> Unit {
    override fun invoke() {
        // Does nothing.
    }
}
