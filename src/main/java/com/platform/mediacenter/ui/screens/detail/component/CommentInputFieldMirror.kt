package com.platform.mediacenter.ui.screens.detail.component

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Flips the layer around the Y axis so the content is mirrored horizontally.
internal object CommentInputFieldMirror : Lambda<Unit>(1), Function1<GraphicsLayerScope, Unit> {
  override fun invoke(graphicsLayer: GraphicsLayerScope) {
    // The angle is a constant with no captured state, so one shared object serves every layer.
    graphicsLayer.rotationY = 180f
  }
}
