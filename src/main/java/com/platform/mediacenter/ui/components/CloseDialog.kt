/*
 * Returns a lambda that sets the given dialog state to false when invoked.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.runtime.MutableState

internal fun CloseDialog(openDialog: MutableState<Boolean>): () -> Unit = {
    openDialog.value = false
}
