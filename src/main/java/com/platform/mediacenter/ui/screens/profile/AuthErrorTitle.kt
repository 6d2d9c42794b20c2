package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Title of the authentication-failure dialog.
 */
internal val AuthErrorTitle = @Composable {
    Text("خطای احراز هویت")
}
