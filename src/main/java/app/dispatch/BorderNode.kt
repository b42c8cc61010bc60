package app.dispatch

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

/** A border to draw (TaggedLambda tag 0): its width in dp, its brush and shape, and the cache its drawing reuses. */
class BorderNode(var borderWidth: Float, var brush: Brush, var shape: Shape) {
    var cache: BorderCache? = null
}
