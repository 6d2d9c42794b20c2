/*
 * Renders one home-screen row for a genre: a clickable header with the title and a trailing icon,
 * and below it a horizontally scrolling strip of video cards built from the given list. Tapping
 * the header opens the more-items screen with the title, the "specialGenre" marker and genreId as
 * route arguments. Tapping a card opens the detail screen with the video's id and a type derived
 * from its isTvseries flag. Coil loads each card's thumbnail asynchronously.
 */
package com.platform.mediacenter.ui.screens.home

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.platform.mediacenter.R
import com.platform.mediacenter.data.model.home.HomeMetroLinesResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.screens.movie.MovieItemBox
import com.platform.mediacenter.ui.theme.localSpacing
import com.platform.mediacenter.viewmodel.SearchViewModel

@Composable
fun GenreListHomeBox(
    navController: NavHostController,
    title: String,
    genreId : String,
    sort : String,
    model: SearchViewModel = hiltViewModel(),
    list: List<HomeMetroLinesResponse.HomeMetroLinesItem.Video?>
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click handler sits on the whole full-width row, so a tap on the title, the icon or
        // the empty space beside them opens the more-items screen.
        Row (
            Modifier
                .fillMaxWidth()
                .padding(
                    start = localSpacing.current.small,
                    top = localSpacing.current.medium,
                    end = localSpacing.current.small
                )
                .clickable(
                    onClick = {
                        navController.navigate(Screen.MoreItem.withArgs(title,"specialGenre",genreId))
                        Log.e("2589","ACCESS_TOKEN: "+ genreId+" ")
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            Text(
                text = title,
                style = MaterialTheme.typography.h5,
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
            Icon(
                painter = painterResource(id = R.drawable.icon_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 0.dp)
                    .size(20.dp),

                )
        }

        // LazyRow composes only the cards in view, so a long list does not build every card at
        // once.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = localSpacing.current.medium
                ),
        ) {
            // Entries may be null, so every field below is read with a safe call on list[index],
            // which is the same element as item.
            itemsIndexed(list) { index, item ->
                val painter =
                    rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current).data(
                            data =
                            item?.thumbnailUrl?:""
                        ).apply {
                            // Scale.FILL makes the image cover the target bounds, cropping
                            // overflow instead of leaving empty margins.
                            scale(Scale.FILL)
                        }.build()
                    )
                MovieItemBox(
                    painter,
                    name = list[index]?.title.toString(),
                    year = list[index]?.release.toString(),
                    quality = list[index]?.videoQuality.toString(),
                    imdbRate = list[index]?.imdbRating.toString(),
                    videoDescadd = list[index]?.country.toString(),
                    isSeries = if (list[index]?.isTvseries == "1") 1 else 0,
                    onClick = {
                        val type = if (list[index]?.isTvseries == "1") "tvseries" else "movie"
                        // A null entry, or one without an id, opens nothing.
                        val videosId = list[index]?.videosId ?: return@MovieItemBox
                        navController.navigate(Screen.Detail.withArg(videosId, type))
                    }

                )
            }
        }
    }
}
