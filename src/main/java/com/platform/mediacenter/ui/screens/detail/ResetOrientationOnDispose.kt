/*
 * Resets the requested orientation to unspecified when the effect ends, so the system chooses the
 * orientation again; a null activity is skipped.
 */
package com.platform.mediacenter.ui.screens.detail

import android.app.Activity
import android.content.pm.ActivityInfo

import androidx.compose.runtime.DisposableEffectResult

internal class ResetOrientationOnDispose(
    private val activity: Activity?
) : DisposableEffectResult {
    override fun dispose() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
