/*
 * Builds a lambda that adds one tappable, cropped image row per picture to a lazy list. Tapping a
 * row writes that row's index into a shared state holder, so whoever reads selectedImageIndex sees
 * the change and can react to it.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.platform.mediacenter.ui.screens.detail.data.UiPicture

@Suppress("FunctionName")
internal fun ImageListContent(
    images: List<UiPicture>,
    selectedImageIndex: MutableState<Int>
): (LazyListScope) -> Unit {
    // The returned lambda only adds items when the caller invokes it with a LazyListScope; nothing
    // is emitted when ImageListContent itself is called.
    return { lazyColumn ->
        lazyColumn.itemsIndexed(images) { index, picture ->
            // Tapping an image marks it as the selected one
            val onClick = remember(selectedImageIndex, index) {
                { selectedImageIndex.value = index }
            }
            // The height is fixed at 230dp, so Crop fills that box and trims images whose aspect
            // ratio differs from it.
            AsyncImage(
                model = picture.imageUrl,
                contentDescription = picture.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(230.dp)
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(onClick = onClick),
                contentScale = ContentScale.Crop
            )
        }
    }
}
