/*
 * Lists favourites in a two-column grid, fetching pages from FavoriteViewModel one at a time. Each
 * answer is appended to a remembered local list, and composing the last cell moves page forward,
 * which starts the next fetch. During a load, six shimmer cells sit ahead of the items already
 * shown. The same "401_AUTH_DIALOG" flag raises a dialog that ends the process. Tapping a cell
 * opens its detail as "tvseries" or "movie".
 */
package com.platform.mediacenter.ui.screens.favorite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.platform.mediacenter.data.model.Movie
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.MovieItemBoxShimmer
import com.platform.mediacenter.ui.screens.movie.MovieItemBox
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.FavoriteViewModel
import kotlin.system.exitProcess

/** The user's favourites, page after page while the last page came back with items. */
@Composable
fun FavoriteScreen(navController: NavHostController, viewModel: FavoriteViewModel = hiltViewModel()) {
    val result = viewModel.favoriteList.collectAsState().value
    // Holds every page received during this visit; nothing ever removes entries from it.
    val movies = remember { mutableStateListOf<Movie>() }
    val page = remember { mutableStateOf(1) }
    // Starts false, so the last cell cannot request page 2 before page 1 has arrived.
    val more = remember { mutableStateOf(false) }
    // The answer held before this visit's first fetch (an earlier visit's) is not shown again.
    val earlier = remember { result }
    // Keyed on the page number, so each increment triggers exactly one fetch.
    LaunchedEffect(page.value) { viewModel.getFavoriteList(page.value) }
    // Each later answer in the collected state is the page asked for last.
    LaunchedEffect(result) {
        // Answers with null data, such as loading or error, add nothing and leave more unchanged.
        // A page of 20 items sets more to true; an empty page sets it to false and stops paging.
        if (result !== earlier) result.data?.let {
            movies.addAll(it)
            more.value = it.isNotEmpty()
        }
    }

    val showAuthDialog = remember { mutableStateOf(false) }
    // The same shared flag and one-way dialog as the devices screen: the flag is cleared once the
    // dialog is showing.
    if (Constants.ERROR_MESSAGE == "401_AUTH_DIALOG") showAuthDialog.value = true
    if (showAuthDialog.value) {
        Constants.ERROR_MESSAGE = ""
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                Button(onClick = {
                    showAuthDialog.value = false
                    exitProcess(0)
                }) { Text(text = "باشه") }
            },
            title = { Text(text = "خطای احراز هویت") },
            text = { Text(text = "دسترسی شما منقضی شده است. برای خروج تایید کنید.") }
        )
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize().padding(top = Dimensions.contentTopPadding),
        contentPadding = PaddingValues(bottom = Dimensions.contentBottomPadding)
    ) {
        // The placeholders are emitted before the movie items, so while a later page loads they
        // appear above the rows already shown.
        if (result is NetworkResult.Loading) items(6) { MovieItemBoxShimmer() }
        items(movies.size) { index ->
            val movie = movies[index]
            // Only the last cell carries this effect, keyed on the list size. more is cleared
            // before page is incremented, so each arrived page asks for at most one next page.
            if (index == movies.lastIndex) LaunchedEffect(movies.size) {
                if (more.value) {
                    more.value = false
                    page.value++
                }
            }
            // The series flag is accepted as either "1" or "true"; any other value, null included,
            // is treated as a movie.
            val type = if (movie.isTvseries == "1" || movie.isTvseries == "true") "tvseries" else "movie"
            MovieItemBox(
                rememberAsyncImagePainter(movie.thumbnailUrl),
                movie.title,
                movie.release,
                elapsedTime = null,
                totalTime = null,
                movie.videoQuality,
                movie.imdbRating,
                "",
                273,
                onClick = { navController.navigate(Screen.Detail.withArg(movie.videosId!!, type)) },
                isSeries = if (type == "tvseries") 1 else 0
            )
        }
    }
}
