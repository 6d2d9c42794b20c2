/*
 * Renders the inside of a logout button's row: while the isLogoutLoading flag is true it shows a
 * small white spinner, otherwise a white Persian text label. Because the flag's value is read
 * during composition, the content switches by itself whenever a caller changes that state.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.LogoutButtonRowContent(
    isLogoutLoading: MutableState<Boolean>,
) {
    // The spinner replaces the label outright, so the button shows no text while loading.
    if (isLogoutLoading.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color.White
        )
    } else {
        Text(
            text = "خروج از حساب کاربری",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4
        )
    }
}
