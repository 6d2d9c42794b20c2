/*
 * Shows three identical shimmering genre tiles in a full-width horizontal row as the loading state
 * of PopularGenresSection.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.platform.mediacenter.ui.theme.LocalSpacing

/** PopularGenresSection's placeholder: a row of genre tiles. */
@Composable
fun PopularGenresSectionShimmer() {
    LazyRow(modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.medium)) {
        // Three tiles, each drawn by the single shared lambda.
        items(3, itemContent = PopularGenresShimmerTile.content)
    }
}
