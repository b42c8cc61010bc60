package app.dispatch

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/** What a border drawing keeps between draws: the bitmap it drew into, its canvas and draw scope, and the border path. */
class BorderCache {
    var imageBitmap: ImageBitmap? = null
    var canvas: Canvas? = null
    var canvasDrawScope: CanvasDrawScope? = null
    var borderPath: Path? = null
}
