/*
 * Draws a single pager page as an asynchronously loaded picture, cropped to fill a rounded
 * full-width frame 280dp high, with its title as the content description.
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

internal class DetailPagerImage(
    private val images: List<UiPicture>
) {
  @Composable
  operator fun invoke(scope: PagerScope, index: Int) {
    // The page index must lie within images, because both the URL and the title are read by direct
    // lookup. An index equal to images.size would throw.
    AsyncImage(
        model = images[index].imageUrl,
        contentDescription = images[index].title,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(280.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp)),
        contentScale = ContentScale.Crop)
  }
}
