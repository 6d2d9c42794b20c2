/*
 * Shows the live TV screen. While the network view model reports a connection, it asks
 * LiveTvViewModel for content, collects its liveTvContent state, and chooses what to draw from the
 * NetworkResult subtype: a shimmer while loading, a list of category rows on success, or only a
 * log line on error. A pull-to-refresh gesture re-runs the same request, and the refresh indicator
 * is drawn over whatever content is showing. While disconnected, only DisconnectedNetwork is
 * shown.
 */
package com.platform.mediacenter.ui.screens.tv

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.tv.LiveTvResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.components.TvShimmerLoading
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.viewmodel.LiveTvViewModel
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LiveTvScreen(
    navController: NavHostController,
    viewModel: LiveTvViewModel = hiltViewModel(),
    netWorkViewModel: NetWorkViewModel = hiltViewModel()
) {

    //Pull to Refresh implementation
    var isRefreshing by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            coroutineScope.launch {
                // The flag is cleared as soon as getLiveTvContent returns, so the spinner lasts
                // only as long as that call takes to return.
                isRefreshing = true
                viewModel.getLiveTvContent()
                isRefreshing = false
            }
        }
    )

    val isConnected by netWorkViewModel.isConnected.collectAsState()

    if (isConnected) {
        // The constant key makes this fetch run once each time the connected branch enters
        // composition. If the connection drops and comes back, the branch leaves and re-enters
        // composition, so the fetch runs again.
        LaunchedEffect(true) {
            viewModel.getLiveTvContent()
        }

        // This list is overwritten from responseState on every Success recomposition, so it always
        // holds the latest data and never builds up across refreshes.
        var tvChannels by remember { mutableStateOf<List<LiveTvResponse.LiveTvResponseItem>>(emptyList()) }
        var showShimmerLoading by remember { mutableStateOf(false) }
        val responseState by viewModel.liveTvContent.collectAsState()


        Box(
            Modifier
                .fillMaxSize()
                .padding(top = Dimensions.contentTopPadding)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            when (responseState) {
                is NetworkResult.Success -> {
                    // A Success with null data becomes an empty list, which draws an empty
                    // LazyColumn rather than failing.
                    tvChannels = responseState.data ?: emptyList()
                    Log.e("4718", "LiveTvScreen Success : ${tvChannels.size} ")
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = Dimensions.contentBottomPadding)
                    ) {
                        // Each row's title and channels are forced non-null with !!, so an item
                        // with either field null throws during composition.
                        itemsIndexed(tvChannels) { index, _ ->
                            LiveTvCategoryItemBox(
                                navController = navController,
                                title = tvChannels[index]?.title!!,
                                list = tvChannels[index]?.channels!!,
                            )

                        }
                    }
                    showShimmerLoading = false
                }
                is NetworkResult.Error -> {
                    showShimmerLoading = false
                    Log.e(
                        "4718",
                        "LiveTvScreen Error : ${responseState.message} "
                    )
                }
                is NetworkResult.Loading -> {
                    showShimmerLoading = true
                    TvShimmerLoading()
                }
                else -> {}
            }

            // It is declared after the when block inside the Box, so it draws on top of the list
            // or shimmer, centred at the top.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    } else {
        // When isConnected turns true again, the connected branch composes and its LaunchedEffect
        // fetches the content.
        DisconnectedNetwork()
    }
}
