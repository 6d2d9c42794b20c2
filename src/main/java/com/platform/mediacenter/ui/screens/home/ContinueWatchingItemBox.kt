/*
 * Draws one fixed-size, clickable card: a cropped image on top, an optional progress bar under it,
 * then the title. The caller supplies the image, the progress, the title and the click handler,
 * and the card keeps no state of its own.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.platform.mediacenter.ui.theme.colorPrimary

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContinueWatchingItemBox(
    image: Painter,
    progress: Float?,
    title: String,
    onClick: () -> Unit
){
    // The card is 224 dp tall and the image takes 200 dp of it, leaving 24 dp for the progress bar
    // and the title line.
    Card(
        onClick = { onClick() },
        modifier = Modifier
            .padding(5.dp)
            .width(154.dp)
            .height(224.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null content description makes accessibility services skip the image, and Crop
            // fills the 200 dp area by cutting off whatever overflows it.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentScale = ContentScale.Crop
            )
            // A null progress hides the bar entirely instead of drawing an empty one; a value such
            // as 0.5f fills half the card width.
            if (progress != null) {
                LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth(), color = colorPrimary)
            }
            // TextAlign.End puts the title at the trailing edge, and the 12 sp font size overrides
            // the size that comes from the h6 style.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                fontSize = 12.sp,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.h6,
            )
        }

    }
}
