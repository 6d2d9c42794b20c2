package com.platform.mediacenter.ui.screens.detail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object VerticalVolumeSliderMeasure:Function3<MeasureScope, Measurable, Constraints, MeasureResult>{
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // The drawing layer turns the child 90°, so its measured width ends up as the height on
        // screen, and the layout takes the turned size.
        val placeable = measurable.measure(
// Measure with swapped constraints
            constraints.copy(
                minWidth = constraints.minHeight,
                maxWidth = constraints.maxHeight,
                minHeight = constraints.minWidth,
                maxHeight = constraints.maxWidth
            )
        )

        // For a child measured 200 wide and 48 tall, x is -76 and y is 76. Integer division drops
        // half a pixel when the difference is odd.
        return scope.layout(placeable.height, placeable.width) {
            placeable.placeRelative(
                x = (placeable.height - placeable.width) / 2,
                y = (placeable.width - placeable.height) / 2
            )
        }
    }
}
