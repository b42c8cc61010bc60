package app.ui4

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/** Horizontal scale of a layer growing from its left edge (TaggedLambda tag 14). */
object FloatSpec {
    val transformOrigin: TransformOrigin = TransformOrigin(0f, 0.5f)

    /** The width the layer should show at [fraction] of its full width. */
    fun scaledExtent(scope: GraphicsLayerScope, fraction: Float): Float = scope.size.width * fraction

    /** The layer's full width. */
    fun fullExtent(scope: GraphicsLayerScope, fraction: Float): Float = scope.size.width
}
