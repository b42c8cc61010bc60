package app.data

/** A request sent on a view model's event channels (the dispatch hub's tasks 10 and 11): [type], [target], [payload]. */
data class SyncRequest(val type: Int, val target: Int, val payload: Any?)
