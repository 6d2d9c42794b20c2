/*
 * Shows a two-column grid of genre cards fed by GenreViewModel, or a disconnected notice when
 * NetWorkViewModel reports no connection. GenreScreen requests genres when the connected branch is
 * entered and again on each pull-to-refresh, then switches on the NetworkResult held in
 * genreContent: Success fills the grid, Loading shows a spinner, and Error only logs. Each card is
 * drawn by GenreGridItem, which gets an already-built image painter and a click callback that
 * navigates to the MoreItem screen with the genre's name, the literal "Genre" and its id.
 */
package com.platform.mediacenter.ui.screens.genre

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.platform.mediacenter.data.model.genre.GenreResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.components.Loading
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.viewmodel.GenreViewModel
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import kotlinx.coroutines.launch

@Composable
fun GenreScreen(
    navController: NavHostController,
    viewModel: GenreViewModel = hiltViewModel(),
    netWorkViewModel: NetWorkViewModel = hiltViewModel(),
) {
    // isConnected is collected as state, so the screen recomposes and swaps between the grid and
    // the disconnected view whenever connectivity changes.
    val isConnected by netWorkViewModel.isConnected.collectAsState()
    if (isConnected) {
        // The constant key runs getGenre once per entry into the connected branch, not on every
        // recomposition; if the connection drops and comes back, the branch re-enters composition
        // and genres are requested again.
        LaunchedEffect(true) {
            viewModel.getGenre()
        }
        // genreList is overwritten from genreResult on every Success composition, so it only
        // mirrors the latest data.
        val genreList = remember {
            mutableStateOf(listOf<GenreResponse.GenreResponseItem>())
        }
        val loading = remember { mutableStateOf(false) }
        val genreResult by viewModel.genreContent.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        // isRefreshing is the literal false, so the pull indicator is not held while fetching;
        // progress is shown instead by the Loading branch when genreContent emits Loading.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = false),
            onRefresh = {
                coroutineScope.launch {
                    // The new result reaches the screen through genreContent, collected above, not
                    // through a return value here.
                    viewModel.getGenre()
                    android.util.Log.e("4718", "SwipeRefresh ")
                }
            }
        ) {
            when (genreResult) {
                is NetworkResult.Success -> {
                    // Null data becomes an empty list, so a Success without data draws an empty
                    // grid.
                    genreList.value = genreResult.data ?: listOf()
                    android.util.Log.e(
                        "4718",
                        "GenreScreen Success : ${genreList.value.size} "
                    )
                    Column(
                    ) {
                        // Fixed(2) splits the width into two equal columns; for example, on a
                        // 360.dp wide screen, minus 16.dp horizontal padding and one 8.dp gap,
                        // each card is 168.dp wide.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2), // 2 columns
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    top = Dimensions.contentTopPadding,
                                    bottom = Dimensions.contentTopPadding
                                )
                                .padding(horizontal = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp), // spacing between rows
                            horizontalArrangement = Arrangement.spacedBy(8.dp) // spacing between columns
                        ) {
                            // No key is given, so items are identified by position in the list.
                            items(genreList.value) { item ->
                                val title = item.name ?: ""
                                // The painter is remembered per grid slot; Scale.FILL has Coil
                                // decode the image large enough to cover its target size.
                                val image = rememberAsyncImagePainter(
                                    ImageRequest.Builder(LocalContext.current)
                                        .data(item.imageUrl)
                                        .scale(coil.size.Scale.FILL)
                                        .build()
                                )

                                // A null name or id is interpolated into the route as the text
                                // "null", while the card title shows an empty string for a null
                                // name.
                                GenreGridItem(
                                    title = title,
                                    image = image,
                                    onClick = {
                                        navController.navigate(Screen.MoreItem.withArg("${item.name}", "Genre", "${item.genreId}"))
                                    }
                                )
                            }
                        }
                    }

                }

                is NetworkResult.Error -> {
                    // Nothing is drawn for an error, so the refresh area stays blank and pulling
                    // down again is the way to retry.
                    loading.value = false
                    android.util.Log.e("3636", "GenreScreen Error : ${genreResult.message} ")
                }

                is NetworkResult.Loading -> {
                    // Loading() replaces the grid while a request is in flight, including one
                    // started by a refresh.
                    loading.value = true
                    Loading()
                }

                else -> {}
            }
        }
    } else {
        // Shown until isConnected turns true; no request is made while disconnected.
        DisconnectedNetwork()
    }
}

/**
 * Draws one 140.dp tall rounded card with the image fitted inside and the title pinned 14.dp above
 * the bottom; the click handler sits on the clipped Box, so the touch ripple stays within the
 * rounded corners.
 */
@Composable
fun GenreGridItem(
    title: String,
    image: Painter,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // Full-size background image
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Fit
            )

            // Text overlay at the bottom
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(bottom = 14.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The title stays on one line and is cut with an ellipsis; the explicit 18.sp
                // overrides the font size of the h1 style.
                Text(
                    text = title,
                    fontSize = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h1
                )
            }
        }
    }
}
