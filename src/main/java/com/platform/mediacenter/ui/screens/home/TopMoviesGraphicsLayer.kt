/*
 * A single shared object, so every caller gets the same block. The alpha covers everything drawn
 * in the layer.
 */
package com.platform.mediacenter.ui.screens.home

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Dims the layer to 70% opacity. */
internal object TopMoviesGraphicsLayer : Function1<GraphicsLayerScope, Unit> {
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = 0.7f
    }
}
