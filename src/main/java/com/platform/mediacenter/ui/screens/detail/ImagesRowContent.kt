/*
 * Builds a horizontal strip of picture thumbnails that mirrors and drives a pager. Each thumbnail
 * is outlined while its index equals the pager's current page, and tapping one animates the pager
 * to that index. ImagesRowContent is passed where a LazyListScope block is expected. The caller
 * shares the pager state and coroutine scope with it, and clicks launch the scroll in that scope.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.platform.mediacenter.ui.screens.detail.data.UiPicture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the LazyListScope function type, so an instance can be handed directly as a lazy
 * row's content, with image index i mapping to pager page i.
 */
internal class ImagesRowContent(
    private val images: List<UiPicture>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Items are keyed by position and all share a null content type. Selection is read from
        // currentPage during composition, so thumbnails recompose when the page changes.
        lazyRow.items(
            key = null,
            count = images.size,
            contentType = { index -> images[index]
                null },
            itemContent = { index ->
                val image = images[index]
                val selected = pagerState.currentPage == index
                val shape = RoundedCornerShape(8.dp)

                AsyncImage(
                    model = image.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .height(180.dp)
                        .width(220.dp)
                        .padding(horizontal = 6.dp)
                        .clip(shape)
                        .border(
                            width = if (selected) 3.dp else 0.dp,
                            color = if (selected) Color(0xFFFFB300) else Color.Transparent,
                            shape = shape
                        )
                        .clickable(
                            onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
                        )
                )
            })
    }
}
