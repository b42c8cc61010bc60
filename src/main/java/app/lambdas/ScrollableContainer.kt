package app.lambdas

import app.layout.ScrollNode

/** A scrollable container node; [enabled] tells whether it scrolls now. */
interface ScrollableContainer : ScrollNode {
    val enabled: Boolean
}
