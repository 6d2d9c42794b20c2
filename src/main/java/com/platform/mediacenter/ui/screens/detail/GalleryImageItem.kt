/*
 * Draws one gallery image as a fixed-size, rounded, cropped tile that can be clicked. A lazy row
 * calls it once per index. The click handler is a GalleryImageOpener built from the same image
 * list and index. It also gets the view model, the coroutine scope, the two shared full-screen
 * state holders and the bottom sheet state, so every tile in the row writes to the same
 * full-screen state.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.viewmodel.DetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one gallery tile; clicking it opens the full-screen gallery sheet at this image.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class GalleryImageItem(
    private val images: List<SingleDetailResponseV105.Gallery.Image>?,
    private val viewModel: DetailViewModel,
    private val scope: CoroutineScope,
    private val galleryFullScreenImages: MutableState<List<ImageItem>>,
    private val galleryFullScreenInitialIndex: MutableState<Int>,
    private val modalState: ModalBottomSheetState,
) {
    /**
     * Runs as a lazy row's item content. The image at the given index supplies both the URL that
     * is loaded and the accessibility description.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // A null image list draws nothing; otherwise index comes from the row's count of this same
        // list, so it stays in range.
        val image = images?.get(index) ?: return
        // Clip comes before clickable, so the click ripple follows the 8dp corners. Crop fills the
        // 246dp square by trimming any overflow.
        AsyncImage(
            model = image.imageUrl,
            contentDescription = image.title,
            modifier = Modifier
                .width(246.dp)
                .height(246.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    onClick = GalleryImageOpener(
                        images, index, viewModel, scope, galleryFullScreenImages, galleryFullScreenInitialIndex, modalState
                    )
                ),
            contentScale = ContentScale.Crop
        )
    }
}
