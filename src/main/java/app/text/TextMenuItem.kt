package app.text

/**
 * One entry of a text selection's context menu (cut, copy, paste, select all, as app/bulletin/TextSelectionLambda
 * builds them): its [label], the [action] run on a tap, the theme attribute of its icon ([iconAttr]) and which entry
 * it is ([id]). The menu reads the label through a composable label lambda (DispatchingFunction2 case 2).
 */
class TextMenuItem(
    @JvmField val label: String,
    @JvmField val action: Any?,
    @JvmField val iconAttr: Int,
    @JvmField val id: Any?,
)
