package app.animation

/**
 * The listeners and observers that effects register on it while they are in the composition
 * (app.work.constraints.DispatchFunction kinds 21-24).
 */
class ComposeStateHolder {
    val listeners = mutableListOf<ListState>()
    val observers = mutableListOf<ComposeStateHolder>()
}
