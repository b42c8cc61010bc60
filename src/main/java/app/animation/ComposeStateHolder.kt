package app.animation

/**
 * Written for this tree from its callers (app.work.constraints.DispatchFunction kinds 21-24): the listeners and
 * observers that effects register on it while they are in the composition.
 */
class ComposeStateHolder {
    val listeners = mutableListOf<ListState>()
    val observers = mutableListOf<ComposeStateHolder>()
}
