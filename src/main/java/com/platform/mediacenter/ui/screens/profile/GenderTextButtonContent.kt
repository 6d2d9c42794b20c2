/*
 * Draws the face of the gender picker button. It is a row across the full width with the current
 * gender label on the left and a drop-down arrow on the right, both in colorPrimary. The label is
 * read from the shared genderTextState on each recomposition.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.platform.mediacenter.ui.theme.colorPrimary

class GenderTextButtonContent(private val genderTextState: MutableState<String>) {

    @Composable
    fun RowScope.Content() = Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
    )
    {
        // Only the exact value "Female" shows the Persian female label. Any other value, including
        // an empty string or "female", shows the male label.
        Text(text = if (genderTextState.value == "Female") "زن" else "مرد",
            modifier = Modifier.padding(horizontal = 4.dp),
            color = colorPrimary,
            style = MaterialTheme.typography.h3)
        Icon(imageVector = Icons.Default.ArrowDropDown, "", tint = colorPrimary)
    }
}
