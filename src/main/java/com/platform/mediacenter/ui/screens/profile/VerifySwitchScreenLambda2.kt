package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * A top-level val keeps one shared lambda instance across recompositions.
 */
internal val VerifySwitchScreenLambda2 = @Composable {
    Text("خطای احراز هویت")
}
