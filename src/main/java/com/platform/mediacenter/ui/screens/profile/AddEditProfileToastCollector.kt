/*
 * Shows each string emitted by a flow as a short toast in the given context, without suspending.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

private class AddEditProfileToastCollector(
    private val context: Context,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
