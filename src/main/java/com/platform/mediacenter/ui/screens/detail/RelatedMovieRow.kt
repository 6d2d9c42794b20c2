/*
 * Adds one lazy-row entry per related movie in the detail response. Each index is handed to a
 * shared RelatedMovieItem that draws the card and handles the click.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.platform.mediacenter.data.model.detail.SingleDetailResponseV105
import kotlin.jvm.internal.Lambda

internal class RelatedMovieRow(
    private val detail: SingleDetailResponseV105,
    private val navController: NavHostController,
    private val type: String?,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val movieItem = RelatedMovieItem(
            detail = detail,
            navController = navController,
            type = type,
        )
        // A null related list gives a count of 0 and an empty row. Otherwise indices 0 until size
        // reach movieItem.
        lazyRow.items(
            count = detail.relatedMovie?.size ?: 0,
            itemContent = { index -> movieItem.invoke(this, index) }
        )
    }
}
