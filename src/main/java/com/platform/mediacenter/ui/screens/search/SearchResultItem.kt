/*
 * Renders one search result cell in a paged grid. It reads the item at the given index, loads the
 * item's thumbnail asynchronously with Coil, and hands the title, release, quality and rating to
 * MovieItemBox. Clicking the box runs OpenDetailAction, which navigates to the detail screen with
 * the item's videosId and a movie or tvseries type. The paging items and the navigation controller
 * are held by the instance and shared by every cell it draws.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.platform.mediacenter.data.model.search.CatalogResponse
import com.platform.mediacenter.ui.screens.movie.MovieItemBox

internal class SearchResultItem(
    private val lazyPagingItems: LazyPagingItems<CatalogResponse.Result.Item>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Indexing LazyPagingItems also tells paging that this position was accessed, which can
        // trigger the next page load; a position that is not loaded yet gives null, and the cell
        // then draws nothing.
        val item = lazyPagingItems[index]
        item?.let { catalogItem ->
            val url = catalogItem.thumbnailUrl ?: ""
            val context = LocalContext.current
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(url)
                    .scale(Scale.FILL)
                    .build()
            )
            // Only "1" or "true" mark a series. Any other value, null included, opens as "movie".
            // isSeries below applies the same test.
            val itemType =
                if (catalogItem.isTvseries == "1" || catalogItem.isTvseries == "true") "tvseries" else "movie"
            MovieItemBox(
                painter,
                catalogItem.title.toString(),
                catalogItem.release.toString(),
                elapsedTime = null,
                totalTime = null,
                catalogItem.videoQuality.toString(),
                catalogItem.imdbRating.toString(),
                "",
                273,
                onClick = OpenDetailAction(
                    navController,
                    catalogItem,
                    itemType
                ),
                isSeries = if (catalogItem.isTvseries == "1" || catalogItem.isTvseries == "true") 1 else 0,
            )
        }
    }
}
