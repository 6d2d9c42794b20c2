/*
 * Accepts a text change and discards it, leaving all state untouched.
 */
package com.platform.mediacenter.ui.screens.profile

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) {}
}
