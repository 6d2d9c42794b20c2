/*
 * Flow collector that shows each emitted string as a short Toast using the supplied context.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileToastCollector(
    private val context: Context
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
