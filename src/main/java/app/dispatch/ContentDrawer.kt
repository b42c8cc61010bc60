package app.dispatch

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Draws only the content (a border with nothing to draw). */
class ContentDrawer(@Suppress("UNUSED_PARAMETER") kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
    }
}
