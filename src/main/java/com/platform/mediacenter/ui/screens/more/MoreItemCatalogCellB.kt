/*
 * Grid item content for paged catalog results, written as a function object so it fits a
 * LazyGridItemScope content slot that receives an index. For each index it renders a MovieItemBox
 * of width 273 and attaches a MoreItemCatalogCellBNavigation that looks the item up again on
 * click.
 */
package com.platform.mediacenter.ui.screens.more

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.platform.mediacenter.data.model.search.CatalogResponse
import com.platform.mediacenter.ui.screens.movie.MovieItemBox

internal class MoreItemCatalogCellB(
    private val items: LazyPagingItems<CatalogResponse.Result.Item>,
    private val navController: NavController,
) : @Composable LazyGridItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Null for a placeholder slot, and the safe calls below then pass null into the image
        // request.
        val item = items[index]
        val context = LocalContext.current
        val imagePainter = rememberAsyncImagePainter(
            ImageRequest.Builder(context).data(item?.thumbnailUrl).apply {
                scale(Scale.FILL)
            }.build()
        )
        MovieItemBox(
            imagePainter,
            item?.title.toString(),
            item?.release.toString(),
            videoQuality = item?.videoQuality.toString(),
            description = "",
            rating = "",
            width = 273,
            isSeries = items[index]?.isTvseries == "1",
            onClick = MoreItemCatalogCellBNavigation(items, index, navController)
        )
    }
}
