package com.platform.mediacenter.ui.screens.splash

import android.app.Activity
import android.content.Context

/**
 * Hides the dialog and calls [android.app.Activity.recreate].
 *
 * @param context activity context used to recreate when available.
 */
private class UnauthorizedRecreate(private val context: Context) : () -> Unit {
    override fun invoke() {
        // Recreate runs only when the context is an Activity; otherwise just the dialog closes.
        openUnauthorizedDialogState.value = false
        (context as? Activity)?.recreate()
    }
}
