/*
 * Draws grey shimmering blocks in the dashboard's layout, so the screen keeps its shape until real
 * content replaces this composable.
 */
package com.platform.mediacenter.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/** The dashboard's placeholder while the user loads: the avatar, the three stat cards and the menu. */
@Composable
fun DashboardScreenShimmer() {
    // Clips before applying the placeholder, so the shimmer follows rounded or circular edges; the
    // default corner radius is 12dp.
    @Composable
    fun block(modifier: Modifier, shape: Shape = RoundedCornerShape(12.dp)) = Box(
        modifier.clip(shape).placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
    )
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // With the column's 16dp padding, the 130dp circle starts 216dp below the top.
        block(Modifier.padding(top = 200.dp).size(130.dp), CircleShape)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // weight(1f) shares the row width equally after the two 12dp gaps. On a 360dp-wide
            // screen that is (360 - 32 - 24) / 3 ≈ 101dp per card.
            repeat(3) { block(Modifier.weight(1f).height(100.dp)) }
        }
        // Five 24dp bars stand for the menu rows, spaced 16dp apart by the column.
        repeat(5) { block(Modifier.fillMaxWidth().height(24.dp)) }
    }
}
