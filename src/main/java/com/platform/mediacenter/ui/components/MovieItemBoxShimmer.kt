package com.platform.mediacenter.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

/** The placeholder of one MovieItemBox (248 dp wide, a 372 dp poster and its title). */
@Composable
fun MovieItemBoxShimmer() {
    Column(modifier = Modifier.padding(6.dp).width(248.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(372.dp)
                .clip(RoundedCornerShape(12.dp))
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .width(140.dp)
                .height(14.dp)
                .clip(RoundedCornerShape(4.dp))
                .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
        )
    }
}
