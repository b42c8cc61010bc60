package app.selection

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics keys of text selection handles. */
object SelectionKeys {
    @JvmField
    val handleInfoKey = SemanticsPropertyKey<HandleInfo>("SelectionHandleInfo")
}
