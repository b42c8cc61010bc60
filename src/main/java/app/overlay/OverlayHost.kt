package app.overlay

import app.dispatch.UpdateStream

/** Hosts overlays; the dispatch hub's task 18 collects its [updates]. */
interface OverlayHost {
    val updates: UpdateStream
}
