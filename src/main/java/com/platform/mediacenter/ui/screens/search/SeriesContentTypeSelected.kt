package com.platform.mediacenter.ui.screens.search

internal class SeriesContentTypeSelected(private val onContentTypeChange: (ContentType) -> Unit) :
    (Boolean) -> Unit {
    /**
     * The selected flag is ignored; choosing this always reports ContentType.SERIES.
     */
    override fun invoke(selected: Boolean) {
        onContentTypeChange(ContentType.SERIES)
    }
}
