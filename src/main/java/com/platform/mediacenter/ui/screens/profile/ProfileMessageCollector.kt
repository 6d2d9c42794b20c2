/*
 * Shows each string emitted by the collected flow as a short toast in the given context, one toast
 * per value.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ProfileMessageCollector(
    private val context: Context
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
