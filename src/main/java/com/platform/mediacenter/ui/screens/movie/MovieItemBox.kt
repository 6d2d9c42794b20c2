/*
 * Draws a clickable poster tile with an optional one-line title beneath it. The poster area is a
 * fixed-height Box holding either one card or, for series, three overlapping cards that reuse the
 * same painter to suggest a stack. Every card forwards the same onClick, so a tap on any layer
 * triggers the same action. In both layouts the front card shows a bottom progress bar when both
 * time strings are non-empty.
 */
package com.platform.mediacenter.ui.screens.movie

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.ui.theme.localShape

/**
 * The height parameter sets the poster area in dp and defaults to 372. An isSeries value of 1
 * selects the stacked layout, and any other value gives a single card. The elapsedTime and
 * totalTime strings are parsed with toFloat, so a non-empty value that is not a number throws
 * NumberFormatException during composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MovieItemBox(
    image: Painter,
    name: String?,
    year: String?,
    elapsedTime: String? = "",
    totalTime: String? = "",
    quality: String?,
    imdbRate: String?,
    videoDescadd: String?,
    height: Int = 372,
    imageHeight: Int = 180,
    isSeries: Int = 0,
    onClick: () -> Unit,
) {
    val horizontalPadding = 6.dp
    // The padding applies 6dp on every side, so the tile's outer width is 248dp plus 12dp, or
    // 260dp.
    val boxModifier = Modifier
        .padding(horizontalPadding)
        .width(216.dp + 32.dp)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = boxModifier
    ) {
        // Box children paint in declaration order, so the later cards cover the earlier ones. Box
        // does not clip by default, so the back cards can extend above this area. TopCenter
        // centres the narrower back cards over the 248dp front card.
        Box(
            modifier = Modifier.height(height.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            if (isSeries == 1) {
                // Series are drawn as a stack: two faded, blurred copies behind the main card
                val shape = localShape.current
                // This back card is 16dp taller than the front card and shifted up 28dp. It is
                // then scaled to 0.95 about its centre. With height 372 it is 388dp tall and
                // shrinks by 9.7dp at each edge, so its top sits about 18.3dp above the front
                // card.
                Card(
                    onClick = onClick,
                    modifier = Modifier
                        .width(248.dp - 16.dp)
                        .height(16.dp + height.dp)
                        .offset(x = 0.dp, y = (-28).dp)
                        .graphicsLayer {
                            scaleX = 0.95f
                            scaleY = 0.95f
                            alpha = 0.7f
                        }
                        .blur(1.dp, BlurredEdgeTreatment.Unbounded),
                    shape = shape.semiMedium,
                    elevation = 2.dp
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = image,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // This middle card is 381dp tall at the default height. A 0.98 scale trims about
                // 3.8dp from each edge, and the 14dp lift leaves its top roughly 10.2dp above the
                // front card. That places it between the back card and the front card.
                Card(
                    onClick = onClick,
                    modifier = Modifier
                        .width(248.dp - 8.dp)
                        .height(9.dp + height.dp)
                        .offset(x = 0.dp, y = (-14).dp)
                        .graphicsLayer {
                            scaleX = 0.98f
                            scaleY = 0.98f
                            alpha = 0.85f
                        }
                        .blur(1.dp, BlurredEdgeTreatment.Unbounded),
                    shape = shape.semiMedium,
                    elevation = 4.dp
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = image,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // The front card is unscaled, fully opaque and has the highest elevation. It is
                // the only layer in the stack that shows the progress bar.
                Card(
                    onClick = onClick,
                    modifier = Modifier
                        .width(248.dp)
                        .height(height.dp),
                    shape = shape.semiMedium,
                    elevation = 8.dp
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = image,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // The isNullOrEmpty checks smart-cast both strings to non-null for
                        // toFloat. The multiply-by-100 and divide-by-100 cancel, so progress is
                        // elapsed divided by total. For example, 30 and 120 give 3000 / 120 / 100
                        // = 0.25, a quarter-filled bar.
                        if (!elapsedTime.isNullOrEmpty() && !totalTime.isNullOrEmpty()) {
                            val elapsedTimeFloat = elapsedTime.toFloat()
                            val totalTimeFloat = totalTime.toFloat()
                            LinearProgressIndicator(
                                progress = elapsedTimeFloat * 100.0f / totalTimeFloat / 100,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter),
                                color = colorPrimary
                            )
                        }
                    }
                }
            } else {
                val shape = localShape.current
                // fillMaxWidth resolves to the Column's 248dp content width, which matches the
                // front card of the series stack.
                Card(
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height.dp),
                    shape = shape.semiMedium,
                    elevation = 4.dp
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = image,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // This uses the same elapsed-over-total ratio as the series branch. For
                        // example, 45 and 90 give 0.5, a half-filled bar.
                        if (!elapsedTime.isNullOrEmpty() && !totalTime.isNullOrEmpty()) {
                            val elapsedTimeFloat = elapsedTime.toFloat()
                            val totalTimeFloat = totalTime.toFloat()
                            LinearProgressIndicator(
                                progress = elapsedTimeFloat * 100.0f / totalTimeFloat / 100,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter),
                                color = colorPrimary
                            )
                        }
                    }
                }
            }
        }
        // The title is skipped only for null. An empty string still adds 16dp of vertical padding,
        // and long names are cut to one line with an ellipsis.
        if (name != null) {
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
