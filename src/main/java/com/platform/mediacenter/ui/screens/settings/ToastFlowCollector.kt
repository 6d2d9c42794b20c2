/*
 * Collects a flow of strings by showing each emitted value as a short toast in the given context,
 * one toast per emission.
 */
package com.platform.mediacenter.ui.screens.settings

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class ToastFlowCollector(
    private val context: Context
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
