/*
 * Default-styled Persian "OK" label, and its RowScope receiver allows calls only inside a Row.
 */
package com.platform.mediacenter.ui.screens.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.AuthErrorOkLabel() {
    Text("باشه")
}
