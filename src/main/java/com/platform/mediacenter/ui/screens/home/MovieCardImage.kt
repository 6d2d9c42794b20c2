/*
 * Draws a card image from a Coil AsyncImagePainter. invoke takes a ColumnScope but never reads it,
 * so it can be called inside a column's content.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

internal class MovieCardImage(
    val painter: AsyncImagePainter,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The image fills all the space it is given, and Crop scales it to cover that space,
        // cutting off whatever overflows.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
