/*
 * Detaches the given observer from the owner's lifecycle when the effect ends, so it gets no
 * further events.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Removes the lifecycle observer when the composable leaves composition. */
internal class DetailScreenDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Only this observer instance is removed; any others stay registered.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
