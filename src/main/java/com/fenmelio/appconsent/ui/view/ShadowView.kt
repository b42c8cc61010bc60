/*
 * Draws a scrim: a view whose background is a linear gradient running from transparent to a base
 * color. Its alpha rises along a cubic curve toward the edge set by the gravity attribute. Every
 * constructor routes to initialize, which reads gravity and builds the drawable through
 * makeCubicGradientScrimDrawable. Drawables live in an LRU cache shared by all instances, and
 * ShadowShaderFactory builds the actual shader once the drawable knows its size.
 */
package com.fenmelio.appconsent.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.LruCache
import android.view.Gravity
import android.view.View
import com.fenmelio.appconsent.ui.R
import kotlin.math.max
import kotlin.math.pow

class ShadowView : View {
    internal constructor(context: Context) : super(context) {
        initialize(context, null, 0, 0)
    }

    internal constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs, 0, 0)
    }

    internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs, defStyleAttr, 0)
    }

    internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Recycling in finally releases the TypedArray even if reading fails; gravity falls back to
     * TOP when the attribute is absent.
     */
    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowView, defStyleAttr, defStyleRes)

        val gravity: Int
        try {
            // The default is top-down
            gravity = typedArray.getInt(R.styleable.ShadowView_android_gravity, Gravity.TOP)
        } finally {
            typedArray.recycle()
        }
        // Base color and stop count are fixed here, so views with the same gravity map to the same
        // cache key.
        background = makeCubicGradientScrimDrawable(0x44000000, 8, gravity)
    }

    /**
     * Returns a copy of the cached drawable for a matching key; otherwise it builds one, caches it
     * and returns that same instance.
     */
    private fun makeCubicGradientScrimDrawable(baseColor: Int, numStops: Int, gravity: Int): Drawable {
        // Combine the parameters into a cache key.
        val cacheKey = (baseColor * 31 + numStops) * 31 + gravity

        val cached = cubicGradientScrimCache[cacheKey]

        if (cached != null) {
            // A mutated copy from the constant state keeps one view's drawable changes from
            // reaching other views; without a constant state, the cached instance itself is
            // shared.
            return cached.constantState?.newDrawable()?.mutate() ?: cached
        }
        val drawable = PaintDrawable()
        drawable.shape = RectShape()

        // At least two stops, because the loop divides by size minus one and a gradient needs two
        // colors.
        val stopColors = IntArray(max(2, numStops))

        val r = Color.red(baseColor)
        val g = Color.green(baseColor)
        val b = Color.blue(baseColor)
        val a = Color.alpha(baseColor)

        for (i in stopColors.indices) {
            // Position x runs from 0 to 1 and alpha is a times x cubed. With 8 stops, stop 4 has x
            // = 4/7 ≈ 0.571 and opacity ≈ 0.187; stop 0 is fully transparent and stop 7 has alpha
            // a.
            val x = (i * 1f) / (stopColors.size - 1)
            val opacity = constrain(0f, 1f, x.toDouble().pow(3.0).toFloat())
            stopColors[i] = Color.argb((a * opacity).toInt(), r, g, b)
        }

        var x0 = 0f
        var y0 = 0f
        var x1 = 0f
        var y1 = 0f

        // Coordinates are fractions of the bounds. The gradient starts transparent at (x0, y0) and
        // reaches full color at (x1, y1), so the dark end lies on the gravity edge, e.g. TOP gives
        // y0 = 1 and y1 = 0. An axis with no matching gravity stays at 0 to 0 and adds no slope.
        when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> {
                x0 = 1f
                x1 = 0f
            }
            Gravity.RIGHT -> {
                x0 = 0f
                x1 = 1f
            }
        }

        when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> {
                y0 = 1f
                y1 = 0f
            }
            Gravity.BOTTOM -> {
                y0 = 0f
                y1 = 1f
            }
        }

        drawable.shaderFactory = ShadowShaderFactory(x0, y0, x1, y1, stopColors)

        cubicGradientScrimCache.put(cacheKey, drawable)

        return drawable
    }

    /**
     * Clamps v into [min, max]: the inner call caps it at max, and the outer call raises it to at
     * least min.
     */
    private fun constrain(min: Float, max: Float, v: Float): Float {
        return min.coerceAtLeast(max.coerceAtMost(v))
    }

    class ShadowShaderFactory(
        private val x0: Float,
        private val y0: Float,
        private val x1: Float,
        private val y1: Float,
        private val stopColors: IntArray
    ) : ShapeDrawable.ShaderFactory() {

        /**
         * Called with the drawable's size, turning the fractional endpoints into pixels; null
         * positions spread the stops evenly, and CLAMP extends the end colors beyond the
         * endpoints.
         */
        override fun resize(width: Int, height: Int): LinearGradient =
            LinearGradient(x0 * width, y0 * height, x1 * width, y1 * height, stopColors, null, Shader.TileMode.CLAMP)

    }

    companion object {
        /**
         * Holds up to 10 drawables across all ShadowView instances and evicts the least recently
         * used.
         */
        private val cubicGradientScrimCache = LruCache<Int, Drawable>(10)
    }
}
