package com.platform.mediacenter.ui.screens.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GenderRadioSelected(
    private val scope: CoroutineScope,
    private val selectedOption: Ref.ObjectRef<String>,
    private val item: String,
    private val onGenderSelected: (String) -> Unit,
    private val openDialog: MutableState<Boolean>,
    private val context: Context
) : () -> Unit {
    /**
     * Choosing an option saves it in the scope, records it, reports it through onGenderSelected,
     * then closes the dialog.
     */
    override fun invoke() {
        scope.launch {
            saveSelectedOption(context, selectedOption.element)
        }
        selectedOption.element = item
        onGenderSelected(item)
        openDialog.value = false
    }
}
