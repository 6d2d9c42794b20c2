/*
 * Clears the keep-screen-on window flag when its disposable effect ends, so the display may sleep
 * again.
 */
package com.platform.mediacenter.ui.screens.detail

import android.app.Activity
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

internal class ClearWindowFlagOnDispose(
    private val activity: Activity?
) : DisposableEffectResult {
    override fun dispose() {
        // A null activity or window skips the call.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
