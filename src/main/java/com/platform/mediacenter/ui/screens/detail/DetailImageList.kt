/*
 * Renders each picture as a cropped, rounded, full-width tile inside a lazy list, and is passed in
 * as a function that fills a LazyListScope. Tapping a tile writes its position into the shared
 * selectedImageIndex state, so any composable that observes that state reacts to the selection.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.platform.mediacenter.ui.screens.detail.data.UiPicture

internal class DetailImageList(
    private val images: List<UiPicture>,
    private val selectedImageIndex: MutableState<Int>
) : Function1<LazyListScope, Unit> {
  override operator fun invoke(lazyColumn: LazyListScope) {
    // Indices come from itemsIndexed, so they match positions in images. For example, tapping the
    // third tile sets the selection to 2.
    lazyColumn.itemsIndexed(images) { index, item ->
      AsyncImage(
          model = item.imageUrl,
          contentDescription = item.title,
          modifier =
              Modifier
                  .fillMaxWidth()
                  .height(230.dp)
                  .padding(horizontal = 16.dp, vertical = 6.dp)
                  .clip(RoundedCornerShape(12.dp))
                  .clickable { selectedImageIndex.value = index },
          contentScale = ContentScale.Crop)
    }
  }
}
