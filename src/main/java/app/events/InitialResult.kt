package app.events

/**
 * The map view's pending result before any action has produced one (ViewState.pendingResult starts
 * here and is reset to it).
 */
object InitialResult {
    override fun toString(): String = "InitialResult"
}
