/*
 * Returns an empty callback for parameters that require an action.
 */
package com.platform.mediacenter.ui.screens.detail

@Suppress("NOTHING_TO_INLINE")
private inline fun noOpAction() = {}
