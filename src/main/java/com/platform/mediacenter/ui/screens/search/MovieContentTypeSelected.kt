/*
 * Adapts a selection callback so that choosing the movie option reports ContentType.MOVIE.
 */
package com.platform.mediacenter.ui.screens.search

internal class MovieContentTypeSelected(private val onContentTypeChange: (ContentType) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onContentTypeChange(ContentType.MOVIE)
    }
}
