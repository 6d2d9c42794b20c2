package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * A separate top-level lambda, reused by `lambda-3` below.
 */
internal val VerifySwitchScreenLambda3 = @Composable {
    Text("دسترسی شما منقضی شده است. برای خروج تایید کنید.")
}
