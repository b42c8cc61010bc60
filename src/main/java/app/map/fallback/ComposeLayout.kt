package app.map.fallback

/** Display mode of the map parameter screen (MapParameterState.displayModeState). */
interface ComposeLayout

/** The map itself is shown; the mode MapParameterState starts in. */
object MapMode : ComposeLayout
