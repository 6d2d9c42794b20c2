/*
 * Renders the auth dialog's confirmation button label as one Text inside the button's row.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Label of the confirmation button.
 */
@Composable
internal fun RowScope.AuthDialogOkLabel() {
    // The label is a hard-coded literal, not a string resource.
    Text(text = "باشه")
}
