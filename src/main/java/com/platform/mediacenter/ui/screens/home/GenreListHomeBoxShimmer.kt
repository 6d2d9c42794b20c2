/*
 * Draws the loading skeleton for a genre section: a shimmering title bar above a horizontal row of
 * three identical cards from GenreListHomeBoxShimmerCard.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.platform.mediacenter.ui.theme.LocalSpacing

/** GenreListHomeBox's placeholder: its title, then a row of poster skeletons. */
@Composable
fun GenreListHomeBoxShimmer() {
    Column {
        // The padding comes before the size, so the bar stays 120 by 18dp. Clipping before the
        // placeholder keeps the shimmer inside the 4dp corners.
        Box(
            modifier = Modifier
                .padding(start = LocalSpacing.current.small, top = LocalSpacing.current.medium)
                .width(120.dp)
                .height(18.dp)
                .clip(RoundedCornerShape(4.dp))
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
        LazyRow(modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.medium)) {
            // A fixed count of three, all drawn by the one shared content lambda, whose item index
            // is ignored.
            items(3, itemContent = GenreListHomeBoxShimmerCard.content)
        }
    }
}
