package pager

import kotlinx.coroutines.channels.Channel

/** Scroll offsets sent to a list; app.purchase.CoroutineTask kind 18 forwards each to the list's scrollBy. */
class PagerScroller {
    val scrollDeltas = Channel<Float>(Channel.UNLIMITED)
}
