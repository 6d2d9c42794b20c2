/*
 * Draws one related-movie card for a lazy row index, using the thumbnail, title and IMDb rating of
 * the movie at that index. The card's click is wired to a RelatedMovieClick for the same index.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.ui.screens.movie.MovieItemBox

internal class RelatedMovieItem(
    private val detail: SingleDetailResponseV105,
    private val navController: NavHostController,
    private val type: String?,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // RelatedMovieRow only requests indices below relatedMovie's size, so when called from
        // there the list is non-null and the index is in range.
        val item = detail.relatedMovie!![index]
        // Year, quality and the extra description are left null, so the card shows only the image,
        // title and rating.
        MovieItemBox(
            image = rememberAsyncImagePainter(model = item.thumbnailUrl),
            name = item.title,
            year = null,
            quality = null,
            imdbRate = item.imdbRating,
            videoDescadd = null,
            onClick = RelatedMovieClick(
                navController = navController,
                detail = detail,
                index = index,
                type = type,
            )
        )
    }
}
