/*
 * Draws one fixed rounded shimmer tile as the loading placeholder for each slot in a
 * popular-genres lazy row. The item index is ignored.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

object PopularGenresShimmerTile {

    /**
     * The horizontal padding comes after the size, so the visible shimmer is 230×140dp.
     * Neighbouring tiles show a 10dp gap between them. The clip comes after the padding, so the
     * 16dp rounding applies to that inner area.
     */
    internal val content: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
            Box(
                modifier = Modifier
                    .width(240.dp)
                    .height(140.dp)
                    .padding(horizontal = 5.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer()
                    )
            )
        }
}
