/*
 * Handles a tap on a gender row with the same steps as the radio action. It launches a save on the
 * given scope, marks the item as selected, reports it and clears the dialog flag.
 */
package com.platform.mediacenter.ui.screens.profile

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GenderRowSelectAction(
    private val scope: CoroutineScope,
    private val selectedOption: Ref.ObjectRef<String>,
    private val item: String,
    private val onGenderSelected: (String) -> Unit,
    private val openDialog: MutableState<Boolean>,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { saveSelectedOption(context, selectedOption.element) }
        // The Ref is shared, so the radio buttons and the rows read this same selection.
        selectedOption.element = item
        onGenderSelected(item)
        openDialog.value = false
    }
}
