/*
 * Adapts an (index, item) key function into an index-only lookup over a fixed season list.
 */
package com.platform.mediacenter.ui.screens.detail

import com.platform.mediacenter.data.model.detail.SeasonResponse

internal class DetailSeasonKey(
        private val key: (index: Int, item: SeasonResponse) -> Any,
        private val items: List<SeasonResponse>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws when index is outside items.
        return key(index, items[index])
    }
}
