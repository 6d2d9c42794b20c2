/*
 * Detaches a lifecycle observer from its owner when the disposable effect ends, so it gets no
 * further lifecycle events after leaving composition.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class RemoveObserverOnDispose(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
