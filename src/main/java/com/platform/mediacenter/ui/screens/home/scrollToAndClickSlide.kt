/*
 * Animates the list to nextIndex, then reports that slide as clicked once the scroll has finished.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import com.platform.mediacenter.data.model.home.HomeContentResponse

internal suspend fun scrollToAndClickSlide(
    listState: LazyListState,
    nextIndex: Int,
    sliderList: List<HomeContentResponse.Slider.Slide?>,
    onMovieClick: (HomeContentResponse.Slider.Slide, Int) -> Unit,
) {
    listState.animateScrollToItem(nextIndex)
    // A null slide is scrolled to but not clicked. An index outside sliderList throws after the
    // scroll.
    sliderList[nextIndex]?.let { slide ->
        onMovieClick(slide, nextIndex)
    }
}
