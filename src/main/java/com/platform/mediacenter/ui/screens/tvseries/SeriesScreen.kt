/*
 * Renders a two-column, paged grid of TV series while the network view model reports a connection,
 * and a disconnected placeholder otherwise. On entry it sets the locale and asks TvSeriesViewModel
 * for page 1. The state flow tvSeriesContent decides whether the grid, a shimmer or nothing is
 * drawn, while the grid's cells come from the separate paged flow tvSeriesList. Pulling down
 * requests page 1 again through the same view model call, and tapping a cell opens the detail
 * route for that series.
 */
package com.platform.mediacenter.ui.screens.tvseries

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.platform.mediacenter.data.model.tvseries.TvSerisResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.components.MovieItemBoxShimmer
import com.platform.mediacenter.ui.screens.movie.MovieItemBox
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.utils.LocaleUtils
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import com.platform.mediacenter.viewmodel.TvSeriesViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SeriesScreen(
    navController: NavController,
    viewModel: TvSeriesViewModel = hiltViewModel(),
    netWorkViewModel: NetWorkViewModel = hiltViewModel(),
) {
    // isConnected is collected as Compose state, so a change in connectivity recomposes the screen
    // and swaps between the grid and the placeholder.
    val isConnected by netWorkViewModel.isConnected.collectAsState()
    if (isConnected) {
        val context = LocalContext.current
        // This runs on every recomposition of the connected branch, before any content is laid
        // out, so the strings drawn below use the user's language.
        LocaleUtils.setLocale(context, Constants.USER_LANGUAGE)

        // Keyed on the constant true, the effect runs once while this branch stays in composition,
        // and runs again only if the branch leaves and re-enters, for example after reconnecting.
        LaunchedEffect(true) {
            viewModel.getTvSeriesContent(1)
        }

        val isLoading = remember {
            mutableStateOf(false)
        }

        // The grid takes its item count and cells from this paged flow, while tvSeriesContent
        // below only chooses which branch is drawn.
        val tvSeriesList : LazyPagingItems<TvSerisResponse.TvSerisResponseItem> = viewModel.tvSeriesList.collectAsLazyPagingItems()
        val tvSeriesTask = viewModel.tvSeriesContent.collectAsState()

        val isRefreshing = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // The indicator reads isRefreshing, which is set true before and false after the page 1
        // request, inside a coroutine scoped to this composable.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing.value,
            onRefresh = {
                coroutineScope.launch {
                    isRefreshing.value = true
                    viewModel.getTvSeriesContent(
                        1
                    )
                    isRefreshing.value = false
                }
            }
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = Dimensions.contentTopPadding
                )
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {

            // Success draws the grid, Loading draws the shimmer, and Error draws nothing but a log
            // line; the refresh indicator below is drawn in every case.
            when (tvSeriesTask.value) {
                is NetworkResult.Success -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .padding(
                                bottom = Dimensions.contentBottomPadding
                            ),
                        contentPadding = PaddingValues(4.dp),
                    ) {
                        // A cell whose page has not loaded yet gets a null item from
                        // tvSeriesList[index], and reading that index also lets the paging library
                        // load data around this position.
                        items (count = tvSeriesList.itemCount) {index->
                            val data = tvSeriesList[index]
                            // A null item or a missing thumbnail gives Coil an empty URL.
                            val landingImage = data?.thumbnailUrl?:""

                            val painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(data = landingImage)
                                    .scale(Scale.FILL)
                                    .build()
                            )
                            // Arguments are positional: the two nulls fill MovieItemBox's fourth
                            // and fifth parameters, and isSeries = 1 marks the cell as a series.
                            MovieItemBox(
                                painter,
                                data?.title.toString(),
                                data?.release.toString(),
                                null,
                                null,
                                data?.videoQuality.toString(),
                                data?.imdbRating.toString(),
                                data?.videoDescadd.toString(),
                                isSeries = 1
                            ) {
                                // The detail route is built from the item's videosId together with
                                // the type string "tvseries".
                                navController.navigate(
                                    Screen.Detail.withArg(
                                        data!!.videosId!!,
                                        "tvseries"
                                    )
                                )
                            }
                        }
                    }
                    isLoading.value = false
                }

                is NetworkResult.Error -> {
                    isLoading.value = false
                    val error = tvSeriesTask.value as NetworkResult.Error
                    // On error the screen only logs the message and shows no error content.
                    Log.e("4718", "SeriesScreen Error : ${error.message} ")
                }

                is NetworkResult.Loading -> {
                    isLoading.value = true
                    MovieItemBoxShimmer()
                }
            }

            // This is drawn last inside the Box, so it sits above the grid or shimmer, centred at
            // the top.
            PullRefreshIndicator(
                refreshing = isRefreshing.value,
                state = pullRefreshState,
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
            )
        }
    } else {
        // This is shown instead of everything above whenever isConnected is false, and in that
        // case none of the loading or refresh state is created.
        DisconnectedNetwork()
    }
}
