/*
 * Draws a fixed loading skeleton for a channel list. It has six stacked rows, and each row holds
 * two cards. Each card is a 200 by 114 dp shimmering block above a 200 by 8 dp shimmering bar. It
 * takes no parameters and keeps no state except each row's scroll position.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun TvChanelShimmerLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // There are always six rows, whatever the screen height, and the outer column does not
        // scroll vertically.
        repeat(6) {
            // rememberScrollState runs once per row inside repeat, so each row keeps its own
            // offset. Two 200 dp cards make a row 400 dp wide, so a row scrolls only when it is
            // narrower than that.
            Row(
                modifier = Modifier.horizontalScroll(
                    state = rememberScrollState(),
                    enabled = true
                ),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                repeat(2){
                    Column(){
                        // Because visible is hard-coded true, the placeholder always covers the
                        // box and the shimmer never stops.
                        Box(modifier = Modifier
                            .width(200.dp)
                            .height(114.dp)
                            .placeholder(
                                visible = true,
                                highlight = PlaceholderHighlight.shimmer(),
                            )
                        )
                        // Leaves a 1 dp gap between the block and the bar.
                        Spacer(Modifier.size(1.dp))
                        Box(
                            modifier = Modifier.placeholder(
                                visible = true,
                                highlight = PlaceholderHighlight.shimmer(),
                            )
                                .width(200.dp)
                                .height(8.dp)
                        )

                    }
                }
            }
        }
    }
}
