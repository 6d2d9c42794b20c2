/*
 * Holds one shared composable lambda that draws the back drawable at a fixed 40 dp square, for any
 * slot that takes composable icon content.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.platform.mediacenter.R

/**
 * The 180-degree rotation turns the back arrow to point the opposite way. Rotating a square about
 * its centre leaves its 40 dp layout bounds unchanged.
 */
internal object `ComposableSingletons$TopAppBarKt` {
    // Back icon rotated by 180 degrees
    internal val rotatedBackIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.icon_back),
            contentDescription = "Menu",
            modifier = Modifier
                .size(40.dp)
                .rotate(180f)
        )
    }
}
