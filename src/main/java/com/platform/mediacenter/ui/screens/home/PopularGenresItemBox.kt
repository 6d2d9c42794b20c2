/*
 * Renders one tappable genre tile: a fixed-size rounded card with an image behind a single-line
 * title placed near its bottom edge. Taps go straight to the caller's onClick, and the function
 * keeps no state of its own.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PopularGenresItemBox(
    title: String,
    image: Painter,
    onClick: () -> Unit
) {
    // The 5 dp horizontal padding sits outside the 240 by 140 dp size, so two tiles in a row end
    // up 10 dp apart. Because the image uses ContentScale.Fit, any area it leaves uncovered shows
    // this background colour.
    Card(
        modifier = Modifier
            .padding(horizontal = 5.dp, vertical = 0.dp)
            .width(240.dp)
            .height(140.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color(0xF90A0A0A),
        border = null,
        elevation = 2.dp
    ) {
        // The clip comes before clickable, so the press indication is drawn inside the same 16 dp
        // rounded corners as the Card.
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(16.dp))
                .clickable {
                    onClick()
                },
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription makes accessibility services skip the image. The title
            // text carries the meaning instead.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // The Column is drawn after the Image, so the title sits on top of it. Its width wraps
            // the text, so the Box's centre alignment centres the title horizontally, while
            // Arrangement.Bottom keeps it 14 dp above the bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start

            ) {
                // The explicit fontSize overrides the size from the h1 style. A long title is cut
                // to one line and ends with an ellipsis.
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
