/*
 * Renders one cell of a paged search-results grid. It reads the item at the given index, builds a
 * filling image request from its thumbnail and passes the item's fields to MovieItemBox. The click
 * handler receives the item and a media type string derived from isTvseries, so a tap can route by
 * kind.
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

internal class FilterGridItemContent(
    private val lazyPagingItems: LazyPagingItems<CatalogResponse.Result.Item>,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Reading by index from LazyPagingItems can trigger loading of further pages. A null
        // result is a placeholder that has not loaded yet, so nothing is drawn for that cell.
        val item = lazyPagingItems[index]
        if (item != null) {
            val imageUrl = item.thumbnailUrl ?: ""
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .scale(Scale.FILL)
                .build()
            val painter = rememberAsyncImagePainter(model = imageRequest)
            // Only the exact strings "1" or "true" count as a series. Values such as "0", "false",
            // "True" or null all give "movie".
            val mediaType = if (item.isTvseries == "1" || item.isTvseries == "true") "tvseries" else "movie"
            // 1 for a TV series, 0 for a movie
            val isTvSeries = if (item.isTvseries == "1" || item.isTvseries == "true") 1 else 0

            MovieItemBox(
                image = painter,
                name = item.title.toString(),
                releaseDate = item.release.toString(),
                quality = item.videoQuality.toString(),
                rating = item.imdbRating.toString(),
                description = "",
                width = 273,
                showPlayOverlay = isTvSeries,
                onClick = FilterItemClick(navController, item, mediaType)
            )
        }
    }
}
