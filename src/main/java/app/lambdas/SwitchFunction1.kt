/*
 * One-argument callback that picks one of six behaviours by caseIndex: advancing an animation by
 * one frame, placing a Placeable at an animated x offset, scrolling toward a clamped animated
 * value, drawing a rotated bitmap, and adding grid items for two kinds of section. The values
 * state, scale and extra are fixed when the object is built. Each case casts them, and the
 * argument p1, to the types it needs, so an instance only works with the argument its case
 * expects. invoke returns Unit in every case. The two private helpers at the end wrap grid item
 * content as a composable lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // case 0 is foundation's UpdatableAnimationState frame step

package app.lambdas

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import app.detail.screen.SectionItemLambda
import app.editorial.LocationsSection
import app.editorial.PictogramSection
import app.ui.LibraryMembers
import app.ui2.IndexGetter
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * The meaning of state, scale and extra depends on caseIndex. For example, scale is a time divisor
 * in case 0, a fallback x offset in case 1, a scroll limit in case 2, a horizontal translation in
 * case 3, and a value passed on to SectionItemLambda in cases 4 and 5.
 */
class SwitchFunction1(
    val state: Any?,
    val scale: Float,
    val extra: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Takes scale first but stores the same four fields, so behaviour is identical to the primary
     * constructor.
     */
    constructor(scale: Float, state: Any?, extra: Any?, caseIndex: Int) : this(state, scale, extra, caseIndex)

    /**
     * Builds a case-1 instance, with scale as the x offset used when the node yields no offset
     * animation.
     */
    constructor(state: Placeable, extra: LayoutModifierNode, scale: Float) : this(state, scale, extra, 1)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = this.state as UpdatableAnimationState
                val resetSelect = this.extra as (Float) -> Any?

                val millis = p1 as Long
                // On the first frame lastTime is set to this frame's time, so the elapsed time is
                // 0 and the step samples the spec at play time 0.
                if (state.lastTime == Long.MIN_VALUE) {
                    state.lastTime = millis
                }
                val current = state.value
                val vector1D = AnimationVector1D(current)
                val nanos: Long
                // A scale of 0 would divide by zero below, so the play time becomes the spec's
                // full duration and the value jumps to what the spec gives at that time.
                if (scale == 0f) {
                    nanos = state.animationSpec.getDurationNanos(
                        AnimationVector1D(current),
                        velocityVector,
                        state.velocity,
                    )
                } else {
                    // Elapsed time is divided by scale and rounded. For example, lastTime 1000, p1
                    // 1016 and scale 2 give a play time of 8.
                    nanos = ((millis - state.lastTime) / scale).roundToLong()
                }
                val playTime: Long = nanos
                // Value and velocity are sampled at the same playTime, starting from the value at
                // the start of this step and the previous velocity.
                val value: Float = (state.animationSpec.getValueFromNanos(
                    playTime,
                    vector1D,
                    velocityVector,
                    state.velocity
                ) as AnimationVector1D).value
                state.velocity = state.animationSpec.getVelocityFromNanos(
                    playTime,
                    vector1D,
                    velocityVector,
                    state.velocity
                ) as AnimationVector1D
                // lastTime moves forward on every call, so each step covers only the time since
                // the previous call.
                state.lastTime = millis
                val previous = state.value
                // feed is the old value minus the new one; for example, 10 to 7 gives 3. The
                // callback receives it only after state.value holds the new value.
                val feed = previous - value
                state.value = value
                resetSelect(feed)
            }
            1 -> {
                val item = this.state as Placeable
                val screen = this.extra as LayoutModifierNode
                val node = p1 as PlacementScope
                // Reads offsetAnim from the node through LibraryMembers, using the ThumbNode class
                // looked up by name. When the result is null, scale is used as the offset.
                val animatable = LibraryMembers.get(screen, Class.forName("androidx.compose.material3.ThumbNode"), "offsetAnim") as Animatable<Float, AnimationVector1D>?
                val offset = if (animatable != null) {
                    (animatable.value as Number).toFloat()
                } else {
                    scale
                }
                // toInt truncates toward zero, so 12.7 places the item at x 12. placeRelative
                // mirrors the position in right-to-left layouts.
                with(node) { item.placeRelative(offset.toInt(), 0) }
            }
            2 -> {
                // consumed keeps the total already requested for this animation across frames, so
                // each frame scrolls only the new part.
                val consumed = this.state as Ref.FloatRef
                val holder = this.extra as ScrollScope
                val anim = p1 as AnimationScope<Float, AnimationVector1D>
                val limit = scale
                var low: Float
                // The animated value is clamped on the limit's side only. For example, limit 100
                // with value 130 gives 100, limit -50 with value -80 gives -50, and a limit of 0
                // always gives 0.
                if (limit > 0) {
                    val v = (anim.value as Number).toFloat()
                    low = if (v > limit) limit else v
                } else {
                    if (limit < 0) {
                        val v = (anim.value as Number).toFloat()
                        if (v < limit) {
                            low = limit
                        } else {
                            low = v
                        }
                    } else {
                        low = 0f
                    }
                }
                val high = low
                // For example, consumed 40 and low 60 request a scroll of 20.
                val delta: Float = high - consumed.element
                val clamped = holder.scrollBy(delta)
                // Cancels when scrollBy used less than requested (the scroll hit a bound), or when
                // the value had to be clamped to the limit.
                if (delta != clamped || high != (anim.value as Number).toFloat()) {
                    anim.cancelAnimation()
                }
                // consumed grows by the requested delta, not by the amount scrollBy reports as
                // used.
                consumed.element += delta
            }
            3 -> {
                val paint = this.scale
                val item = this.state as ImageBitmap
                val filter = this.extra as ColorFilter

                val drawScope = p1 as DrawScope
                val canvas = drawScope.drawContext
                val drawContext = canvas.canvas
                // The canvas state and draw size are saved first. The finally block restores both
                // even if drawImage throws, so the translate and rotate don't affect later
                // drawing.
                val save = canvas.size
                drawContext.save()
                try {
                    val transform = canvas.transform
                    transform.translate(paint, 0.0f)
                    // The rotation is about the origin of the already translated space, so the
                    // image turns 45 degrees around the point it is drawn from.
                    transform.rotate(45f, Offset.Zero)
                    drawScope.drawImage(
                        item,
                        colorFilter = filter
                    )
                } finally {
                    drawContext.restore()
                    canvas.size = save
                }
            }
            4 -> {
                val destination = this.state as LocationsSection
                val letter = this.extra as (Any?) -> Any?
                val loc = p1 as LazyGridScope
                val edi = destination.locations
                // Adds one grid item per location. IndexGetter supplies each item's key, and
                // SectionItemLambda renders the item with scale and the letter callback.
                loc.items(edi.size,
                    IndexGetter(edi, 4) as (Int) -> Any,
                    itemContent = ComposableLambdaImpl(-1117249557, SectionItemLambda(edi, scale, letter, 0), true)
                    )
            }
            else -> {
                val destination = this.state as PictogramSection
                val letter = this.extra as Context
                val lipe = p1 as LazyGridScope
                val edi = destination.pictograms
                // Same as case 4 but for pictograms, passing a Context instead of a callback and
                // selecting SectionItemLambda mode 1.
                lipe.items(edi.size,
                    IndexGetter(edi, 5) as (Int) -> Any,
                    itemContent = ComposableLambdaImpl(-1117249557, SectionItemLambda(edi, scale, letter, 1), true)
                )
            }
        }
        return Unit
    }
}

/**
 * The grid item content handed on through an unchecked cast: `as` to a function type of arity 4 checks the arity, and
 * a ComposableLambda reports arity 2 to that check.
 */
private fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): @Composable LazyGridItemScope.(Int) -> Unit =
    uncheckedCast(composableLambdaInstance(key, tracked, block))

/**
 * T is inferred from the call site and the cast is unchecked at runtime, so a type mismatch only
 * shows up where the value is used.
 */
private fun <T> uncheckedCast(value: Any): T = value as T
