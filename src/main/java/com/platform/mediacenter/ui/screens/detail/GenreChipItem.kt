/*
 * Shows one genre chip per list index. The chip's label comes from the detail's genre list, and
 * its click navigates using the matching entry in items.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.GenreDetailResponse
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import com.platform.mediacenter.ui.screens.home.GenreChip

internal class GenreChipItem(
    val items: List<Any?>,
    val detail: SingleDetailResponseV105,
    val navController: NavHostController,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index] as GenreDetailResponse
        // The label and the click target come from two lists read at the same index. detail.genre
        // must be non-null and have an entry at index, or this throws.
        GenreChip(
            detail.genre!![index].name ?: "",
            GenreChipNavigation(navController, item),
        )
    }
}
