/*
 * Builds the home screen's full-screen black loading skeleton as a scrolling column of shimmering
 * placeholder boxes shown in place of real content. The slider banner is defined here, while the
 * genre section and genre rows come from the home screen package, giving five rows in all.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.platform.mediacenter.ui.screens.home.GenreListHomeBoxShimmer
import com.platform.mediacenter.ui.screens.home.PopularGenresSectionShimmer

@Composable
fun HomeShimmerLoading() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        item { ShimmerDefaultSlider() } // Slider Placeholder
        item { PopularGenresSectionShimmer() } // Category Placeholder
        items(3) { // Placeholder for 3 movie rows
            GenreListHomeBoxShimmer()
        }
    }
}

/** The slider's placeholder: one rounded banner. */
@Composable
fun ShimmerDefaultSlider() {
    // Modifier order matters: padding sits inside the 240dp height, so the visible banner is 240 -
    // 2×6 = 228dp tall. Clipping before placeholder keeps the shimmer inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .padding(6.dp)
            .clip(RoundedCornerShape(20.dp))
            .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
    )
}
