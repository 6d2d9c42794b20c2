/*
 * Collects a flow of strings by showing each emitted value as a short Toast in the given context.
 */
package com.platform.mediacenter.ui.screens.home

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class MovieInfoToastCollector(val context: Context) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
