/*
 * Shows one live TV category as a bold title above a horizontally scrolling row of channel cards.
 * Each channel card gets its own remembered Coil image request for its poster. Tapping a card
 * sends the given navigation controller to the detail screen for that channel.
 */
package com.platform.mediacenter.ui.screens.tv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.platform.mediacenter.data.model.tv.LiveTvResponse
import com.platform.mediacenter.navigation.Screen
import com.platform.mediacenter.ui.screens.home.TvChannelItemBox

/**
 * Entries in list may be null, and the row still makes one card for every entry, including the
 * null ones.
 */
@Composable
fun LiveTvCategoryItemBox(
    navController: NavHostController,
    title: String,
    list: MutableList<LiveTvResponse.LiveTvResponseItem.Channel?>
) {
    Column(
        modifier = Modifier.padding(vertical = 4.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        Text(
            modifier = Modifier.padding(vertical = 0.dp, horizontal = 8.dp),
            text = title,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )

        LazyRow(
            modifier = Modifier.padding(vertical = 4.dp, horizontal = 0.dp)
        ) {
            // Each item is read back through list[index] rather than through the lambda's item. A
            // missing channel or poster URL falls back to an empty string as the image data.
            itemsIndexed(list) { index, _ ->
                val imagePainter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(data = list[index]?.posterUrl ?: "").scale(Scale.FILL)
                        .build()
                )

                TvChannelItemBox(list[index]?.tvName.toString(), imagePainter) {
                    // The detail route is built from the channel's liveTvId together with the
                    // fixed kind "tv".
                    navController.navigate(
                        Screen.Detail.withArg(
                            list[index]?.liveTvId!!,
                            "tv"
                        )
                    )
                }
            }
        }
    }

}
