/*
 * Shows the home screen's genres as a horizontal row of image tiles. The genre list comes from
 * HomeViewModel's homeContent state. Each tile loads its image through Coil. Clicking a tile opens
 * the MoreItem screen for that genre.
 */
package com.platform.mediacenter.ui.screens.home

import android.util.Log
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.platform.mediacenter.data.model.home.HomeContentResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.theme.LocalSpacing
import com.platform.mediacenter.viewmodel.HomeViewModel
import com.platform.mediacenter.viewmodel.NetWorkViewModel

@Composable
fun PopularGenresSection(
    navController: NavHostController,
    viewModel: HomeViewModel = hiltViewModel(),
    netWorkViewModel: NetWorkViewModel = hiltViewModel()
) {

    // This state is overwritten from homeData on every recomposition, so it always mirrors the
    // view model's latest content instead of holding its own.
    val allGenreList = remember {
        mutableStateOf<List<HomeContentResponse.AllGenre>>(emptyList())
    }

    // collectAsState subscribes to the homeContent flow, so each new emission recomposes the row.
    val homeData = viewModel.homeContent.collectAsState().value

    // If data or allGenre is null, the list is empty and the row has no items.
    allGenreList.value = homeData.data?.allGenre ?: emptyList()

    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.medium),
    ) {
        // Keys are the genre ids (the position when an id is missing), so genres that share a name,
        // or have none, still get keys of their own: LazyRow throws on duplicate keys.
        itemsIndexed(allGenreList.value, key = { index, it -> it?.genreId ?: index }) { index, item ->

            val data = item

            val urlPath = data?.imageUrl ?: ""

            Log.e("GenreUrl", "PopularGenresSection: $urlPath")


            // The painter is remembered per item, so a request is built once per composed tile;
            // Scale.FILL makes Coil fill the target bounds.
            val painter =
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(data = urlPath).apply {
                            scale(Scale.FILL)
                        }.build()
                )




            // MoreItem gets three arguments: the name, the literal "Genre" and the id. A null name
            // or id becomes the text "null" through toString.
            PopularGenresItemBox(title = data?.name ?: "", image = painter) {

                navController.navigate(
                    Screen.MoreItem.withArgs(
                        data?.name.toString(), "Genre", data?.genreId.toString()
                    )
                )
            }
        }
    }
}
