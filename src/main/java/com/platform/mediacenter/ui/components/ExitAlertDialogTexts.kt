package com.platform.mediacenter.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The texts of ExitAlertDialog (DrawerContent.kt): its question and its two buttons. */
@Composable
internal fun ExitAlertDialogText() {
    Text(text = "آیا می خواهید از حساب کاربری خود خارج شوید؟", color = Color.Black)
}

@Composable
internal fun ConfirmButtonText() {
    Text(text = "خروج", color = Color.Red)
}

@Composable
internal fun DismissButtonText() {
    Text(text = "انصراف", color = Color.Black)
}
