/*
 * Maps each Preferences snapshot to its SELECTED_OPTION_KEY value, or to "Option1" when the key is
 * unset, and emits that string to the wrapped collector.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class SelectedOptionMapCollector(private val collector: FlowCollector<String>): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val selectedOption = value[SELECTED_OPTION_KEY] ?: "Option1"
        collector.emit(selectedOption)
    }
}
