/*
 * Shows one slider card per list index. The card whose index equals selectedIndex is highlighted,
 * and each card gets a remembered click action bound to its slide.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.platform.mediacenter.data.model.home.HomeContentResponse

internal class MovieSliderItem(
    val items: List<Any?>,
    val selectedIndex: Int,
    val onMovieClick: (HomeContentResponse.Slider.Slide, Int) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // A null entry shows nothing. A non-null entry that is not a Slide throws
        // ClassCastException.
        val item = items[index] as HomeContentResponse.Slider.Slide? ?: return
        // The click action is rebuilt only when onMovieClick, the item or the index changes.
        // Otherwise each recomposition reuses the same instance.
        MovieCard(
            item,
            index,
            remember(onMovieClick, item, index) { MovieSlideClick(onMovieClick, item, index) },
            index == selectedIndex,
        )
    }
}
