package app.pager

import app.dispatch.UpdateStream

/** A pager whose [snapshot] updates the dispatch hub's task 27 collects. */
interface PagerHolder {
    val snapshot: UpdateStream
}
