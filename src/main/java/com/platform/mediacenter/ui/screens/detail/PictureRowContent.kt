/*
 * Fills a lazy row with one cropped thumbnail per picture and ties it to a pager. The thumbnail
 * whose index equals the pager's current page gets a highlighted border. Tapping a thumbnail
 * scrolls the pager to that index, using the given coroutine scope.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.ExperimentalFoundationApi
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

@OptIn(ExperimentalFoundationApi::class)
internal class PictureRowContent(
    private val images: List<UiPicture>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // A null key keys items by position. The content-type lambda reads images[index], which
        // throws on a bad index, then returns null, so every thumbnail shares one content type.
        lazyRow.items(
            images.size,
            key = null,
            contentType = { index -> images[index]; null },
        ) { index ->
            val image = images[index]
            // Reading the pager's current page here makes the item recompose when the page
            // changes, which moves the highlight.
            val currentPage = pagerState.currentPage
            val isSelected = currentPage == index

            // For example, on page 2 only the third thumbnail gets the 3 dp amber border, and the
            // rest get a zero-width transparent one.
            AsyncImage(
                model = image.imageUrl,
                modifier =
                    Modifier
                        .height(180.dp)
                        .width(220.dp)
                        .padding(horizontal = 6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            width = if (isSelected) 3.dp else 0.dp,
                            color = if (isSelected) Color(0xFFFFB300) else Color.Transparent,
                            shape = RoundedCornerShape(8.dp),
                        ).clickable {
                            // scrollToPage is a suspend function, so the click handler launches it
                            // in the supplied scope rather than calling it directly.
                            scope.launch {
                                pagerState.scrollToPage(index)
                            }
                        },
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
        }
    }
}
