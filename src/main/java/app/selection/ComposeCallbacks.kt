package app.selection

import androidx.compose.ui.geometry.Offset

/** Gives where a text field's cursor handle stands, for the handle's semantics. */
interface ComposeCallbacks {
    fun handlePosition(): Offset
}
