package app.animation

/** A listener of a [ComposeStateHolder] (app.work.constraints.DispatchFunction kind 22). */
class ListState
