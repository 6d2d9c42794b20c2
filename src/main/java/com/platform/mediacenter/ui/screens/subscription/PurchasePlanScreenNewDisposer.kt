/*
 * DisposableEffect result that removes the given observer from the owner's lifecycle when the
 * effect is disposed or restarted.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class PurchasePlanScreenNewDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
