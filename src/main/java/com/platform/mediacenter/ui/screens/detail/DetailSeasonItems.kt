/*
 * Adds one pill-shaped tab per season to a lazy list. The tab at selectedSeasonIndex is filled
 * with the primary color and has no border; every other tab is transparent with a gray outline.
 * Tapping a tab passes its index to the view model through SelectSeasonAction, and
 * SeasonTabContent draws the label.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.platform.mediacenter.data.model.detail.SingleDetailsResponse
import com.platform.mediacenter.ui.theme.colorPrimary
import com.platform.mediacenter.viewmodel.DetailViewModel

/**
 * Implements a plain function type so an instance can be passed straight in as a lazy row's
 * content. The selected index is fixed at construction, so a new selection needs a new instance to
 * restyle the tabs.
 */
internal class DetailSeasonItems(
        private val response: SingleDetailsResponse,
        private val selectedSeasonIndex: Int,
        private val viewModel: DetailViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) = with(lazyRow) {

        // response.season must be non-null or this throws. An empty list adds no tabs, and a
        // selectedSeasonIndex outside the list highlights none.
        itemsIndexed(response.season!!) { index, seasonResponse ->

                Surface(
                        modifier =
                                Modifier.clip(RoundedCornerShape(50.dp))
                                        .clickable(onClick = SelectSeasonAction(viewModel, index)),
                        shape = RoundedCornerShape(50.dp),
                        color = if (index == selectedSeasonIndex) colorPrimary else Color.Transparent,
                        border =
                                if (index != selectedSeasonIndex) {
                                    // For example, with three seasons and selectedSeasonIndex 1,
                                    // tabs 0 and 2 get this outline and tab 1 does not.
                                    BorderStroke(1.dp, Color.Gray)
                                } else {
                                    null
                                }
                ) { SeasonTabContent(seasonResponse, index, selectedSeasonIndex) }
        }
    }
}
