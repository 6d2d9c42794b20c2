/*
 * Adds one poster card per related TV series to a lazy list. The class is itself a function over
 * LazyListScope, so an instance can be passed wherever a list-building lambda is expected. Each
 * card's click opens that series' detail screen using the type given at construction.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.platform.mediacenter.data.model.detail.SingleDetailsResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.screens.movie.MovieItemBox

class DetailRelatedItemsBuilder(
    private val response: SingleDetailsResponse,
    private val navController: NavHostController,
    private val type: String?
) : (LazyListScope) -> Unit {
    override operator fun invoke(listScope: LazyListScope) {
        // The item count comes from relatedTvseries.size, so an empty list adds no cards, and the
        // index lambda reads from that same list.
        listScope.items(response.relatedTvseries.size) {
            val series = response.relatedTvseries[it]

            // Every card leaves year, quality, rating and types as null and marks itself as a TV
            // series; type must be non-null when a card is clicked, because the handler asserts
            // it.
            MovieItemBox(
                poster = rememberAsyncImagePainter(
                    model = series.thumbnailUrl
                ),
                title = series.title,
                year = null,
                quality = null,
                imdb = null,
                types = null,
                isTvSeries = true,
                onItemClick = {
                    navController.navigate(
                        Screen.Detail.withArg(
                            series.videosId, type!!
                        )
                    )
                }
            )
        }
    }
}
