/*
 * Shows a two-column grid for a "more" listing, choosing which paged feed to draw from the type
 * string, and lets the user change the sort order through a modal bottom sheet. MoreItemScreen
 * collects paged and state flows from the view model and asks it to load items whenever type, id,
 * sort option or starId change. It shows shimmer placeholders until a short delay has passed. The
 * sort choice lives in screen state: SortBottomSheetGenre lists the SortOptionGenre entries
 * through SortOptionGenreItem and passes a pick back, which closes the sheet and reloads with that
 * option's apiValue. When the network view model reports no connection, a disconnected view
 * replaces the grid.
 */
package com.platform.mediacenter.ui.screens.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.collectAsState
import com.platform.mediacenter.R
import com.platform.mediacenter.ui.components.DisconnectedNetwork
import com.platform.mediacenter.ui.components.Loading
import com.platform.mediacenter.ui.components.MovieItemBoxShimmer
import com.platform.mediacenter.ui.components.WatchVideoShimmerLoading
import com.platform.mediacenter.ui.theme.Dimensions
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.viewmodel.MoreItemViewModel
import com.platform.mediacenter.viewmodel.NetWorkViewModel
import kotlinx.coroutines.delay

@Composable
fun MoreItemScreen(
    navController: NavController,
    type: String,
    id: String,
    starId: String,
    viewModel: MoreItemViewModel = hiltViewModel(),
    netWorkViewModel: NetWorkViewModel = hiltViewModel()
) {

    // Both paged feeds are collected whatever the type. The when block below picks one: the movie
    // list for Movies, Country and specialGenre, and the catalog content for Star and Genre.
    val lazyVideoItems = viewModel.movieList.collectAsLazyPagingItems()
    val lazyCatalogItems = viewModel.catalogContent.collectAsLazyPagingItems()


    // show decides whether the sort sheet is composed at all. selectedOption starts at NEWEST and
    // is a key of the load effect below, so changing it requests the items again.
    var show by remember { mutableStateOf(false) }
    var selectedOption by remember { mutableStateOf(SortOptionGenre.NEWEST) } // پیش‌فرض "جدیدترین"

    // Picking an option both stores it and closes the sheet. Dismissing only closes it, so the
    // previous option stays in force.
    if (show) {
        SortBottomSheetGenre(
            selectedOption = selectedOption,
            onOptionSelected = { option ->
                selectedOption = option
                show = false
            },
            onDismiss = { show = false }
        )
    }






    viewModel.seriesList.collectAsLazyPagingItems()
    val lazyTvChannel by viewModel.channelsList.collectAsState()
    val isConnected by netWorkViewModel.isConnected.collectAsState()
    val channelList =
        lazyTvChannel.data // لیست از شبکه‌ها
    // isLoading starts true, so the first frames show placeholders. It is remembered, so it keeps
    // its value across recompositions.
    val isLoading = remember { mutableStateOf(true) }



    // The Star and Genre branches set this to true while the grid content is built, and the
    // specialGenre branch sets it to false. Movies and Country leave it as it is.
    var isSortVisible = remember { mutableStateOf(false) }



    // A change to any key cancels the running effect and calls getItems again. For example,
    // choosing a new sort option re-runs it with the same type, id and starId but the new
    // apiValue.
    LaunchedEffect(type, id, selectedOption, starId) {
        viewModel.getItems(type, id, selectedOption.apiValue, starId)
    }


    if (isConnected) {

        // This effect is keyed on Unit, so it runs each time the connected branch enters
        // composition. After 800 ms it turns the placeholders into real items. If the connection
        // drops and comes back, the branch re-enters and the delay runs again.
        LaunchedEffect(Unit) {
            delay(800L)
            isLoading.value = false

        }
        Column(modifier = Modifier.padding(top = Dimensions.contentTopPadding)) {


            // The sort icon row is aligned to the end of the column, so it sits apart from the
            // grid below.
            if (isSortVisible.value) {
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 8.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.sort_icon),
                        contentDescription = "مرتب‌سازی",
                        modifier = Modifier
                            .size(40.dp)
                            .clickable {
                                // Setting show composes SortBottomSheetGenre near the top of this
                                // function on the next recomposition.
                                show = true
                            },
                        tint = Color(0xFFCCCCCC)
                    )
                }
            }
                // The grid always has exactly two columns. Its bottom padding from Dimensions
                // keeps the last row clear of whatever sits below the screen.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(start = 4.dp, end = 4.dp, bottom = Dimensions.contentBottomPadding)

                ) {

                    // A type that matches no branch, such as TVChannels or ContinueWatching, adds
                    // no grid items. Those types get their loading view from the block at the end
                    // of the function.
                    when (type) {
                        "Movies", "Country" -> {
                            if (isLoading.value) {
                                // Ten fixed placeholder boxes stand in for real items until
                                // isLoading turns false.
                                items(10) {
                                    MovieItemBoxShimmer()
                                }
                            } else {
                                // The cell count comes from itemCount of the paging items.
                                // MoreMovieItem receives the whole list plus an index, so it does
                                // its own lookup of the item.
                                items(lazyVideoItems.itemCount) { index ->
                                    MoreMovieItem(
                                        lazyVideoItems,
                                        index,
                                        navController,
                                    )
                                }
                            }
                        }

                        "specialGenre" -> {
                            isSortVisible.value = false
                            if (isLoading.value) {
                                items(10) {
                                    MovieItemBoxShimmer()
                                }
                            } else {
                                items(lazyVideoItems.itemCount) { index ->
                                    MoreMovieItem(
                                        lazyVideoItems,
                                        index,
                                        navController,
                                    )
                                }
                            }

                        }

                        "Star" -> {
                            isSortVisible.value = true

                            if (isLoading.value) {
                                items(10) {
                                    MovieItemBoxShimmer()
                                }
                            } else {
                                items(lazyCatalogItems.itemCount) { index ->
                                    MoreCatalogItem(
                                        lazyCatalogItems,
                                        index,
                                        navController,
                                    )
                                }
                            }
                        }
                        "Genre" -> {
                            isSortVisible.value = true

                            if (isLoading.value) {
                                items(10) {
                                    MovieItemBoxShimmer()
                                }
                            } else {
                                items(lazyCatalogItems.itemCount) { index ->
                                    MoreCatalogItem(
                                        lazyCatalogItems,
                                        index,
                                        navController,
                                    )
                                }
                            }
                        }

                    }

                }

        }

    } else {
        // With no connection the flag is cleared, so the overlay block below draws nothing over
        // the disconnected view.
        isLoading.value = false

        DisconnectedNetwork()
    }

    // This overlay is drawn after the column or the disconnected view. Only TVChannels and
    // ContinueWatching get one, and it disappears when the 800 ms delay clears isLoading.
    if (isLoading.value) {
        if (type == "TVChannels") {
            Loading()
        } else if (type == "ContinueWatching") {
            WatchVideoShimmerLoading()

        }
    }


}

