package app.selection

/** Which side of a selection handle points at its text position. */
enum class HandleAnchor { Left, Middle, Right }
