/*
 * Binds one slide and its index to the shared click callback, so a click handler with no
 * parameters can report both.
 */
package com.platform.mediacenter.ui.screens.home

import com.platform.mediacenter.data.model.home.HomeContentResponse

internal class MovieSlideClick(
    val onMovieClick: (HomeContentResponse.Slider.Slide, Int) -> Unit,
    val slide: HomeContentResponse.Slider.Slide,
    val index: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        onMovieClick(slide, index)
    }
}
