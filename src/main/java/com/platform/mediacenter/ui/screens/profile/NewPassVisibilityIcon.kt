/*
 * Renders a 20 dp grey icon that toggles the new-password visibility flag stored in a MutableState
 * the caller owns. It shows Visibility when isNewPassVisible is true and VisibilityOff otherwise.
 */
package com.platform.mediacenter.ui.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class NewPassVisibilityIcon(
    private val newPassVisible: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // No contentDescription is given, so accessibility tools get no label for this icon.
        Icon(
            imageVector = if (isNewPassVisible(newPassVisible)) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable {
                    // Writing the negated reading back flips the flag on every click.
                    setNewPassVisible(newPassVisible, !isNewPassVisible(newPassVisible))
                },
            tint = Color(0xFF999999)
        )
    }
}
