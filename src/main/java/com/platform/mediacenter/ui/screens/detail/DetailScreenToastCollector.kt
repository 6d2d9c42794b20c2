/*
 * Shows each string a flow emits as a short Android toast, after logging it under the TEST_LOG
 * tag.
 */
package com.platform.mediacenter.ui.screens.detail

import android.content.Context
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

/** Collects toast messages and shows them as Android Toasts. */
internal class DetailScreenToastCollector(
    private val context: Context
) : FlowCollector<String> {
    /**
     * Called once for each emitted string, in the order they arrive.
     */
    override suspend fun emit(value: String) {
        Log.e("TEST_LOG", "Toast: $value")
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
