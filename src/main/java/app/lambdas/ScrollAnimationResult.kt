package app.lambdas

/** Where a bring-into-view scroll is heading: its [target], recomputed as requests are met. */
class ScrollAnimationResult {
    var target: Any? = null
}
