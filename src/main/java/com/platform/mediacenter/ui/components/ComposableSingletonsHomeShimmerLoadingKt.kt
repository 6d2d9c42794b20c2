/*
 * Holds composable lambdas that draw one shimmer placeholder each, as item content for a lazy
 * list. Because they are vals of an object, each lambda is created once and the same instance is
 * reused on every recomposition.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.platform.mediacenter.ui.screens.home.GenreListHomeBoxShimmer
import com.platform.mediacenter.ui.screens.home.PopularGenresSectionShimmer

internal object `ComposableSingletons$HomeShimmerLoadingKt` {
    /**
     * Takes no index, so it fits a single-item slot and draws one popular-genres placeholder.
     */
    internal val popularGenresShimmerItem: @Composable LazyItemScope.() -> Unit = {
        PopularGenresSectionShimmer()
    }

    // Content for each item in the genre list placeholder
    internal val genreListShimmerItem: @Composable LazyItemScope.(index: Int) -> Unit = { _ ->
        GenreListHomeBoxShimmer()
    }
}
