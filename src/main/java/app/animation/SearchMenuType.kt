package app.animation

/** Written for this tree from its caller (app.work.constraints.DispatchFunction kind 24), which only pairs it with a [ComposeStateHolder]. */
class SearchMenuType
