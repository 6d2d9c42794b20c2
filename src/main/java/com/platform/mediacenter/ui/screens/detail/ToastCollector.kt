/*
 * Builds a flow collector that, for each emitted string, writes it to the error log and then shows
 * it as a short toast using the given context.
 */
package com.platform.mediacenter.ui.screens.detail

import android.content.Context
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

@Suppress("NOTHING_TO_INLINE")
private inline fun toastCollector(context: Context): FlowCollector<String> {
    return FlowCollector { message ->
        Log.e("TEST_LOG", "Toast: $message")
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
