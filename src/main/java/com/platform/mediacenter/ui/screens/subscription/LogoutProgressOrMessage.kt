/*
 * Shows the body of a logout confirmation: a Persian confirmation question while idle, and a
 * spinner with a progress message while the isLogoutLoading flag is true. Because
 * isLogoutLoading.value is read during composition, setting the flag recomposes this into the
 * progress row and clearing it brings the question back.
 */
package com.platform.mediacenter.ui.screens.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun LogoutProgressOrMessage(
    isLogoutLoading: MutableState<Boolean>,
) {
    if (isLogoutLoading.value) {
        // The orange spinner and grey message sit side by side, centred vertically and packed from
        // the start edge, with the 12 dp spacer keeping them apart.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFFFFA726)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "در حال خروج...",
                color = Color(0xFFB0B0B0),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
        }
    } else {
        // The idle question fills the available width, so its start-aligned text wraps across the
        // full width instead of shrinking to fit its content.
        Text(
            text = "آیا مطمئن هستید که می‌خواهید خارج شوید؟",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFB0B0B0),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h4
        )
    }
}
