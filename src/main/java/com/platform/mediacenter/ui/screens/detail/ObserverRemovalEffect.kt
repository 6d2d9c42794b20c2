/*
 * Gives the disposal result for a DisposableEffect that registered a lifecycle observer.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("NOTHING_TO_INLINE")
private inline fun DisposableEffectScope.observerRemovalEffect(
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleEventObserver
): DisposableEffectResult = onDispose {
    // Unregisters on dispose, so the observer gets no lifecycle events after the effect leaves
    // composition.
    lifecycleOwner.lifecycle.removeObserver(observer)
}
