/*
 * Builds the content lambda for a pager, where each page index shows the matching picture as a
 * cropped, rounded image 280dp high.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.platform.mediacenter.ui.screens.detail.data.UiPicture

@Suppress("FunctionName")
internal fun PagerImageContent(images: List<UiPicture>): @Composable PagerScope.(Int) -> Unit {
    // The index comes from the pager, so the page count given to the pager must not exceed
    // images.size, or images[index] throws IndexOutOfBoundsException.
    return { index ->
        AsyncImage(
            model = images[index].imageUrl,
            contentDescription = images[index].title,
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )
    }
}
