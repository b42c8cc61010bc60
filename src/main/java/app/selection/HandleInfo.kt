package app.selection

import androidx.compose.ui.geometry.Offset
import app.ui4.PainterState

/** What a text selection handle exposes in semantics: which handle, where, how anchored, shown or not. */
data class HandleInfo(
    val handle: PainterState,
    val position: Offset,
    val anchor: HandleAnchor,
    val visible: Boolean
)
