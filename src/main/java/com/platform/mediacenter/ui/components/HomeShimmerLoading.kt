package com.platform.mediacenter.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Home-screen skeleton on a black background: a slider, a category list and three movie rows, in
 * that order.
 */
@Composable
fun HomeShimmerLoading() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        item { ShimmerDefaultSlider() } // Slider Placeholder
        item { ShimmerCategoryList() } // Category Placeholder
        items(3) { // Placeholder for 3 movie rows
            ShimmerMoveRaw()
        }
    }
}
