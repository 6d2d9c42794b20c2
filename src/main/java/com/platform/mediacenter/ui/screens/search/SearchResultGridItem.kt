/*
 * Draws one cell of a paged search-results grid as a poster card whose click opens the item's
 * detail screen. The caller's type string picks the card's kind: "movie" and "tvseries" force it,
 * and any other value decides per item from its isTvseries flag. All three branches share one
 * image painter built from the item's thumbnail, and each branch navigates with the item's
 * videosId.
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

import com.platform.mediacenter.data.model.search.CommonModel
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.screens.movie.MovieItemBox

@Composable
fun LazyGridItemScope.SearchResultGridItem(
    index: Int,
    lazyPagingItems: LazyPagingItems<CommonModel>,
    type: String,
    navController: NavHostController
) {
    // Indexing LazyPagingItems can return null while that page is still loading; such a cell draws
    // nothing until its data arrives.
    lazyPagingItems[index]?.let { movies ->
        val poster = movies.thumbnailUrl.orEmpty()
        val context = LocalContext.current
        // The image request is built once per cell and scaled to fill the card; the remembered
        // painter below is then reused by whichever branch runs.
        val model = ImageRequest.Builder(context)
            .data(poster)
            .scale(Scale.FILL)
            .build()

        val painter = rememberAsyncImagePainter(model)

        if (type == "movie") {
            // Fixed movie layout: the detail route always receives "movie", and videosId must be
            // non-null or the click throws.
            MovieItemBox(
                poster = painter,
                title = movies.title.toString(),
                onItemClick = {
                    navController.navigate(
                        Screen.Detail.withArg(
                            movies.videosId!!, "movie"
                        )
                    )
                },
                imdb = movies.imdb.toString(),
                year = movies.release.toString(),
                types = "",
                isTvSeries = false,
                quality = movies.videoQuality.toString(),
            )

        } else if (type == "tvseries") {
            // Mirrors the movie branch, but the card is flagged as a series and the detail route
            // receives "tvseries".
            MovieItemBox(
                poster = painter,
                title = movies.title.toString(),
                onItemClick = {
                    navController.navigate(
                        Screen.Detail.withArg(
                            movies.videosId!!, "tvseries"
                        )
                    )
                },
                imdb = movies.imdb.toString(),
                year = movies.release.toString(),
                types = "",
                isTvSeries = true,
                quality = movies.videoQuality.toString()
            )

        } else { // for general search
            // The flag counts as true only for the strings "1" or "true"; for example, "0", "yes"
            // or null all fall through to a movie card and the "movie" route.
            val isTvSeries = movies.isTvseries == "1" || movies.isTvseries == "true"

            // Keeps the card style and the navigation target consistent, so an item drawn as a
            // series always opens as a series.
            val detailTypes = if (isTvSeries) "tvseries" else "movie"

            MovieItemBox(
                poster = painter,
                title = movies.title.toString(),
                imdb = movies.imdb.toString(),
                year = movies.release.toString(),
                types = "",
                onItemClick = {
                    navController.navigate(
                        Screen.Detail.withArg(
                            movies.videosId!!, detailTypes
                        )
                    )
                },
                quality = movies.videoQuality.toString(),
                isTvSeries = isTvSeries
            )
        }
    }
}
