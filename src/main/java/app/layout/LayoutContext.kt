package app.layout

import androidx.compose.ui.geometry.Rect

/** Gives the rectangle a child asks to bring into view, or null for its whole bounds being unknown. */
fun interface LayoutContext {
    fun bounds(): Rect?
}
