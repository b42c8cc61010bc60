/*
 * A zero-size ReplacementSpan used only for measurement: getSize records the paint's font metrics
 * and marks the span as laid out. It also copies those metrics into the line's FontMetricsInt, so
 * the line keeps the font's height. The width and height getters throw until getSize has run.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * ReplacementSpan for measurement.
 */
public class PlaceholderSpan : ReplacementSpan() {

    /**
     * Reading this, or width, before getSize throws IllegalStateException through check.
     */
    public var height: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set
    public lateinit var fontMetrics: Paint.FontMetricsInt
        private set
    public var width: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set
    /**
     * getSize sets this to true and nothing resets it.
     */
    public var laidOut: Boolean = false
        private set

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Just spacing. Do nothing.
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // If descent is not greater than ascent, getSize throws IllegalArgumentException.
        require(fontMetrics.descent > fontMetrics.ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }
        val widthFloat = 0f
        // Both sizes come from constant 0f, so width and height are always 0.
        width = ceil(widthFloat).toInt()
        val heightFloat = 0f
        height = ceil(heightFloat).toInt()
        // A null fontMetricsInt skips the adjustment, and only the returned width applies.
        fontMetricsInt?.apply {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading
            // With height 0, a usual ascent such as -20 is not above 0 and stays -20, so the line
            // keeps the font's ascent.
            if (ascent > -height) {
                ascent = -height
            }
            // top and bottom are widened so they reach at least the adjusted ascent and descent.
            top = min(fontMetrics.top, ascent)
            bottom = max(fontMetrics.bottom, descent)
        }
        // Returning 0 means the span takes no horizontal space.
        return width
    }
}
