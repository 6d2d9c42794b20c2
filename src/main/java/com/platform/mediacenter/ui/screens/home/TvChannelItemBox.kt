/*
 * Draws one tappable channel tile: an image cropped into a card, with a one-line caption below it,
 * inside a fixed 176 by 120 dp column. The caller passes in the title, the painter and the click
 * handler, and the whole padded column area takes the tap, not only the image.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TvChannelItemBox(
    title: String,
    image: Painter,
    onClick: () -> Unit,
) {
    // Padding comes after width, so the 6 dp gutters sit inside the 176 dp slot and leave 164 dp
    // for content. The clickable comes after padding, so it covers only that inner area.
    Column(
        modifier = Modifier
            .width(176.dp)
            .height(120.dp)
            .padding(horizontal = 6.dp, vertical = 0.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
        ) {
           // Crop scales the image to fill its box and cuts off whatever spills over, so it keeps
           // its aspect ratio and the card shows no empty bands.
           Image(
               painter = image,
               contentDescription = null,
               modifier = Modifier.width(170.dp).height(100.dp),
               contentScale = ContentScale.Crop,
           )
        }

        // The explicit 12 sp size takes precedence over the h6 font size, and the rest of h6 still
        // applies. With maxLines 1 and Ellipsis, a long title ends in "…" instead of wrapping past
        // the 120 dp height.
        Text(
            text = title,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h6,
        )
    }
}
