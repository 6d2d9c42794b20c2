/*
 * Draws a 56dp-high themed button that shows either its label or the three-dot animation. It
 * passes clicks on only when isValid is true and isLoading is false.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.platform.mediacenter.ui.theme.LocalShape
import com.platform.mediacenter.ui.theme.colorPrimary

@Composable
fun MyButton(
    text: String,
    isValid: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The button itself stays enabled in every state; the guard in onClick drops taps instead, so
    // a grey invalid button still shows press feedback.
    Button(
        onClick = { if (isValid && !isLoading) onClick() },
        modifier = modifier
            .height(56.dp),
        shape = LocalShape.current.biggerSmall,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isValid) colorPrimary else Color.Gray,
            contentColor = Color.Black
        )
    ) {
        // The non-dark animation is used on both the primary and the grey background.
        if (isLoading) {
            Loading3Dots(false)
        } else {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 33.dp),
                fontSize = 16.sp,
                style = MaterialTheme.typography.h4
            )
        }
    }
}
