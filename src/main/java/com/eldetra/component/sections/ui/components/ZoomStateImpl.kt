/*
 * Lets one piece of content be pinched, panned, flung and reset, keeping its scale and offsets in
 * three animatables that the modifier reads when drawing. The modifier passes the layout size to
 * ZoomState on each resize. For each touch gesture it calls startGesture once, then applyGesture
 * for every event that moves, then endGesture after the last finger lifts. A double tap runs reset
 * in a separate pointer handler. The offset bounds depend on both scale and size, so they are
 * recomputed after every size change and every zoom step, before the offsets are snapped.
 */
package com.eldetra.component.sections.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Zoom and pan of one piece of content: scale goes from 1 to [maxZoom], the offset is bounded so
 * the zoomed content always covers its container of [size], and a pan ends with a fling that
 * follows [decaySpec].
 */
@Stable
class ZoomState(
    private val maxZoom: Float = 5f,
    private var size: Size = Size.Zero,
    private val decaySpec: DecayAnimationSpec<Float> = exponentialDecay()
) {
    /**
     * Scale stays within 1..maxZoom because applyGesture coerces it there before snapping.
     */
    private val animScale = Animatable(1f)
    private val animOffsetX = Animatable(0f)
    private val animOffsetY = Animatable(0f)
    /**
     * Collects the first pointer's positions during one gesture, so endGesture can turn them into
     * a fling velocity.
     */
    private val velocityTracker = VelocityTracker()

    val scale: Float get() = animScale.value
    val offsetX: Float get() = animOffsetX.value
    val offsetY: Float get() = animOffsetY.value

    internal fun setLayoutSize(layoutSize: Size) {
        size = layoutSize
        updateBounds()
    }

    private fun updateBounds() {
        // The layer scales about its centre, so the content overhangs each side by half its extra
        // size. For example, width 1000 at scale 3 gives a bound of 1000, so offsetX stays in
        // -1000..1000. At scale 1 the bound is 0, which pins the offset to 0. coerceAtLeast keeps
        // the range from being inverted.
        val boundX = (size.width * (scale - 1f) / 2f).coerceAtLeast(0f)
        val boundY = (size.height * (scale - 1f) / 2f).coerceAtLeast(0f)
        animOffsetX.updateBounds(-boundX, boundX)
        animOffsetY.updateBounds(-boundY, boundY)
    }

    internal fun startGesture() = velocityTracker.resetTracking()

    internal suspend fun applyGesture(pan: Offset, zoom: Float, position: Offset, timeMillis: Long) = coroutineScope {
        // zoom is the factor since the previous event, so it multiplies the current scale. For
        // example, scale 2 times 1.5 gives 3, and 4 times 2 is capped at 5; pinching in at scale 1
        // stays at 1.
        animScale.snapTo((scale * zoom).coerceIn(1f, maxZoom))
        // The bounds must match the new scale before the offsets are snapped, because snapTo
        // clamps to the bounds in force.
        updateBounds()
        // Both axes snap concurrently, and coroutineScope returns only after both are done; the
        // pan is added unscaled.
        launch { animOffsetX.snapTo(offsetX + pan.x) }
        launch { animOffsetY.snapTo(offsetY + pan.y) }
        velocityTracker.addPosition(timeMillis, position)
    }

    internal suspend fun endGesture() = coroutineScope {
        // At scale 1 the bounds are zero, so a fling could not move the content and is skipped.
        if (scale > 1f) {
            val velocity = velocityTracker.calculateVelocity()
            launch { animOffsetX.animateDecay(velocity.x, decaySpec) }
            launch { animOffsetY.animateDecay(velocity.y, decaySpec) }
        }
    }

    internal suspend fun reset() = coroutineScope {
        launch { animScale.animateTo(1f) }
        launch { animOffsetX.animateTo(0f) }
        launch { animOffsetY.animateTo(0f) }
        // Makes the scope return Unit instead of the last launched Job.
        Unit
    }
}

/**
 * Pinch to zoom, drag to pan while zoomed (a drag at scale 1 is left to the parent, e.g. a pager)
 * and double tap to reset, drawn through [zoomState].
 */
fun Modifier.zoomable(zoomState: ZoomState): Modifier = this
    .onSizeChanged { zoomState.setLayoutSize(it.toSize()) }
    .pointerInput(zoomState) {
        coroutineScope {
            awaitEachGesture {
                // requireUnconsumed = false starts tracking even when a child already consumed the
                // down.
                awaitFirstDown(requireUnconsumed = false)
                zoomState.startGesture()
                do {
                    val event = awaitPointerEvent()
                    val zoom = event.calculateZoom()
                    val pan = event.calculatePan()
                    // Only the first pointer's position and time feed the velocity tracker.
                    val change = event.changes.first()
                    // Events without movement neither update the state nor consume anything.
                    if (zoom != 1f || pan != Offset.Zero) {
                        launch { zoomState.applyGesture(pan, zoom, change.position, change.uptimeMillis) }
                        // A one-finger drag at scale 1 is left unconsumed so a parent such as a
                        // pager can scroll; zoomed drags and multi-finger events are consumed.
                        if (zoomState.scale > 1f || event.changes.size > 1) {
                            event.changes.forEach { if (it.positionChanged()) it.consume() }
                        }
                    }
                } while (event.changes.any { it.pressed })
                // The fling starts only after release, using the velocity gathered since
                // startGesture.
                launch { zoomState.endGesture() }
            }
        }
    }
    .pointerInput(zoomState) {
        // A separate pointerInput lets double taps be detected alongside the transform loop;
        // onDoubleTap is not suspending, so reset is launched.
        coroutineScope { detectTapGestures(onDoubleTap = { launch { zoomState.reset() } }) }
    }
    .graphicsLayer {
        // Reading the animatable values inside the layer block redraws the layer as they change,
        // without recomposing.
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offsetX
        translationY = zoomState.offsetY
    }
