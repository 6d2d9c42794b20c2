/*
 * A click handler for a gallery thumbnail: it turns the gallery's images into full-screen items,
 * stores them and the tapped position in shared Compose state, picks the full-screen sheet content
 * and opens the sheet.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.ui.screens.detail.BottomSheetContent
import com.platform.mediacenter.viewmodel.DetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GalleryImageOpener(
    private val images: List<SingleDetailResponseV105.Gallery.Image>,
    private val index: Int,
    private val viewModel: DetailViewModel,
    private val scope: CoroutineScope,
    private val galleryFullScreenImages: MutableState<List<ImageItem>>,
    private val galleryFullScreenInitialIndex: MutableState<Int>,
    private val modalState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // A missing title becomes an empty string, while the image URL is copied as is.
        val mappedImages = images.map { image ->
            ImageItem(
                imageUrl = image.imageUrl,
                title = image.title ?: ""
            )
        }
        galleryFullScreenImages.value = mappedImages
        // The index is the position in this list where the full-screen view opens.
        galleryFullScreenInitialIndex.value = index
        viewModel.showBottomSheet(BottomSheetContent.GalleryFullScreen)
        // Both state values are set before show is launched, so the sheet opens with the new
        // images; show suspends, which is why it runs in a coroutine.
        scope.launch { modalState.show() }
    }
}
