package app.dispatch

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Draws the content, then fills [path] with [brush] (a border given by its path). */
class PathBorderDrawer(private val path: Path, private val brush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawPath(path, brush)
    }
}
