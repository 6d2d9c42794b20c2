/*
 * Decorates a text input with a gray, right-aligned hint that is drawn only while the shared name
 * is empty.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

private class AddEditProfileNameField(
    private val name: MutableState<String>,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        if (name.value.isEmpty()) {
            Text(
                text = "نام را وارد کنید",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Gray,
                fontSize = 16.sp,
                textAlign = TextAlign.Right,
            )
        }
        // Called on every pass, whether or not the hint shows, because the field's own editable
        // text is drawn only through this slot.
        innerTextField()
    }
}
