/*
 * Renders one movie grid cell from a paged list and an index: Coil loads the thumbnail,
 * MovieItemBox shows title, release and quality, and the click handler receives the list and
 * index.
 */
package com.platform.mediacenter.ui.screens.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

import com.platform.mediacenter.data.model.movie.MovieResponse
import com.platform.mediacenter.ui.screens.movie.MovieItemBox

/**
 * Grid cell content that takes the item index. Clicks are handled by MoreMovieItemClick,
 * which looks up the item again when clicked.
 */
@Composable
internal fun MoreMovieItem(
    movies: LazyPagingItems<MovieResponse.MovieResponseItem>,
    index: Int,
    navController: NavController,
) {
    // Null for a placeholder slot; reading it also signals the access to Paging so later pages can
    // load.
    val item = movies[index]
    val context = LocalContext.current
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context).data(item?.thumbnailUrl).apply {
            scale(Scale.FILL)
        }.build()
    )
    // isSeries is passed as an Int: 1 when isTvseries equals "1", and 0 for anything else or a
    // null item.
    MovieItemBox(
        imagePainter,
        item?.title.toString(),
        item?.release.toString(),
        quality = item?.videoQuality.toString(),
        videoDescadd = "",
        imdbRate = "",
        isSeries = if (movies[index]?.isTvseries == "1") 1 else 0,
        onClick = MoreMovieItemClick(movies, index, navController)
    )
}
