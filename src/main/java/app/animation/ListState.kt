package app.animation

/** Written for this tree from its caller (app.work.constraints.DispatchFunction kind 22): a listener of a [ComposeStateHolder]. */
class ListState
