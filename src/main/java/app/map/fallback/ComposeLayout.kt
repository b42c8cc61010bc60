package app.map.fallback

/** Display mode of the map parameter screen (MapParameterState.displayModeState). */
interface ComposeLayout

/** The map itself is shown: the mode MapParameterState starts in and StateSetter resets to. */
object ComposeSurface : ComposeLayout

/** The mode StateSetter toggles to from the map and back. */
object ComposeTheme : ComposeLayout
