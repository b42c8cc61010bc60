package com.eldetra.component.sections.ui.components

import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.math.abs

/**
 * Slop is defined as the smallest amount that a gesture must move before we assume it intends to
 * do something. This is meant to disambiguate between presses and gestures that attempt to do
 * something.
 *
 * [TouchSlop] treats the slop value as a minimum "length scale", and uses the following mapping
 * from different types of gestures to changes in length scale:
 *
 *   * Linear distance -> Length scale directly. For example, a pan of [threshold] pixels moves
 *     the gesture [threshold] pixels.
 *   * Scale factor -> The deviation of the accumulated zoom from 1, multiplied by the centroid
 *     size of the pointers.
 */
internal class TouchSlop(private val threshold: Float) {
    /**
     * Latches: once the slop is exceeded it stays true, and later events skip the accumulation
     * below.
     */
    private var _isPast = false
        private set

    private var zoom = 1.0f
    private var pan = Offset.Zero

    fun isPast(event: PointerEvent): Boolean {
        if (_isPast) {
            return true
        }

        // Zoom multiplies and pan adds up across events, so a slow gesture spread over many small
        // events can still cross the threshold.
        zoom *= event.calculateZoom()
        pan += event.calculatePan()

        // Example: an accumulated zoom of 1.1 with a centroid size of 200 px gives 0.1 * 200 = 20
        // px, which is compared to the threshold.
        val lengthScale = abs(1 - zoom) * event.calculateCentroidSize(useCurrent = false)
        val distancePanned = pan.getDistance()

        _isPast = lengthScale > threshold || distancePanned > threshold
        return _isPast
    }
}
