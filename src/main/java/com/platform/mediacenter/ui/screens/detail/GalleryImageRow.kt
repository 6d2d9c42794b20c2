/*
 * Fills a lazy row with one entry per gallery image in a detail response. A single
 * GalleryImageItem is built from the image list and the shared full-screen state (image list,
 * start index, bottom sheet), then invoked once for each index.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.viewmodel.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMaterialApi::class)
internal class GalleryImageRow(
    private val response: SingleDetailResponseV105,
    private val viewModel: DetailViewModel,
    private val scope: CoroutineScope,
    private val galleryFullScreenImages: MutableState<List<ImageItem>>,
    private val galleryFullScreenInitialIndex: MutableState<Int>,
    private val modalState: ModalBottomSheetState,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val images = response.gallery.images
        // One renderer is built per invoke and shared by every index, so all entries write to the
        // same MutableState holders and sheet state.
        val imageItem = GalleryImageItem(
            images = images,
            viewModel = viewModel,
            scope = scope,
            galleryFullScreenImages = galleryFullScreenImages,
            galleryFullScreenInitialIndex = galleryFullScreenInitialIndex,
            modalState = modalState,
        )
        // A null image list gives a count of 0 and an empty row. With 5 images, indices 0 through
        // 4 are passed to imageItem.
        lazyRow.items(
            count = images?.size ?: 0,
            itemContent = { index -> imageItem.invoke(this, index) }
        )
    }
}
