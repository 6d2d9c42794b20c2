/*
 * Click handler for movie grid cells that opens the detail screen using an item captured at
 * composition.
 */
package com.platform.mediacenter.ui.screens.more

import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

import com.platform.mediacenter.data.model.movie.MovieResponse
import com.platform.mediacenter.navigation.Screen

internal class MoreItemMovieCellWithItemNavigation(
    private val movies: LazyPagingItems<MovieResponse.MovieResponseItem>,
    private val index: Int,
    private val item: MovieResponse.MovieResponseItem?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The type is read from the list at click time, while the id below comes from the captured
        // item.
        val type = if (movies[index]?.isTvseries == "1") {
            "tvseries"
        } else {
            "movie"
        }
        item?.videosId?.let { Screen.Detail.withArg(it, type) }?.let { navController.navigate(it) }
    }
}
