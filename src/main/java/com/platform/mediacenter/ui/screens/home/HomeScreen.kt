/*
 * Builds the home screen around a two-step back-to-exit and a connection check. HomeScreen shows
 * Home or DisconnectedNetwork depending on the connection flow. Home sets the locale, loads data
 * once when it enters composition, and hosts SwipeRefreshSection. SwipeRefreshSection draws
 * shimmer, the home rows, or nothing, depending on the metro lines result. A local loading flag
 * links pull-to-refresh, the Loading state and the shimmer, and an effect keyed on the result
 * clears it. refreshData awaits getHomeContent before calling homeMetroLines.
 */
package com.platform.mediacenter.ui.screens.home

import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.platform.mediacenter.data.model.home.HomeMetroLinesResponse.HomeMetroLinesItem
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.components.HomeShimmerLoading
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.utils.LocaleUtils
import com.platform.mediacenter.viewmodel.HomeViewModel
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import com.platform.mediacenter.viewmodel.PlayerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HomeScreen(
    navController: NavHostController,
    playerViewModel: PlayerViewModel,
    model: NetWorkViewModel = hiltViewModel()
) {

    val isConnected by model.isConnected.collectAsState()
    var showToast by remember { mutableStateOf(false) }
    // Idle means no press is pending; InitialTouch means one press arrived and the next one exits.
    var backPress by remember { mutableStateOf<BackPress>(BackPress.Idle) }
    val context = LocalContext.current

    if (showToast) {
        Toast.makeText(
            context,
            "برای خروج مجدد دکمه برگشت را بزنید!",
            Toast.LENGTH_SHORT
        ).show()
        // Resetting the flag in the same composition shows the toast once for each time the back
        // handler sets it.
        showToast = false
    }

    // A second back press within this window closes the activity
    LaunchedEffect(backPress) {
        if (backPress == BackPress.InitialTouch) {
            // After 3000 ms with no second press the state falls back to Idle, so a later press
            // only re-arms the exit.
            delay(3000L)
            backPress = BackPress.Idle
        }
    }

    BackHandler {
        // If the context is not a ComponentActivity, the safe cast yields null and the second
        // press does nothing.
        if (backPress == BackPress.Idle) {
            backPress = BackPress.InitialTouch
            showToast = true
        } else {
            (context as? ComponentActivity)?.finish()
        }
    }

    // When the connection drops, Home leaves the composition, so its one-time load runs again
    // after reconnecting.
    if (isConnected)
        Home(navController, playerViewModel)
    else
        DisconnectedNetwork()
}

@Composable
fun Home(
    navController: NavHostController,
    playerViewModel: PlayerViewModel,
    model: HomeViewModel = hiltViewModel()
) {
    // This runs on every recomposition of Home, not only the first.
    LocaleUtils.setLocale(LocalContext.current, Constants.USER_LANGUAGE)

    // The constant key makes the load run once each time Home enters the composition.
    LaunchedEffect(true) {
        refreshData(model)
    }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SwipeRefreshSection(
                model,
                playerViewModel,
                navController
            )
        }
}

@Composable
fun SwipeRefreshSection(
    viewModel: HomeViewModel,
    playerViewModel: PlayerViewModel,
    navController: NavHostController
) {
    val homeMetroLinesState = viewModel.homeMetroLines.collectAsState()
    var loading by remember {
        mutableStateOf(false)
    }

    var metroLineHomeList by remember {
        mutableStateOf(emptyList<HomeMetroLinesItem?>())
    }

    val refreshScope = rememberCoroutineScope()

    // The spinner's refreshing state is re-synced to loading on every recomposition, so it stops
    // when loading turns false.
    val swipeRefreshState = rememberSwipeRefreshState(loading)

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            refreshScope.launch {
                // Setting loading before the refresh makes the Success branch show shimmer until
                // the effect below sees a non-Loading result.
                loading = true
                refreshData(viewModel)
                Log.e("4718", "SwipeRefresh ")
            }
        },
        modifier = Modifier.background(Color.Black)
    ) {
        when (val result = homeMetroLinesState.value) {
            is NetworkResult.Success -> {
                Log.e("4718", "Home Success : ${result.message} ")
                // This state write happens during composition; null data becomes an empty list.
                metroLineHomeList = result.data ?: emptyList()

                // Data may already be present here, but shimmer still replaces the list while a
                // refresh is marked as running.
                if (loading) {
                    HomeShimmerLoading()
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = Dimensions.contentBottomPadding)
                    ) {
                        item {
                            TopMoviesSection(navController, viewModel)
                        }

                        item {
                            PopularGenresSection(navController)
                        }

                            // Collects the first video of lines at positions 3 to 5. For example,
                            // with 5 lines only positions 3 and 4 are read, and lines with no
                            // videos add nothing.
                            val lineHomeList = ArrayList<HomeMetroLinesItem.Video>()

                            metroLineHomeList?.drop(3)?.take(3)?.forEach { item ->
                                item?.videos?.firstOrNull()?.let { lineHomeList.add(it) }
                            }

                        // A null line, or one without a video list, gets an empty row. A missing
                        // genre name or id is passed as the text "null".
                        itemsIndexed(metroLineHomeList) { index, _ ->
                            GenreListHomeBox(
                                navController = navController,
                                title = metroLineHomeList?.get(index)?.genre?.name.toString(),
                                genreId = metroLineHomeList?.get(index)?.genre?.genreId.toString(),
                                sort = "newest",
                                list = metroLineHomeList?.get(index)?.videos ?: emptyList()
                            )
                        }
                    }
                }
            }

            is NetworkResult.Error -> {
                // An error is only logged, so the refresh area stays empty.
                Log.e("4718", "Home Error : ${result.message} ")
            }

            is NetworkResult.Loading -> {
                // Flagging loading here keeps shimmer up through the next Success until the effect
                // below clears it.
                loading = true
                HomeShimmerLoading()
            }
        }
    }

    // The effect reruns for each new result value and clears loading only for Success or Error.
    LaunchedEffect(homeMetroLinesState.value) {
        if (homeMetroLinesState.value !is NetworkResult.Loading) {
            loading = false
        }
    }
}

/**
 * The calls run in order: homeMetroLines starts only after getHomeContent returns.
 */
private suspend fun refreshData(viewModel: HomeViewModel) {
    viewModel.getHomeContent()
    viewModel.homeMetroLines()
}
