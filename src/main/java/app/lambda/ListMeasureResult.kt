package app.lambda

/** A measured lazy-list layout that can be shifted by a whole-pixel scroll without remeasuring. */
interface ListMeasureResult {
    /** The same layout moved by [delta] pixels, or null when the shift needs a full remeasure. */
    fun copyWithScrollDelta(delta: Int, updateAnimations: Boolean): ListMeasureResult?
}
