/*
 * Supplies the page-content lambda for a pager of full-screen gallery images. The pager passes
 * each page index, which looks up the matching ImageItem in the shared state list and draws it
 * centred and scaled to fit.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale.Companion.Fit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The list is read from state on every call, so the page index must stay below its current size;
 * an index past the end throws.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun galleryPageContent(
    galleryFullScreenImages: MutableState<List<ImageItem>>
): @Composable PagerScope.(Int) -> Unit = { page ->
    val image = page.let { galleryFullScreenImages.value[it] }
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Center,
    ) {
        // Fit keeps the whole image visible inside the full-size box without cropping, and the
        // title serves as the accessibility description.
        AsyncImage(
            model = image.imageUrl,
            contentDescription = image.title,
            contentScale = Fit,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(12.dp))
        )
    }
}
