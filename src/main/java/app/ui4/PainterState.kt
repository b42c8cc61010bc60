package app.ui4

/** The kinds of text handle: the cursor, or the start or end of a selection. */
enum class PainterState { Cursor, SelectionStart, SelectionEnd }
