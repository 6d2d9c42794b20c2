/*
 * Draws a loading placeholder with a MovieItemBox card's footprint: a shimmering poster block and
 * a shorter title bar under it. A row of these keeps the same size as the real cards while items
 * load.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/** The placeholder of one MovieItemBox card (248dp wide, 372dp high) and its title, with the given padding in dp. */
@Composable
fun MovieItemBoxShimmer(horizontalPadding: Int = 6, verticalPadding: Int = 6) {
    // The padding wraps both blocks. With the defaults, one placeholder takes 248 + 12 = 260dp
    // across and 372 + 30 + 12 = 414dp down.
    Column(Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)) {
        Spacer(
            Modifier.width(248.dp).height(372.dp).clip(RoundedCornerShape(8.dp))
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
        // Padding comes before the size here, so the 8dp above and below add to the 14dp bar,
        // giving 30dp. The shimmer covers only the inner 120 by 14dp.
        Spacer(
            Modifier.padding(vertical = 8.dp).width(120.dp).height(14.dp)
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
    }
}
