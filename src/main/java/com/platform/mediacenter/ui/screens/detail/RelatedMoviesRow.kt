/*
 * Adds one MovieItemBox per related movie to a lazy list, with each thumbnail loaded
 * asynchronously through Coil. Tapping a box opens the detail screen for that movie's videosId,
 * using the same type as the current screen.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.platform.mediacenter.data.model.detail.SingleDetailsResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.screens.movie.MovieItemBox

/**
 * Has a receiver function type, so it can be passed directly as a lazy row's content. invoke
 * receives that receiver as its parameter.
 */
internal class RelatedMoviesRow(
        private val details: SingleDetailsResponse,
        private val navController: NavHostController,
        private val type: String?
) : LazyListScope.() -> Unit {
    override fun invoke(lazyRow: LazyListScope) = with(lazyRow) {

        // Items are looked up by position, so an empty relatedMovie list adds nothing.
        items(details.relatedMovie.size) {
            val movie = details.relatedMovie[it]
            // type!! runs only inside onClick, so a null type throws when a box is tapped, not
            // while the row is built.
            MovieItemBox(
                    painter = rememberAsyncImagePainter(movie.thumbnailUrl),
                    title = movie.title,
                    onClick = {
                        navController.navigate(
                                Screen.Detail.withArg(
                                        details.relatedMovie[it].videosId,
                                        type!!
                                )
                        )
                    }
            )
        }
    }
}
