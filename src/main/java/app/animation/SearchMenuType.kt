package app.animation

/** Its caller (app.work.constraints.DispatchFunction kind 24) only pairs it with a [ComposeStateHolder]. */
class SearchMenuType
