/*
 * Forwards a genre checkbox toggle to the change callback as the genre's id and the new checked
 * state, so callers track genres by id.
 */
package com.platform.mediacenter.ui.screens.search

import com.platform.mediacenter.data.model.SearchListModel

internal class GenreChecked(
    private val onGenreChange: (String, Boolean) -> Unit,
    private val genre: SearchListModel,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onGenreChange(
            genre.id,
            checked
        )
    }
}
