/*
 * Draws a fixed loading skeleton of six stacked items, each a 200dp block above a 10dp strip, both
 * covered by a Material placeholder with a shimmer highlight that is always visible.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun WatchVideoShimmerLoading() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is fixed at six and no spacer or arrangement spacing is set, so each item sits
        // flush against the next.
        repeat(6) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The placeholder is hard-coded visible, so this box only ever shows the
                    // shimmer at full width and 200dp tall.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()),

                        )

                    // Padding comes before placeholder, so the shimmer is drawn inside the 4dp
                    // side insets and comes out 8dp narrower than the block above.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(10.dp)
                            .padding(horizontal = 4.dp)
                            .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()),

                        )
                }

            }
        }

    }
}
