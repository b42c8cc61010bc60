package app.data.dao

/** A measured lazy list page that can be shifted by a whole-pixel scroll without remeasuring (null when it can't). */
interface LazyPage {
    fun copyWithScrollDelta(delta: Int, updateAnimations: Boolean): LazyPage?
}
