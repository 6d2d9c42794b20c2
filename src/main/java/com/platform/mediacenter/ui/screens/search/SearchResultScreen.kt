/*
 * Shows paged search results built from the current navigation arguments. The filters come from
 * the arguments of the back stack entry and are passed to SearchViewModel. The paging flow is
 * collected as LazyPagingItems. Its refresh and append load states, together with its item count,
 * choose one of four bodies: a shimmer placeholder, an error with retry, an empty message, or a
 * two-column grid. All of these sit under a pull-to-refresh wrapper. When NetWorkViewModel reports
 * no connection, the whole screen is replaced by DisconnectedNetwork.
 */
package com.platform.mediacenter.ui.screens.search

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.components.MovieItemBoxShimmer
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.utils.LocaleUtils
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import com.platform.mediacenter.viewmodel.SearchViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchResultsScreen(
    navController: NavHostController,
    viewModel: SearchViewModel = hiltViewModel(),
    netWorkViewModel: NetWorkViewModel = hiltViewModel()
) {

    // Collected as State so that reading `.value` in the branch below recomposes the screen
    // whenever connectivity flips, swapping between the results UI and the offline UI.
    val isConnected = netWorkViewModel.isConnected.collectAsState()
    val context = LocalContext.current
    // This runs on every recomposition, not once, because it sits directly in the composable body
    // rather than in an effect.
    LocaleUtils.setLocale(context , Constants.USER_LANGUAGE)
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Debug - check if screen is showing
    Log.d("SEARCH_DEBUG", "=== SEARCH RESULT SCREEN STARTED ===")

    // Each argument read uses the `?.` chain, so every value is null while there is no back stack
    // entry. The defaults given to getString and getInt apply only when an entry exists but lacks
    // that key. For example, with no entry `yearFrom` is null and `rangeFrom` reaches the view
    // model as null, not as "1900".
    val encodedQuery = backStackEntry?.arguments?.getString("query") ?: ""
    // The default "movietvseries" is used only when the key is absent from an existing entry.
    val type = backStackEntry?.arguments?.getString("type", "movietvseries")
    // The year bounds default to 1900 and 2025. They are later turned into strings with
    // `?.toString()`, so 1900 becomes "1900".
    val yearFrom = backStackEntry?.arguments?.getInt("rangeFrom", 1900)
    val yearTo = backStackEntry?.arguments?.getInt("rangeTo", 2025)
    val imdbFrom = backStackEntry?.arguments?.getInt("imdbFrom", 0)
    val imdbTo = backStackEntry?.arguments?.getInt("imdbTo", 10)
    val countryId = backStackEntry?.arguments?.getInt("countryId", 0)
    val tvCategoryId = backStackEntry?.arguments?.getInt("tvCategoryId", 0)
    val genreId = backStackEntry?.arguments?.getInt("genreId", 0)
    val ageId = backStackEntry?.arguments?.getInt("ageId", 0)

    // The returned LazyPagingItems exposes `loadState` and `itemCount`. Reading them in this
    // composable makes every paging state change recompose the branches below.
    val searchResults = viewModel.searchContent.collectAsLazyPagingItems()

    // Update view model when parameters change
    LaunchedEffect(
        encodedQuery, type, yearFrom, yearTo,
        imdbFrom, imdbTo, countryId, genreId, ageId
    ) {
        // This reruns only when one of the listed keys changes, so recomposition with the same
        // arguments does not restart the search.
        viewModel.updateSearchQuery(
            query = encodedQuery,
            type = type,
            rangeTo = yearTo?.toString(),
            rangeFrom = yearFrom?.toString(),
            genreId = genreId?.toString(),
            age = ageId?.toString()
        )
    }
    // The LaunchedEffect above sits outside this check, so the view model receives the query even
    // while offline. Only the UI depends on connectivity.
    if (isConnected.value){
        // The scope is remembered only while the connected branch is composed. It is cancelled
        // when the branch leaves composition, which also cancels any refresh launched from it.
        val coroutineScope = rememberCoroutineScope()

        // Pull-to-refresh
        val isRefreshing = searchResults.loadState.refresh is LoadState.Loading &&
                searchResults.itemCount > 0
        // `isRefreshing` is true only for a refresh over content that is already shown. With 20
        // items and refresh Loading, the spinner shows. With 0 items and refresh Loading, the
        // shimmer branch handles it instead, so the spinner stays hidden.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                coroutineScope.launch {
                    // refresh() makes Paging reload from the first page. `loadState.refresh` then
                    // becomes Loading, which feeds back into `isRefreshing` on the next
                    // composition.
                    searchResults.refresh()
                }
            }
        )
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = "نتیجه جستجو",
                modifier = Modifier.padding(10.dp),
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.size(10.dp))
            Box {
                // The pullRefresh modifier covers the full content area, so the pull gesture works
                // over the shimmer, error, empty and grid states alike. The indicator is declared
                // last inside this Box so it draws above them.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                ) {
                    // Handle different loading states
                    when {
                        // Initial loading
                        searchResults.loadState.refresh is LoadState.Loading &&
                                searchResults.itemCount == 0 -> {
                            // Reached only on a first load with nothing cached yet, because the
                            // condition requires `itemCount == 0`.
                            MovieItemBoxShimmer()
                        }

                        // Error loading initial data
                        searchResults.loadState.refresh is LoadState.Error -> {
                            // The order of the `when` branches matters. A failed first load also
                            // has `itemCount == 0` and is not Loading, so if this check came after
                            // the empty branch, errors would be shown as "no results".
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "خطا در دریافت اطلاعات",
                                    color = MaterialTheme.colors.error,
                                    style = MaterialTheme.typography.h6
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                // retry() re-attempts only the loads that failed. Unlike
                                // refresh(), it does not discard the pages already loaded.
                                Button(onClick = { searchResults.retry() }) {
                                    Text(text = "تلاش مجدد")
                                }
                            }
                        }

                        // Empty result state
                        searchResults.itemCount == 0 && searchResults.loadState.refresh !is LoadState.Loading -> {
                            // In practice this means refresh finished without an error and
                            // produced no items. Error was caught above, and Loading is excluded
                            // here.
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    imageVector = Icons.Outlined.SearchOff,
                                    contentDescription = "نتیجه\u200cای یافت نشد",
                                    modifier = Modifier.size(64.dp),
                                    tint = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                Text(
                                    text = "نتیجه\u200cای یافت نشد",
                                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                                    style = MaterialTheme.typography.h6
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                Text(
                                    text = "جستجوی خود را تغییر دهید و دوباره امتحان کنید",
                                    modifier = Modifier.padding(horizontal = 32.dp),
                                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.body2
                                )
                            }
                        }

                        // Success state with content
                        else -> {
                            // Reached when items exist, including during a refresh over existing
                            // items. Two fixed columns means, for example, that 5 results form 3
                            // rows with the last row half filled.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(4.dp)
                            ) {
                                // Items
                                items(searchResults.itemCount) { index ->
                                    SearchResultItem(searchResults, navController)(this, index)
                                }

                                // Loading more items
                                if (searchResults.loadState.append is LoadState.Loading) {
                                    item {
                                    }
                                }

                                // Error loading more items
                                if (searchResults.loadState.append is LoadState.Error) {
                                    // The append error item takes a single grid cell, since no
                                    // span is given. It is placed after the last result, so it
                                    // appears below the loaded pages.
                                    item {
                                        SearchResultAppendError(searchResults)(this)
                                    }
                                }
                            }
                        }
                    }
                    // Pull refresh indicator
                    PullRefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )

                }
            }
        }
    }else{
        // This replaces the title and the whole results area, not just the list.
        DisconnectedNetwork()
    }
}
