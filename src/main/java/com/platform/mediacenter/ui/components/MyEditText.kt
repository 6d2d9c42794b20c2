/*
 * Renders a full-width, single-line outlined text field whose text belongs to the caller: it shows
 * the given value and passes each edit to onValueChange. With type "password", the text starts
 * masked. Once the field holds text, an eye icon appears, and tapping it toggles the masking. The
 * masking flag is local state kept across recompositions.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MyEditText(
    type: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
) {
    // Starts true for every type other than "password", so other fields are never masked. remember
    // keeps the first value, so a later change of type does not reset it.
    var isVisiblePass by remember { mutableStateOf(type != "password") }

    // Nothing is stored here, so the caller must feed the updated value back, or typed text never
    // appears.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        placeholder = {
            Text(
                placeholder,
                fontSize = 14.sp,
                style = MaterialTheme.typography.h6
            )
        },
        trailingIcon = {
            if(value.isNotEmpty() && type == "password") {
                // Shows VisibilityOff while the text is plain and Visibility while it is masked.
                Icon(
                    imageVector = if (isVisiblePass) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    null,
                    modifier = Modifier.clickable {
                        // Flipping the flag recomposes the field, which switches
                        // visualTransformation below between None and
                        // PasswordVisualTransformation.
                        isVisiblePass = !isVisiblePass
                    }
                )
            }
        },
        visualTransformation = if (isVisiblePass) VisualTransformation.None else PasswordVisualTransformation(),
        singleLine = true,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = Color(0xA4808080),
        )
    )
}
