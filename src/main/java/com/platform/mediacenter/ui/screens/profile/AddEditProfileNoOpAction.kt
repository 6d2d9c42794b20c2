/*
 * A callback that does nothing and returns Unit when invoked.
 */
package com.platform.mediacenter.ui.screens.profile

private object AddEditProfileNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
