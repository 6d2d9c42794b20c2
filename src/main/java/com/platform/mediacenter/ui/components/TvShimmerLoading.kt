/*
 * Draws a fixed loading skeleton for a TV screen: five horizontally scrollable rows, each holding
 * four card-shaped placeholders. Each card stacks a short title bar, a large image block and a
 * caption bar, all painted by Accompanist's placeholder modifier with a shimmer highlight. It
 * takes no parameters and reads no state, so it renders the same layout every time.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun TvShimmerLoading() {
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each pass adds one row; a card is 158dp tall (146dp of content plus 6dp padding above
        // and below), so five rows need 790dp plus the outer 12dp of padding.
        repeat(5) {
            // Each row remembers its own scroll state, so rows scroll independently; four cards at
            // 188dp each (176dp plus 12dp padding) total 752dp, which can exceed the screen width.
            Row(
                modifier =
                Modifier
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                repeat(4) {
                    Column(
                        modifier = Modifier.padding(6.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Clipping comes before the placeholder so the shimmer is drawn inside 8dp
                        // rounded corners; with visible fixed to true, the shimmer never turns
                        // off.
                        Box(
                            modifier =
                            Modifier
                                .size(width = 120.dp, height = 10.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .placeholder(
                                    visible = true,
                                    highlight = PlaceholderHighlight.shimmer(),
                                ),
                        )
                        // The same 3dp gap also follows the image block.
                        Spacer(modifier = Modifier.size(3.dp))
                        Box(
                            modifier =
                            Modifier
                                .size(width = 176.dp, height = 120.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .placeholder(
                                    visible = true,
                                    highlight = PlaceholderHighlight.shimmer(),
                                ),
                        )
                        Spacer(modifier = Modifier.size(3.dp))
                        // The caption bar spans the full 176dp card width, unlike the 120dp title
                        // bar.
                        Box(
                            modifier =
                            Modifier
                                .size(width = 176.dp, height = 10.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .placeholder(
                                    visible = true,
                                    highlight = PlaceholderHighlight.shimmer(),
                                ),
                        )
                    }
                }
            }
        }
    }
}
