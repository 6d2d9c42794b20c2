/*
 * Shows a two-column grid of movies from a paging source, but only while the device is online;
 * otherwise it shows a disconnected-network view. The connectivity flag, the loading state of the
 * movie content and the paged movie list come from three Hilt view models. The content state picks
 * what is drawn: the grid on success, a shimmer placeholder while loading, or only a log line on
 * error. Pull-to-refresh asks for page 1 again. Tapping a movie opens the detail screen.
 */
package com.platform.mediacenter.ui.screens.movie

import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.components.MovieItemBoxShimmer
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.utils.LocaleUtils
import com.platform.mediacenter.viewmodel.DataStoreViewModel
import com.platform.mediacenter.viewmodel.MovieViewModel
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MovieScreen(
    navController: NavController,
    movieViewModel: MovieViewModel = hiltViewModel(),
    dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
    netWorkViewModel: NetWorkViewModel = hiltViewModel()
){
    // The connectivity flow is collected as Compose state, so a change in connection recomposes
    // the screen and switches the branch at the final if/else.
    val state = netWorkViewModel.isConnected.collectAsState()
    var showToast by remember { mutableStateOf(false) }
    var backPressState by remember { mutableStateOf<BackPress>(BackPress.Idle) }
    val context = LocalContext.current
    // The toast is raised during composition and the flag is cleared at once, so the next
    // recomposition does not show it again.
    if (showToast) {
        Toast.makeText(
            context,
            "برای خروج مجدد دکمه برگشت را بزنید!", Toast.LENGTH_SHORT
        )
            .show()
        showToast = false
    }
    // The first back press is forgotten again after three seconds
    LaunchedEffect(key1 = backPressState) {
        // Only InitialTouch starts the timer. When it is set back to Idle the key changes, the
        // effect restarts, and it ends at once because the check fails.
        if (backPressState == BackPress.InitialTouch) {
            delay(3000L)
            backPressState = BackPress.Idle
        }
    }
    val activity = (LocalContext.current as? ComponentActivity)
    // The value is null until the data store emits, because of the initial value passed here.
    val useAge = dataStoreViewModel.getUserAge().collectAsState(initial = null)
    if (useAge.value != "all"){
        BackHandler (false){
            if (backPressState == BackPress.Idle) {
                backPressState = BackPress.InitialTouch
                showToast = true
            } else {
                activity?.finish()
            }
        }
    }
    // This runs on every recomposition, so the locale from Constants.USER_LANGUAGE is applied each
    // time the screen redraws.
    LocaleUtils.setLocale(LocalContext.current, Constants.USER_LANGUAGE)
    LaunchedEffect(
        key1 = true
    ) {
        // The key is the constant true, so this request for page 1 runs once when the screen
        // enters composition, not on later recompositions.
        movieViewModel.getMoviesContent(1)
    }
    var showShimmer by remember {
        mutableStateOf(false)
    }
    // The grid cells come from this paged list, while the branch chosen below depends on
    // movieContent. The two are read separately.
    val moviesList = movieViewModel.moviesList.collectAsLazyPagingItems()
    val movieContent = movieViewModel.movieContent.collectAsState()
    var isRefreshing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // onRefresh sets isRefreshing first so the indicator appears, then reloads page 1 in a scope
    // that is cancelled when the screen leaves composition.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = {
        isRefreshing = true
        scope.launch {
            movieViewModel.getMoviesContent(1)
            isRefreshing = false
        }
    })
    if (state.value){
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .background(color = Color.Transparent)
                .fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // Binding the value to response lets the Error branch read its message through a smart
            // cast.
            when (val response = movieContent.value) {
                is NetworkResult.Success -> {
                    Log.e("4718", "MovieScreen Success : "+moviesList.itemCount+" ")
                    // There are always two columns, so item index 5 goes in the third row (5 / 2 =
                    // 2, counting from zero) and the right column (5 % 2 = 1).
                    LazyVerticalGrid(columns = GridCells.Fixed(2),
                        modifier = Modifier.background(Color.Transparent),
                        contentPadding = PaddingValues(start = 4.dp, top = Dimensions.contentTopPadding, end = 4.dp, bottom = Dimensions.contentBottomPadding),
                        content = {
                            items(
                                moviesList.itemCount
                            ) { index ->
                                moviesList[index]?.apply {
                                    // Indexing the paged list returns null for items that are not
                                    // loaded yet, and the safe call leaves those cells empty.
                                    // Inside apply, the string templates turn a null title or
                                    // rating into the text "null". A null thumbnailUrl becomes an
                                    // empty string instead.
                                    MovieItemBox(
                                        image = rememberAsyncImagePainter(
                                            model = ImageRequest.Builder(
                                                LocalContext.current
                                            )
                                                .data(thumbnailUrl ?: "")
                                                .scale(Scale.FILL)
                                                .build(),
                                        ),
                                        name = "$title",
                                        year = "$release",
                                        quality = "$videoQuality",
                                        imdbRate = "$imdbRating",
                                        videoDescadd = "$videoDescadd"
                                    ) {
                                        // videosId is forced non-null, so tapping an item with no
                                        // id throws. The route carries the id and the fixed type
                                        // "movie".
                                        navController.navigate(
                                            route = Screen.Detail.withArg(
                                                videosId!!,
                                                "movie"
                                            )
                                        )
                                    }
                                }
                            }
                        })
                    showShimmer = false
                }

                is NetworkResult.Error -> {
                    // On error the only trace is the log line. The refresh indicator is still
                    // drawn, so the user can pull to try again.
                    showShimmer = false
                    Log.e("3636", "MovieScreen Error : "+response.message+" ")
                }

                is NetworkResult.Loading -> {
                    // While loading, the shimmer replaces the grid completely.
                    showShimmer = true
                    MovieItemBoxShimmer()
                }
            }

            // The indicator is placed after the content in the Box, so it is drawn on top of it,
            // at the top centre.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
    else{
        // When offline, this view replaces the whole Box, so neither the grid nor pull-to-refresh
        // is available.
        DisconnectedNetwork()
    }

}
