/*
 * Shows countries as a two-column grid of image-and-name tiles when the device is online, and a
 * disconnected placeholder otherwise. Connectivity comes from NetWorkViewModel. While connected, a
 * launch effect asks CountryViewModel for the list, and the screen draws whatever state
 * countryContent holds: a shimmer while loading, tiles on success, and only a log line on error.
 * Pulling to refresh sends the same request again. Tapping a tile opens the MoreItem screen with
 * the country's name, the literal "Country" and its id.
 */
package com.platform.mediacenter.ui.screens.country

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.platform.mediacenter.data.model.country.CountryResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.components.MovieItemBoxShimmer
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.viewmodel.CountryViewModel
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because FlowRow is part of the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CountryScreen(navController: NavHostController, viewModel: CountryViewModel = hiltViewModel(), networkViewModel: NetWorkViewModel = hiltViewModel()) {

    val isConnected by networkViewModel.isConnected.collectAsState()
    // When connectivity turns false, this whole branch leaves composition, so its remembered state
    // and effect are dropped. On reconnect they are recreated and the fetch runs again.
    if (isConnected) {
        // The constant key makes the fetch run once each time this branch enters composition, not
        // on every recomposition.
        LaunchedEffect(true) {
            viewModel.getAllCountry()
        }
        var countryList by remember { mutableStateOf(listOf<CountryResponse.CountryResponseItem>()) }
        var loading by remember { mutableStateOf(false) }
        val countryResult by viewModel.countryContent.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        // The refresh state is built with isRefreshing fixed to false. Progress appears through
        // the shimmer branch when countryContent reports Loading.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = false),
            onRefresh = {
                coroutineScope.launch {
                    viewModel.getAllCountry()
                    Log.e("4718", "SwipeRefresh ")
                }
            },
        ) {
            // Binding the delegated state to a local val lets the when branches smart-cast result
            // to each NetworkResult subtype.
            when (val result = countryResult) {
                is NetworkResult.Loading -> {
                    loading = true
                    MovieItemBoxShimmer(0, 0)

                }

                is NetworkResult.Success -> {
                    // Null data is treated as an empty list, so the grid is simply empty instead
                    // of failing.
                    countryList = result.data ?: emptyList()
                    Log.e("4718", "CountryScreen Success : ${countryList.size} ")
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Two items per row, with each tile at half width, gives two columns. For
                        // example, 5 countries make 3 rows, the last holding one tile. The grid
                        // scrolls through verticalScroll, so every tile is composed at once rather
                        // than lazily.
                        FlowRow(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = Dimensions.contentTopPadding)
                                .verticalScroll(rememberScrollState()),
                            maxItemsInEachRow = 2
                        ) {
                            countryList.forEach { item ->
                                Column(
                                    modifier = Modifier
                                        .padding(vertical = 10.dp)
                                        .height(155.dp)
                                        .fillMaxWidth(0.5f)
                                        .clickable {
                                            // toString turns a null name or id into the text
                                            // "null" in the route arguments.
                                            navController.navigate(Screen.MoreItem.withArg(item.name.toString(),"Country",item.countryId.toString()))
                                        }
                                        .padding(horizontal = 10.dp)
                                ) {
                                    val context = LocalContext.current
                                    // The image takes 130dp of the 155dp tile, which leaves 25dp
                                    // for the name. Scale.FILL asks Coil to fill the requested
                                    // size.
                                    Image(
                                        painter = rememberAsyncImagePainter(
                                            model = ImageRequest.Builder(context).data(item.imageUrl).apply { scale(Scale.FILL) }.build(),
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(130.dp)
                                    )

                                    Text(text = item.name.toString())
                                }
                            }
                        }
                    }
                }

                is NetworkResult.Error -> {
                    // An error draws nothing inside the refresh container and only logs the
                    // message.
                    loading = false
                    Log.e("3636", "CountryScreen Error : ${result.message} ")
                }

                else -> {}
            }
        }
    } else {
        // Offline, no fetch is started and only the placeholder is shown.
        DisconnectedNetwork()
    }
}
