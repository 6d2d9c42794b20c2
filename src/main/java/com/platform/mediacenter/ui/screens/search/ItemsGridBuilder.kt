/*
 * Supplies a lazy grid with twelve item slots through a reusable grid-building function.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal object ItemsGridBuilder : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        gridScope.items(12) { _ ->
        }
    }
}