// Bottom Sheet اصلی
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortBottomSheetGenre(
    selectedOption: SortOptionGenre,
    onOptionSelected: (SortOptionGenre) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A tap outside the sheet, the back action or a swipe down all call onDismiss, which only sets
    // show to false.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = Color(0xF50F0F0F),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp)
        ) {
            Text(
                text = "مرتب‌سازی براساس:",
                style = MaterialTheme.typography.h3,
                color = Color.White,
                modifier = Modifier.padding(bottom = 16.dp),
                fontWeight = FontWeight.Medium
            )

            // One row is made for each entry, in declaration order. Only the entry equal to
            // selectedOption is drawn as selected.
            SortOptionGenre.entries.forEach { option ->
                SortOptionGenreItem(
                    label = option.label,
                    isSelected = selectedOption == option,
                    onClick = { onOptionSelected(option) }
                )
            }
        }
    }
}

// هر گزینه مرتب‌سازی
@Composable
fun SortOptionGenreItem(label: String, isSelected: Boolean, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area covers the full row, including its 14 dp
    // vertical padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The selected label gets colorPrimary and Medium weight, while the others stay white and
        // Normal.
        Text(
            text = label,
            color = if (isSelected) colorPrimary else Color.White,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
            style = MaterialTheme.typography.body1
        )
    }
}
