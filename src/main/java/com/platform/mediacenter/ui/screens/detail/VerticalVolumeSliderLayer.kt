/*
 * Turns the drawn content a quarter turn clockwise about its centre, so a horizontal slider shows
 * vertically.
 */
package com.platform.mediacenter.ui.screens.detail

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

object VerticalVolumeSliderLayer:Function1<GraphicsLayerScope, Unit>{
    override fun invoke(scope: GraphicsLayerScope) {
        scope.rotationZ = 90f
        scope.transformOrigin = TransformOrigin(
            pivotFractionX = 0.5f,
            pivotFractionY = 0.5f
        )
    }
}
