/*
 * Provides one fixed loading placeholder for genre list rows on the home screen: a tall rounded
 * shimmer poster with a short shimmer title bar beneath it. Since the item index is ignored, every
 * lazy-list slot that uses it looks the same.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

object GenreListHomeBoxShimmerCard {

    /**
     * The padding comes after the width, so it sits inside the 248dp. That leaves 236dp for the
     * children, and the card is 6+372+8+14+6 = 406dp tall.
     */
    internal val content: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            Column(
                modifier = Modifier
                    .width(248.dp)
                    .padding(6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Clipping before placeholder keeps the shimmer inside the 12dp rounded corners.
                // With visible fixed to true, the shimmer never turns off.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(372.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .placeholder(
                            visible = true,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // This narrower 140dp bar stands in for a title line below the poster.
                Box(
                    modifier = Modifier
                        .width(140.dp)
                        .height(14.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .placeholder(
                            visible = true,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
            }
        }
}
