package com.platform.mediacenter.ui.screens.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Text of the authentication-failure dialog: access has expired, confirm to exit.
 */
internal val AccessExpiredText = @Composable {
    Text("دسترسی شما منقضی شده است. برای خروج تایید کنید.")
}
