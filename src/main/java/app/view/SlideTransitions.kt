package app.view

import android.view.animation.Animation

/** The kinds of slide change that [ViewMapUtils.createTransitionAnimation] builds; RANDOM picks one of the others. */
enum class TransitionType { NONE, RANDOM, FADE, MOVE_IN, PUSH, REVEAL }

/** The side from which the next slide comes in. */
enum class TransitionDirection { LEFT, RIGHT, TOP, BOTTOM }

/**
 * A slide change: [inAnimation] runs on the slide that comes in and [outAnimation] on the one that leaves.
 * The coordinate arrays of the kinds are (fromX, toX, fromY, toY) in fractions of the parent's size.
 */
open class SlideTransition {
    @JvmField
    var inAnimation: Animation? = null

    @JvmField
    var outAnimation: Animation? = null
}

/** The new slide fades in over the old one, which fades out. */
class FadeTransition : SlideTransition()

/** The new slide moves in from its side while the old one moves out the other way. */
class MoveInTransition : SlideTransition() {
    companion object {
        @JvmField val IN_LEFT = floatArrayOf(-1.0f, 0.0f, 0.0f, 0.0f)
        @JvmField val IN_RIGHT = floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f)
        @JvmField val IN_TOP = floatArrayOf(0.0f, 0.0f, -1.0f, 0.0f)
        @JvmField val IN_BOTTOM = floatArrayOf(0.0f, 0.0f, 1.0f, 0.0f)
        @JvmField val OUT_LEFT = floatArrayOf(0.0f, 1.0f, 0.0f, 0.0f)
        @JvmField val OUT_RIGHT = floatArrayOf(0.0f, -1.0f, 0.0f, 0.0f)
        @JvmField val OUT_TOP = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f)
        @JvmField val OUT_BOTTOM = floatArrayOf(0.0f, 0.0f, 0.0f, -1.0f)
    }
}

/** The new slide pushes in from its side while the old one fades out. */
class PushTransition : SlideTransition() {
    companion object {
        @JvmField val IN_LEFT = floatArrayOf(-1.0f, 0.0f, 0.0f, 0.0f)
        @JvmField val IN_RIGHT = floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f)
        @JvmField val IN_TOP = floatArrayOf(0.0f, 0.0f, -1.0f, 0.0f)
        @JvmField val IN_BOTTOM = floatArrayOf(0.0f, 0.0f, 1.0f, 0.0f)
    }
}

/** The new slide fades in while the old one slides away, uncovering it. */
class RevealTransition : SlideTransition() {
    companion object {
        @JvmField val OUT_LEFT = floatArrayOf(0.0f, 1.0f, 0.0f, 0.0f)
        @JvmField val OUT_RIGHT = floatArrayOf(0.0f, -1.0f, 0.0f, 0.0f)
        @JvmField val OUT_TOP = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f)
        @JvmField val OUT_BOTTOM = floatArrayOf(0.0f, 0.0f, 0.0f, -1.0f)
    }
}
