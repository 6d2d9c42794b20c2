package com.platform.mediacenter.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/** The shimmering stand-in of one MovieItemBox (its poster and its name) while a list loads. */
@Composable
fun MovieItemBoxShimmer() {
    Column(modifier = Modifier.padding(6.dp)) {
        Box(
            modifier = Modifier
                .size(width = 160.dp, height = 240.dp)
                .clip(RoundedCornerShape(8.dp))
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(width = 100.dp, height = 14.dp)
                .clip(RoundedCornerShape(8.dp))
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
    }
}
