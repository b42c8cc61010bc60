/*
 * Keeps the edge-effect state for a scrollable container and turns drag deltas and fling
 * velocities into pulls and absorbs on those effects. The container size set through setSize and
 * the last pointer position in pending decide where an effect is pulled and how deltas are
 * normalised. A fling first lets pulled effects absorb velocity, then runs the supplied fling with
 * the rest and gives any leftover back to the effects. Every change that needs a redraw writes
 * offsetState, a never-equal state, so its readers are invalidated on each write. On API 31 and
 * later the pull helpers use the stretch-aware distance functions, while older releases call
 * onPull directly.
 */
package app.dispatch

import android.content.Context
import android.os.Build
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import app.input.PointerInputNode
import app.layout.ActivityRegistrationUtil
import app.node.DataSourceHolder
import app.runtime.MutableValueState
import app.runtime.StatePolicies
import app.runtime.ValueState
import app.shared.SharedFunctions

/**
 * Overscroll state manager.
 */
class OverscrollState(
    context: Context,
    val render: Density,
    glowColor: Color,
    layer: ActivityRegistrationUtil?
) {

    /**
     * Cleared at the end of fling, after the supplied fling has run.
     */
    var hasFling = false

    /**
     * Last pointer position; while unspecified the center of [size] is used instead.
     */
    var pending: Offset = Offset.Unspecified

    /**
     * Holds the edge effects, created with the glow colour converted to ARGB.
     */
    val edgeEffects = EdgeEffects(context, glowColor.toArgb())

    /**
     * Written to trigger a redraw.
     */
    val offsetState: ValueState = androidx.compose.runtime.d_2.j(Unit, StatePolicies.neverEqual)

    /**
     * Constant true, so updateOffset always writes the state.
     */
    val updatesEnabled = true

    var size: Size = Size.Zero

    var pendingSize: Long = -1L

    /**
     * Chooses the pointer-handling implementation by platform level: API 31 and up gets the native
     * variant, and older releases get the legacy one, which also receives the layer.
     */
    val flingPhysics: DataSourceHolder = run {
        val pointerNode = PointerInputNode(null, null, OverscrollPointerHandler(this, 0))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            NativeOverscroll(pointerNode, this, edgeEffects)
        } else {
            LegacyOverscroll(pointerNode, this, edgeEffects, layer)
        }
    }

    /**
     * Releases each existing edge effect and redraws if any of them is still animating. Effects
     * that were never created are skipped, and if none exist no redraw is requested.
     */
    fun releaseEdgeEffects() {
        val effects = edgeEffects
        var hasOverscroll: Boolean
        val top = effects.topEffect
        if (top != null) {
            top.onRelease()
            hasOverscroll = !top.isFinished
        } else {
            hasOverscroll = false
        }
        val bottom = effects.bottomEffect
        if (bottom != null) {
            bottom.onRelease()
            hasOverscroll = !bottom.isFinished || hasOverscroll
        }
        val left = effects.leftEffect
        if (left != null) {
            left.onRelease()
            hasOverscroll = !left.isFinished || hasOverscroll
        }
        val right = effects.rightEffect
        if (right != null) {
            right.onRelease()
            hasOverscroll = !right.isFinished || hasOverscroll
        }
        // redraw while there are effects to animate
        if (hasOverscroll) updateOffset()
    }

    /**
     * Lets stretched edge effects absorb part of the fling, runs [performFling] with the rest and
     * hands what is left over to the edge effects.
     */
    suspend fun fling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) {
        val effects = edgeEffects
        // With an empty size the effects have no extent to act on, so the whole velocity goes to
        // performFling and no effect is touched or released.
        if (size.isEmpty()) {
            performFling(velocity)
            return
        }
        val consumed = Velocity(
            if (EdgeEffects.isPulled(effects.leftEffect) && velocity.x < 0f) {
                ComposeFunctions.absorbVelocity(effects.left(), velocity.x, size.width, render)
            } else if (EdgeEffects.isPulled(effects.rightEffect) && velocity.x > 0f) {
                -ComposeFunctions.absorbVelocity(effects.right(), -velocity.x, size.width, render)
            } else {
                0f
            },
            if (EdgeEffects.isPulled(effects.topEffect) && velocity.y < 0f) {
                ComposeFunctions.absorbVelocity(effects.top(), velocity.y, size.height, render)
            } else if (EdgeEffects.isPulled(effects.bottomEffect) && velocity.y > 0f) {
                -ComposeFunctions.absorbVelocity(effects.bottom(), -velocity.y, size.height, render)
            } else {
                0f
            }
        )
        if (consumed != Velocity.Zero) {
            updateOffset()
        }
        // The supplied fling reports what it consumed, so leftover is what neither the effects nor
        // the scroll used; for example, 1000 remaining with 700 consumed leaves 300.
        val remaining = velocity - consumed
        val leftover = remaining - performFling(remaining)
        hasFling = false

        // Before API 31 an effect only absorbs once it has finished.
        if (leftover.x > 0f) {
            val effect = effects.left()
            val amount = SharedFunctions.roundToInt(leftover.x)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        } else if (leftover.x < 0f) {
            val effect = effects.right()
            val amount = -SharedFunctions.roundToInt(leftover.x)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        }
        if (leftover.y > 0f) {
            val effect = effects.top()
            val amount = SharedFunctions.roundToInt(leftover.y)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        } else if (leftover.y < 0f) {
            val effect = effects.bottom()
            val amount = -SharedFunctions.roundToInt(leftover.y)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        }
        // Releasing at the end lets the effects animate back, and requests a redraw while any of
        // them is unfinished.
        releaseEdgeEffects()
    }

    /**
     * Returns the pointer position relative to [size].
     */
    fun isZero(): Offset {
        // With no recorded pointer the container center is used, so an unspecified position yields
        // 0.5, 0.5.
        var position = pending
        if (position.isUnspecified) {
            position = size.center
        }
        // For example, a pointer at 30, 40 in a 100 by 200 container gives 0.3, 0.2.
        return Offset(position.x / size.width, position.y / size.height)
    }

    fun updateOffset() {
        // Writing Unit into the never-equal state counts as a change every time, which invalidates
        // readers of offsetState.
        if (updatesEnabled) {
            (offsetState as MutableValueState).value = Unit
        }
    }

    /**
     * Pulls the bottom edge effect with the y delta as a fraction of the height, negated, at
     * position 1 minus the relative x. On API 31 and later the pull helper returns the amount
     * actually applied, while older releases apply the whole pull.
     */
    fun getTopPull(availableVelocity: Offset): Float {
        val displacement = isZero().x
        val delta = availableVelocity.y
        val normalDelta = delta / size.height
        val effect = edgeEffects.bottom()
        var pull = -normalDelta
        val position = 1 - displacement
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.S) {
            pull = EdgeEffectPull.pullDistance(effect, pull, position)
        } else {
            effect.onPull(pull, position)
        }
        val consumed = -pull
        val pixels = size.height * consumed
        // The consumed pixels are returned only when the effect's distance reads zero, which is
        // always the case before API 31; otherwise the full delta is returned.
        if ((if (sdk >= Build.VERSION_CODES.S) EdgeEffectPull.distance(effect) else 0.0f) == 0.0f) {
            return pixels
        }
        return delta
    }

    /**
     * Applies the same scheme to the left effect, using the x delta over the width without
     * negation, at 1 minus the relative y.
     */
    fun getRightPull(availableVelocity: Offset): Float {
        val displacement = isZero().y
        val delta = availableVelocity.x
        var pull = delta / size.width
        val effect = edgeEffects.left()
        val position = 1 - displacement
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.S) {
            pull = EdgeEffectPull.pullDistance(effect, pull, position)
        } else {
            effect.onPull(pull, position)
        }
        val pixels = size.width * pull
        if ((if (sdk >= Build.VERSION_CODES.S) EdgeEffectPull.distance(effect) else 0.0f) == 0.0f) {
            return pixels
        }
        return delta
    }

    /**
     * Pulls the right effect with the negated x delta over the width, placed at the relative y
     * without inversion.
     */
    fun getBottomPull(availableVelocity: Offset): Float {
        val displacement = isZero().y
        val delta = availableVelocity.x
        val normalDelta = delta / size.width
        val effect = edgeEffects.right()
        var pull = -normalDelta
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.S) {
            pull = EdgeEffectPull.pullDistance(effect, pull, displacement)
        } else {
            effect.onPull(pull, displacement)
        }
        val consumed = -pull
        val pixels = size.width * consumed
        if ((if (sdk >= Build.VERSION_CODES.S) EdgeEffectPull.distance(effect) else 0.0f) == 0.0f) {
            return pixels
        }
        return delta
    }

    /**
     * Pulls the top effect with the y delta over the height, not negated, at the relative x.
     */
    fun getLeftPull(availableVelocity: Offset): Float {
        val displacement = isZero().x
        val delta = availableVelocity.y
        var pull = delta / size.height
        val effect = edgeEffects.top()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.S) {
            pull = EdgeEffectPull.pullDistance(effect, pull, displacement)
        } else {
            effect.onPull(pull, displacement)
        }
        val pixels = size.height * pull
        if ((if (sdk >= Build.VERSION_CODES.S) EdgeEffectPull.distance(effect) else 0.0f) == 0.0f) {
            return pixels
        }
        return delta
    }

    /**
     * Updates the container size and resizes the edge effects to it.
     */
    fun setSize(newSize: Size) {
        // wasZero is true only while the size is still the initial zero value, which prevents the
        // release below on the first layout.
        val wasZero = size == Size.Zero
        // This is true when the new size equals the old one, so the block below runs only when the
        // size differs.
        val sizeChanged = newSize == size
        size = newSize
        if (!sizeChanged) {
            val width = SharedFunctions.roundToInt(newSize.width)
            val intSize = IntSize(width, SharedFunctions.roundToInt(newSize.height))
            val effects = edgeEffects
            effects.size = intSize
            // Top and bottom effects take width then height, while left and right take the
            // dimensions swapped; for example, a 300 by 800 size gives the side effects 800 by
            // 300.
            effects.topEffect?.setSize(intSize.width, intSize.height)
            effects.bottomEffect?.setSize(intSize.width, intSize.height)
            effects.leftEffect?.setSize(intSize.height, intSize.width)
            effects.rightEffect?.setSize(intSize.height, intSize.width)
            effects.topExtraEffect?.setSize(intSize.width, intSize.height)
            effects.bottomExtraEffect?.setSize(intSize.width, intSize.height)
            effects.leftExtraEffect?.setSize(intSize.height, intSize.width)
            effects.rightExtraEffect?.setSize(intSize.height, intSize.width)
        }

        // If the layout size changes, make sure to reset the overscroll.
        if (!wasZero && !sizeChanged) {
            // Skipped for the first size after zero and whenever the size is unchanged.
            releaseEdgeEffects()
        }
    }
}
