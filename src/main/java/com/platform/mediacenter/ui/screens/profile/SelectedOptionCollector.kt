/*
 * Turns each emitted Preferences snapshot into its selected-option string and passes it on to the
 * wrapped collector.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedOptionCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value that is not Preferences throws ClassCastException, and a missing key sends
        // "Option1" downstream.
        val selectedOptionString = (value as Preferences)[SELECTED_OPTION_KEY]
        collector.emit(
            selectedOptionString ?: "Option1"
        )
    }

}
