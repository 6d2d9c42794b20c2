/*
 * Supplies a page-count lambda that reads the shared image list's current size on each call.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
internal inline fun galleryPageCount(
    galleryFullScreenImages: MutableState<List<ImageItem>>
): () -> Int = { galleryFullScreenImages.value.size }
