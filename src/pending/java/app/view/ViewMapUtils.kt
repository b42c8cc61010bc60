package app.view

import androidx.compose.runtime.Composer

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.MutableContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.constraintlayout.core.parser.CLParsingException
import com.appnexus.opensdk.CircularProgressBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.data.model.tide.Etale
import com.zenvitix.marine.androidapp.managers.UnitsManager
import com.eldetra.component.bulletin.R
import app.ui4.w6_2
import app.ui4.y3_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.Serializable
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

abstract class ViewMapUtils {

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onVisibilityChanged(visible: Boolean) {}

    abstract fun show()

    abstract fun isShowing(): Boolean

    abstract fun setVisible(visible: Boolean)

    abstract fun hide()

    companion object {
        const val NO_FLAGS = 0

        @JvmField
        var adConfig: com.soltebex.config.e_2? = null

        @JvmField
        var privacyManager: com.zalnelia.bluestack.privacy.a_2? = null

        @JvmField
        var bluestackUtil: com.zalnelia.bluestack.util.a_2? = null

        @JvmField
        var closeIconCache: o2.f_2? = null

        // Volatile so that a false written after a failure is seen by all threads.
        @Volatile
        @JvmField
        var themeSupported = true

        // Returns the context of the topmost View ancestor as it is. Only a view with no View
        // parent uses its own context, and a MutableContextWrapper there is unwrapped to its base
        // context. A null view gives null.
        @JvmStatic
        fun unwrapViewContext(view: View?): Context? {
            if (view == null) {
                return null
            }
            var parent: ViewParent? = view.parent
            if (parent != null && parent is View) {
                while (parent!!.parent != null && parent.parent is View) {
                    parent = parent.parent
                }
                return (parent as View).context
            }
            val context = view.context
            return if (context is MutableContextWrapper) context.baseContext else context
        }

        @JvmStatic
        fun dpToPx(dp: Double, context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            // Adding 0.5 rounds to the nearest whole number for non-negative dp, so 30 dp at
            // density 2.625 is 78.75 and becomes 79. Negative values are truncated toward zero
            // instead: -0.75 px becomes 0.
            return (dp * displayMetrics.density + 0.5).toInt()
        }

        // True only for content URIs whose authority is MediaStore.AUTHORITY. Null gives false.
        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return if (uri == null) {
                false
            } else ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        // In UTF-8, continuation bytes are 0x80..0xBF, which are -128..-65 as signed bytes.
        // Anything above -65 is either ASCII (0..127) or a lead byte from 0xC0 up (-64..-1). For
        // example 0xBF (-65) gives false and 0xC3 (-61) gives true.
        @JvmStatic
        fun isUtf8LeadOrAsciiByte(byte: Byte): Boolean = byte > -65

        @JvmStatic
        fun launchTraced(tracer: na.z_2, label: String, executor: f9.o0_2, function: Function0<Unit>): na.z_2 {
            val liveData = androidx.lifecycle.q0_2(na.z_2.c)
            lv.l.E(com.zenvitix.advertisingmanager.prebid.a_2(executor, tracer, label, function, liveData))
            return na.z_2()
        }

        /** Multiplies the alpha of [color] by [factor] when the factor is below 1. */
        @JvmStatic
        fun multiplyAlpha(color: Long, factor: Float): Long {
            return if (!factor.isNaN() && factor < 1.0f) i2.v_2.b(color, i2.v_2.d(color) * factor) else color
        }

        // Orientation 0 builds the chain from state.f(1), and any other value builds it from
        // state.f(2). Element 1 must be an array of widget ids, added in order. Element 2, if
        // present, is an object of chain options.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseChain(orientation: Int, state: j4.u_2, dimensionParser: fk.d_2, chainArray: n4.a_2) {
            val chain: p4.c_2 = if (orientation == 0) {
                state.f(1) as p4.h_2
            } else {
                state.f(2) as p4.i_2
            }
            val references = chainArray.i(1)
            if (references is n4.a_2) {
                // When there are no references, the options object is ignored as well.
                if (references.e.size >= 1) {
                    for (i in 0 until references.e.size) {
                        chain.q(references.n(i))
                    }
                    if (chainArray.e.size > 2) {
                        val params = chainArray.i(2)
                        if (params is n4.g_2) {
                            @Suppress("UNCHECKED_CAST")
                            for (name in params.r() as ArrayList<String>) {
                                // Keys other than "style" are parsed as constraints on the chain
                                // itself.
                                if (name != "style") {
                                    parseConstraint(dimensionParser, state, name, params, chain)
                                    continue
                                }
                                val styleValue = params.j(name)
                                val style: String
                                // "style" is either a name or [name, bias], and the array form
                                // sets the bias too. An unknown name falls back to SPREAD.
                                if (styleValue is n4.a_2 && styleValue.e.size > 1) {
                                    style = styleValue.n(0)
                                    chain.n0 = styleValue.getFloat(1)
                                } else {
                                    style = styleValue.b()
                                }
                                chain.t0 = when (style) {
                                    "packed" -> o4.i_2.PACKED
                                    "spread_inside" -> o4.i_2.SPREAD_INSIDE
                                    else -> o4.i_2.SPREAD
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reads one constraint in one of two forms: an array [targetId, anchor, margin?,
        // goneMargin?], or a bare target id string. The id "parent" maps to id 0, and both margins
        // go through state.a.g before use.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseConstraint(
            dimensionParser: fk.d_2,
            state: j4.u_2,
            constraintName: String,
            element: n4.g_2,
            widget: o4.b_2,
        ) {
            val parentId: Int = 0
            val isLtr = state.b
            val value = element.m(constraintName)
            val array = if (value is n4.a_2) value else null
            if (array != null && array.e.size > 1) {
                val targetId = array.n(0)
                val anchorValue = array.l(1)
                val anchor = if (anchorValue is n4.h_2) anchorValue.b() else null
                var circularRadius = 0.0f
                val margin = if (array.e.size > 2) {
                    state.a.g(dimensionParser.a(array.l(2)))
                } else {
                    0.0f
                }
                val goneMargin = if (array.e.size > 3) {
                    state.a.g(dimensionParser.a(array.l(3)))
                } else {
                    0.0f
                }
                val target = if (targetId == "parent") state.c(parentId) else state.c(targetId)
                var isHorizontal = false
                var isStartSide = true
                // For left, right, start and end, this switch only picks the widget's side. The
                // link itself is made after the switch, where the anchor picks the target's side.
                when (constraintName) {
                    "baseline" -> when (anchor) {
                        "baseline" -> {
                            state.b(widget.a)
                            state.b(target.a)
                            widget.j0 = 15
                            widget.X = target
                        }
                        "bottom" -> {
                            state.b(widget.a)
                            widget.j0 = 17
                            widget.Z = target
                        }
                        "top" -> {
                            state.b(widget.a)
                            widget.j0 = 16
                            widget.Y = target
                        }
                    }
                    "circular" -> {
                        // Circular reads an angle from element 1 in place of an anchor name, and a
                        // radius from element 2.
                        val angle = dimensionParser.a(array.i(1))
                        if (array.e.size > 2) {
                            circularRadius = state.a.g(dimensionParser.a(array.l(2)))
                        }
                        widget.a0 = widget.j(target)
                        widget.b0 = angle
                        widget.c0 = circularRadius
                        widget.j0 = 20
                    }
                    "bottom" -> when (anchor) {
                        "baseline" -> {
                            state.b(target.a)
                            widget.j0 = 14
                            widget.W = target
                        }
                        "bottom" -> widget.e(target)
                        "top" -> {
                            widget.j0 = 12
                            widget.U = target
                        }
                    }
                    "end" -> {
                        // In right-to-left layouts, end is the left side. For example, "end"
                        // anchored to "start" in RTL joins the widget's left side to the target's
                        // right side.
                        isStartSide = !isLtr
                        isHorizontal = true
                    }
                    "top" -> when (anchor) {
                        "baseline" -> {
                            state.b(target.a)
                            widget.j0 = 11
                            widget.T = target
                        }
                        "bottom" -> {
                            widget.j0 = 10
                            widget.S = target
                        }
                        "top" -> widget.p(target)
                    }
                    "left" -> isHorizontal = true
                    "right" -> {
                        isHorizontal = true
                        isStartSide = false
                    }
                    "start" -> {
                        isStartSide = isLtr
                        isHorizontal = true
                    }
                }
                if (isHorizontal) {
                    // A missing or unrecognised anchor counts as the target's left side.
                    val targetIsLeft = when (anchor) {
                        "end" -> !isLtr
                        "right" -> false
                        "start" -> isLtr
                        else -> true
                    }
                    if (isStartSide) {
                        if (targetIsLeft) {
                            widget.j0 = 1
                            widget.J = target
                        } else {
                            widget.j0 = 2
                            widget.K = target
                        }
                    } else if (targetIsLeft) {
                        widget.j0 = 3
                        widget.L = target
                    } else {
                        widget.j0 = 4
                        widget.M = target
                    }
                }
                widget.l(margin).n(goneMargin)
                return
            }
            val targetId = element.p(constraintName)
            if (targetId != null) {
                val target = if (targetId == "parent") state.c(parentId) else state.c(targetId)
                // In the bare-string form only baseline, bottom, end, top and start are
                // recognised, and each joins the same edge of the target. start and end are
                // resolved by direction, and other names are ignored.
                when (constraintName) {
                    "baseline" -> {
                        state.b(widget.a)
                        state.b(target.a)
                        widget.j0 = 15
                        widget.X = target
                    }
                    "bottom" -> widget.e(target)
                    "end" -> if (isLtr) {
                        widget.j0 = 4
                        widget.M = target
                    } else {
                        widget.j0 = 1
                        widget.J = target
                    }
                    "top" -> widget.p(target)
                    "start" -> if (isLtr) {
                        widget.j0 = 1
                        widget.J = target
                    } else {
                        widget.j0 = 4
                        widget.M = target
                    }
                }
            }
        }

        // A string goes through parseDimensionValue, a number becomes a fixed size, and an object
        // may combine "value" with "min" and "max". Any other value yields a fixed size of 0.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseDimension(element: n4.g_2, name: String, state: j4.u_2, scale: fm.p_2): o4.f_2 {
            val value = element.j(name)
            var dimension = o4.f_2.b(0)
            if (value is n4.h_2) {
                return parseDimensionValue(value.b())
            }
            if (value is n4.e_2) {
                return o4.f_2.b(state.d(scale.g(element.k(name))))
            }
            if (value is n4.g_2) {
                val valueText = value.p("value")
                if (valueText != null) {
                    dimension = parseDimensionValue(valueText)
                }
                val min = value.m("min")
                if (min != null) {
                    if (min is n4.e_2) {
                        val minPx = state.d(scale.g(min.c()))
                        // A numeric min that is negative after conversion is ignored. A string min
                        // stores -2.
                        if (minPx >= 0) {
                            dimension.a = minPx
                        }
                    } else if (min is n4.h_2) {
                        dimension.a = -2
                    }
                }
                val max = value.m("max")
                if (max != null) {
                    if (max is n4.e_2) {
                        val maxPx = state.d(scale.g(max.c()))
                        // A numeric max is applied only when b is not negative.
                        if (dimension.b >= 0) {
                            dimension.b = maxPx
                            return dimension
                        }
                    } else if (max is n4.h_2 && dimension.g) {
                        dimension.f = o4.f_2.i
                        dimension.b = Integer.MAX_VALUE
                    }
                }
            }
            return dimension
        }

        @JvmStatic
        fun parseDimensionValue(value: String): o4.f_2 {
            val defaultDimension = o4.f_2.b(0)
            val spread = o4.f_2.j
            return when (value) {
                "preferWrap" -> o4.f_2.c(o4.f_2.i)
                "parent" -> o4.f_2(o4.f_2.k)
                "spread" -> o4.f_2.c(spread)
                "wrap" -> o4.f_2.d()
                else -> {
                    if (value.endsWith("%")) {
                        // The text before the first '%' is read as a float and divided by 100, so
                        // "12.5%" gives 0.125. A non-numeric prefix throws NumberFormatException.
                        val percent = value.substring(0, value.indexOf('%')).toFloat() / 100.0f
                        val dimension = o4.f_2(o4.f_2.l)
                        dimension.c = percent
                        dimension.g = true
                        dimension.b = 0
                        return dimension
                    }
                    // Any text containing ':' is kept whole in e, for example "16:9". The percent
                    // check runs first.
                    if (value.contains(":")) {
                        val dimension = o4.f_2(o4.f_2.m)
                        dimension.e = value
                        dimension.f = spread
                        dimension.g = true
                        return dimension
                    }
                    // Unrecognised text falls back to a fixed size of 0.
                    defaultDimension
                }
            }
        }

        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseGuideline(orientation: Int, state: j4.u_2, guidelineId: String, element: n4.g_2) {
            @Suppress("UNCHECKED_CAST")
            val names = element.r() as ArrayList<String>
            val reference = state.c(guidelineId)
            if (orientation == 0) {
                state.e(0, guidelineId)
            } else {
                state.e(1, guidelineId)
            }
            // "start" is the left edge unless the layout is right-to-left and the orientation is not 0
            val startIsLeft = state.b || orientation == 0
            val guideline = reference.c as p4.g_2
            var isPercent = false
            var fromLeft = true
            var position = 0.0f
            // Keys are read in order and each position key overwrites the previous one, so the
            // last key wins.
            for (name in names) {
                when (name) {
                    "percent" -> {
                        val value = element.m(name)
                        val array = if (value is n4.a_2) value else null
                        if (array == null) {
                            position = element.k(name)
                            isPercent = true
                            fromLeft = true
                        } else {
                            // An array with fewer than two entries still marks the guideline as
                            // percent, but keeps the previous position.
                            if (array.e.size > 1) {
                                val side = array.n(0)
                                position = array.getFloat(1)
                                when (side) {
                                    "end" -> fromLeft = !startIsLeft
                                    "left" -> fromLeft = true
                                    "right" -> fromLeft = false
                                    "start" -> fromLeft = startIsLeft
                                }
                            }
                            isPercent = true
                        }
                    }
                    "end" -> {
                        position = state.a.g(element.k(name))
                        fromLeft = !startIsLeft
                    }
                    "left" -> {
                        position = state.a.g(element.k(name))
                        fromLeft = true
                    }
                    "right" -> {
                        position = state.a.g(element.k(name))
                        fromLeft = false
                    }
                    "start" -> {
                        position = state.a.g(element.k(name))
                        fromLeft = startIsLeft
                    }
                }
            }
            // Exactly one of d, e and f carries the position; the other two are reset to -1 or 0.
            if (isPercent) {
                if (fromLeft) {
                    guideline.d = -1
                    guideline.e = -1
                    guideline.f = position
                    return
                }
                // A percent measured from the right is stored as a distance from the left, so
                // ["right", 0.3] becomes 0.7.
                guideline.d = -1
                guideline.e = -1
                guideline.f = 1.0f - position
                return
            }
            if (fromLeft) {
                guideline.d = guideline.a.d(position)
                guideline.e = -1
                guideline.f = 0.0f
                return
            }
            guideline.d = -1
            guideline.e = guideline.a.d(position)
            guideline.f = 0.0f
        }

        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseWidget(state: j4.u_2, dimensionParser: fk.d_2, widgetId: String, element: n4.g_2) {
            val widget = state.c(widgetId)
            // Width and height start as wrap, the same value "wrap" parses to, and any attribute
            // below may override them.
            if (widget.d0 == null) {
                widget.d0 = o4.f_2.d()
            }
            if (widget.e0 == null) {
                widget.e0 = o4.f_2.d()
            }
            @Suppress("UNCHECKED_CAST")
            for (name in element.r() as ArrayList<String>) {
                applyWidgetAttribute(dimensionParser, state, name, element, widget)
            }
        }

        @JvmStatic
        fun placeWidget(placementScope: z2.g1_2, placeable: z2.h1_2, frame: o4.k_2) {
            // A frame whose q is 8 is skipped and never placed.
            if (frame.q == 8) {
                return
            }
            // When all nine transform fields are NaN, meaning unset, the widget is placed at its
            // plain position with no graphics layer.
            if (frame.h.isNaN() && frame.i.isNaN() && frame.j.isNaN() && frame.k.isNaN() && frame.l.isNaN() &&
                frame.m.isNaN() && frame.n.isNaN() && frame.o.isNaN() && frame.p.isNaN()
            ) {
                // Packs x into the high 32 bits and y into the low 32. y is masked so that a
                // negative value cannot spread sign bits over x. For x = 3 and y = -1 the packed
                // value is 0x00000003FFFFFFFF.
                z2.g1_2.n(placementScope, placeable, (frame.b.toLong() shl 32) or (frame.c.toLong() and 0xffffffffL))
                return
            }
            val layerBlock = androidx.fragment.app.r_2(frame, 24)
            // m falls back to 0 when it is NaN.
            placementScope.t(placeable, frame.b, frame.c, if (frame.m.isNaN()) 0.0f else frame.m, layerBlock)
        }

        // The rectangle is centered on the origin with the given width and a height of 1, so width
        // 2 gives corners at x ±1 and y ±0.5. Vertices run right-bottom, left-bottom, left-top,
        // right-top.
        @JvmStatic
        fun createRectangle(width: Float, rounding: k6.b_2, perVertexRounding: List<k6.b_2>?): k6.m_2 {
            val halfWidth = width / 2f
            val left = 0.0f - halfWidth
            val halfHeight = 1.0f / 2f
            val top = 0.0f - halfHeight
            val right = halfWidth + 0.0f
            val bottom = halfHeight + 0.0f
            return uv.b_2.f(
                floatArrayOf(right, bottom, left, bottom, left, top, right, top),
                rounding,
                perVertexRounding,
                0.0f,
                0.0f
            )
        }

        // The parent is cast to ViewGroup, so any other ViewParent throws ClassCastException. A
        // null or detached view is left alone.
        @JvmStatic
        fun removeFromParent(view: View?) {
            if (view != null && view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
        }

        // Expects the parser at or inside ExtendedData and consumes input through its end tag.
        // Each Data name is paired with the next value element. A value with no pending name is
        // skipped, and a repeated name keeps its last value.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseExtendedData(parser: XmlPullParser): HashMap<String, String> {
            val data = HashMap<String, String>()
            var event = parser.eventType
            var dataName: String? = null
            while (event != XmlPullParser.END_TAG || parser.name != "ExtendedData") {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.name == "Data") {
                        dataName = parser.getAttributeValue(null, "name")
                    } else if (parser.name == "value" && dataName != null) {
                        data[dataName] = parser.nextText()
                        dataName = null
                    }
                }
                event = parser.next()
            }
            return data
        }

        @JvmStatic
        fun setTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        // A null bar is ignored. The opaque form resets progress to 0 and shows "X". The
        // transparent form sets two colours to alpha 0 instead.
        @JvmStatic
        fun showCloseIndicator(bar: CircularProgressBar?, transparent: Boolean) {
            if (bar != null) {
                bar.visibility = View.VISIBLE
                if (!transparent) {
                    bar.setProgress(0)
                    bar.setTitle("X")
                    return
                }
                bar.a = Color.parseColor("#00000000")
                bar.b = Color.parseColor("#00000000")
                bar.a()
                bar.invalidate()
            }
        }

        // Outer points lie at radius 1 and inner points at innerRadius, so innerRadius must be
        // strictly between 0 and 1. Each vertex takes 4 floats: an outer x, y and then an inner x,
        // y. The inner point's angle sits halfway between this outer point and the next. A count
        // of 0 yields an empty array, and a negative count throws NegativeArraySizeException.
        @JvmStatic
        fun createStar(numVertices: Int, innerRadius: Float, rounding: k6.b_2): k6.m_2 {
            if (innerRadius <= 0.0f) {
                throw IllegalArgumentException("Star radii must both be greater than 0")
            }
            if (innerRadius >= 1.0f) {
                throw IllegalArgumentException("innerRadius must be less than radius")
            }
            val vertices = FloatArray(numVertices * 4)
            var index = 0
            for (i in 0 until numVertices) {
                val angleStep = k6.n_2.b / numVertices
                val outer = k6.n_2.e(1.0f, 2 * angleStep * i)
                vertices[index] = uu.x_2.I(outer) + 0.0f
                vertices[index + 1] = uu.x_2.J(outer) + 0.0f
                val inner = k6.n_2.e(innerRadius, angleStep * (i * 2 + 1))
                vertices[index + 2] = uu.x_2.I(inner) + 0.0f
                vertices[index + 3] = uu.x_2.J(inner) + 0.0f
                index += 4
            }
            return uv.b_2.f(vertices, rounding, null, 0.0f, 0.0f)
        }

        // A null prefix, or one longer than data, gives false. An empty prefix gives true.
        @JvmStatic
        fun startsWithBytes(data: ByteArray, prefix: ByteArray?): Boolean {
            if (prefix != null && data.size >= prefix.size) {
                for (i in prefix.indices) {
                    if (data[i] != prefix[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /** Applies synthetic bold and italic to [typeface] when the requested font lacks them. */
        @JvmStatic
        fun synthesizeTypeface(flags: Int, typeface: Any?, font: q3.c0_2, weight: q3.t_2, style: Int): Any? {
            // Anything that is not a Typeface is returned unchanged.
            if (typeface !is Typeface) {
                return typeface
            }
            val bold = q3.t_2.d
            // Flag bit 1 allows synthetic bold and bit 2 synthetic style. Bold is synthesized only
            // when the requested weight is at or above q3.t_2.d while the font's own weight is
            // below it.
            val synthesizeWeight = (flags and 1) != 0 && font.b != weight &&
                weight.a(bold) >= 0 && font.b.a < bold.a
            // Any nonzero style counts as a request, but only style 1 produces italic.
            val synthesizeStyle = (flags and 2) != 0 && style != 0
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Below API 28 only the four fixed Typeface styles exist, so any synthesized weight
            // collapses to BOLD.
            if (Build.VERSION.SDK_INT < 28) {
                val italic = synthesizeStyle && style == 1
                val typefaceStyle = if (italic && synthesizeWeight) {
                    Typeface.BOLD_ITALIC
                } else if (synthesizeWeight) {
                    Typeface.BOLD
                } else if (italic) {
                    Typeface.ITALIC
                } else {
                    Typeface.NORMAL
                }
                return Typeface.create(typeface, typefaceStyle)
            }
            // From API 28 on, the requested weight is used when bold is synthesized; otherwise the
            // font's own weight is kept.
            val targetWeight = if (synthesizeWeight) weight.a else font.b.a
            val italic = synthesizeStyle && style == 1
            return androidx.media3.common.audio.d_2.c(typeface, targetWeight, italic)
        }

        @JvmStatic
        fun onboardingSpotlight(
            onboardingState: qr.g_2,
            targetOffset: Long,
            onAnimationComplete: Function0<Unit>,
            onFinished: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.Z(-381410480)
            // Each parameter has a 3-bit change slot. 4, 32, 256 and 2048 mark onboardingState,
            // targetOffset, onAnimationComplete and onFinished as changed; 2, 16, 128 and 1024
            // mark them as unchanged.
            val dirty = changed or (if (composer.f(onboardingState)) 4 else 2) or
                (if (composer.e(targetOffset)) 32 else 16) or
                (if (composer.h(onAnimationComplete)) 256 else 128) or
                (if (composer.h(onFinished)) 2048 else 1024)
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                var stepState = composer.L()
                val empty = m1.l.a
                // Values compared against empty are built on the first composition and reused
                // afterwards. drawBlock and the effect are also rebuilt whenever their inputs
                // change.
                if (stepState == empty) {
                    stepState = androidx.compose.runtime.d_2.k(qr.a_2.START)
                    composer.i0(stepState)
                }
                val step = stepState as m1.w0_2
                val highlightColor = i2.c0_2.e(4294951175L)
                val black = i2.v_2.b
                val configuration = composer.j(AndroidCompositionLocals_androidKt.a) as Configuration
                val density = composer.j(c3.t1_2.h) as d4.c_2
                val screenHeight = density.n0(configuration.screenHeightDp)
                val screenWidth = density.n0(configuration.screenWidthDp)
                val centerX = (screenWidth / 2f).toRawBits().toLong()
                // packed offset of the screen center
                var offset = ((screenHeight / 2f).toRawBits().toLong() and 0xffffffffL) or (centerX shl 32)
                if (onboardingState == qr.e_2.a && !h2.b_2.c(targetOffset, 0L)) {
                    composer.X(1884734760)
                    val fillModifier = g0.e2_2.c
                    var interactionSource = composer.L()
                    if (interactionSource == empty) {
                        interactionSource = e0.i_2()
                        composer.i0(interactionSource)
                    }
                    val interaction = interactionSource as e0.i_2
                    var onClick = composer.L()
                    if (onClick == empty) {
                        onClick = a0.p1_2(18)
                        composer.i0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    g0.n_2.a(
                        a0.w_2.f(
                            a0.w_2.j(fillModifier, interaction, null, false, null, onClick as Function0<Unit>, 24),
                            i2.v_2.b(black, 0.01f),
                            i2.c0_2.b
                        ),
                        composer,
                        0
                    )
                    // The first step keeps the spotlight at the screen center, and every later
                    // step moves it to targetOffset. An ordinal past 4 throws
                    // NoWhenBranchMatchedException.
                    val ordinal = (step.value as qr.a_2).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                            throw NoWhenBranchMatchedException()
                        }
                        offset = targetOffset
                    }
                    val offsetSpec = y.d_2.r(1200, 2, y.x_2.c)
                    val animatedOffset = y.e_2.c(
                        h2.b_2(offset), y.d_2.o, offsetSpec, null, "OffsetAnimation", composer, 0, 8
                    )
                    val currentStep = step.value as qr.a_2
                    // The radius is 16 for the step whose mapping entry is 4 and 30 for all
                    // others.
                    val radius = when (qr.c_2.`$EnumSwitchMapping$0`[currentStep.ordinal]) {
                        4 -> 16.0f
                        else -> 30.0f
                    }
                    val animatedRadius = y.e_2.b(radius, y.d_2.r(300, 6, null), null, composer, 48, 28)
                    val animationChanged = composer.f(animatedRadius) or composer.f(animatedOffset)
                    var drawBlock = composer.L()
                    if (animationChanged || drawBlock == empty) {
                        drawBlock = a0.a0_2(black, highlightColor, animatedRadius, animatedOffset)
                        composer.i0(drawBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    a0.w_2.b(fillModifier, drawBlock as Function1<Any?, Unit>, composer, 6)
                    val targetKey = h2.b_2(targetOffset)
                    // The step effect is rebuilt when any of the four inputs carries its changed
                    // flag in dirty, so it never holds a stale target or callback.
                    val inputsChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or
                        ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
                    var effect = composer.L()
                    if (inputsChanged || effect == empty) {
                        val stepEffect = c0.k_2(onboardingState, targetOffset, onFinished, onAnimationComplete, step, null)
                        composer.i0(stepEffect)
                        effect = stepEffect
                    }
                    @Suppress("UNCHECKED_CAST")
                    m1.i0_2.e(onboardingState, targetKey, effect as Function2<Any?, Any?, Any?>, composer)
                } else {
                    composer.X(1881818962)
                }
                composer.p(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = qr.b_2(onboardingState, targetOffset, onAnimationComplete, onFinished, changed)
            }
        }

        @JvmStatic
        fun unwrapDrawable(drawable: Drawable?): Drawable? {
            var result = drawable
            if (result is e5.a_2) {
                result = null
            }
            return result
        }

        @JvmStatic
        fun riskIndicator(modifier: b2.t_2, riskLayer: up.b0_2?, composer: Composer, changed: Int) {
            composer.Z(1749477287)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.f(modifier)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                val layerChanged = if ((changed and 0x40) == 0) composer.f(riskLayer) else composer.h(riskLayer)
                dirty = dirty or (if (layerChanged) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.X(-599179572)
                val base = b2.q_2.a
                val shown: yt.j0_2?
                if (riskLayer == null) {
                    shown = null
                } else {
                    val measurePolicy = g0.n_2.d(b2.d_2.e, false)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(base, composer)
                    val nodeFactory = b3.g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    val setCompositeKey = b3.g_2.j
                    if (composer.S || composer.L() != compositeKey) {
                        a0.v_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    val iconRes: Int
                    // A value of 0 picks the empty icon and any other value the full one. up.t_2
                    // layers use cloud icons, up.a0_2 layers use storm icons, and any other layer
                    // type throws.
                    if ((riskLayer.value as qp.k1_2).a == 0.0) {
                        if (riskLayer is up.t_2) {
                            iconRes = R.drawable.ic_ue147_cloud_empty
                        } else {
                            if (riskLayer !is up.a0_2) {
                                throw yt.n_2()
                            }
                            iconRes = R.drawable.ic_ue067_storm_empty
                        }
                    } else if (riskLayer is up.t_2) {
                        iconRes = R.drawable.ic_ue146_cloud_full
                    } else {
                        if (riskLayer !is up.a0_2) {
                            throw yt.n_2()
                        }
                        iconRes = R.drawable.ic_ue068_storm_full
                    }
                    val painter = jh.b_2.v(iconRes, composer, 0)
                    val tintOverride = riskLayer.a()
                    composer.X(-547690547)
                    val tint: Long
                    // A non-null riskLayer.a() replaces the computed tint.
                    if (tintOverride == null) {
                        composer.X(1224749034)
                        if ((riskLayer.value as qp.k1_2).a == 0.0) {
                            if (riskLayer !is up.t_2 && riskLayer !is up.a0_2) {
                                throw yt.n_2()
                            }
                            composer.X(-1816442436)
                            tint = i6.a_2.f(composer, false, composer.j(rs.a_2.a) as ln.b_2)
                        } else {
                            val layerColor: Long
                            if (riskLayer is up.t_2) {
                                layerColor = hq.a_2.h
                            } else {
                                if (riskLayer !is up.a0_2) {
                                    throw yt.n_2()
                                }
                                layerColor = hq.a_2.i
                            }
                            // The value is divided by 100 before use, so 40 gives 0.4.
                            tint = i2.v_2.b(layerColor, (riskLayer.value as qp.k1_2).a.toFloat() / 100)
                        }
                        composer.p(false)
                    } else {
                        tint = tintOverride.a
                    }
                    composer.p(false)
                    a0.w_2.c(
                        painter, "", modifier, null, null, 0.0f, i2.o_2(tint, 5), composer,
                        ((dirty shl 6) and 0x380) or 0x30, 56
                    )
                    val textModifier = g0.c_2.y(base, 2f)
                    val label = uv.b_2.t(
                        riskLayer.value as qp.q1_2,
                        composer.j(AndroidCompositionLocals_androidKt.b) as Context
                    )
                    composer.X(1931536693)
                    val typography = composer.j(rs.e_2.a) as rs.d_2
                    composer.p(false)
                    val textStyle = typography.d
                    val fontSize = lv.d_2.D(12)
                    val textColorOverride = riskLayer.b()
                    composer.X(-547679865)
                    val textColor: Long
                    // A non-null riskLayer.b() replaces the computed text colour.
                    if (textColorOverride == null) {
                        composer.X(45153912)
                        if (riskLayer !is up.t_2 && riskLayer !is up.a0_2) {
                            throw yt.n_2()
                        }
                        // Values above 50 switch the label to i2.v_2.e. Values of 50 or less use
                        // the theme colour.
                        if ((riskLayer.value as qp.k1_2).a > 50.0) {
                            textColor = i2.v_2.e
                        } else {
                            composer.X(-1816442436)
                            val colors = composer.j(rs.a_2.a) as ln.b_2
                            composer.p(false)
                            textColor = colors.h()
                        }
                        composer.p(false)
                    } else {
                        textColor = textColorOverride.a
                    }
                    composer.p(false)
                    w6_2.b(
                        label, textModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        m3.m0_2.a(textStyle, textColor, fontSize, null, null, 0L, null, 0L, null, null, 16744444),
                        composer, 48, 0, 65532
                    )
                    composer.p(true)
                    shown = Unit
                }
                composer.p(false)
                // With no layer, a "-" placeholder is drawn in the theme colour.
                if (shown == null) {
                    val textModifier = g0.c_2.y(base, 2f)
                    composer.X(1931536693)
                    val typography = composer.j(rs.e_2.a) as rs.d_2
                    composer.p(false)
                    val textStyle = typography.d
                    val fontSize = lv.d_2.D(12)
                    composer.X(-1816442436)
                    val colors = composer.j(rs.a_2.a) as ln.b_2
                    composer.p(false)
                    w6_2.b(
                        "-", textModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        m3.m0_2.a(textStyle, colors.h(), fontSize, null, null, 0L, null, 0L, null, null, 16744444),
                        composer, 54, 0, 65532
                    )
                }
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = aq.u_2(modifier, riskLayer, changed, 0)
            }
        }

        @JvmStatic
        fun legendSection(modifier: b2.t_2, legend: ml.p_2, composer: Composer, changed: Int) {
            composer.Z(1304768070)
            val dirty = changed or 6 or (if (composer.f(legend)) 32 else 16)
            val appliedModifier: b2.t_2
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                val measurePolicy = g0.u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                appliedModifier = b2.q_2.a
                val materialized = b2.a_2.c(appliedModifier, composer)
                val nodeFactory = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                val setCompositeKey = b3.g_2.j
                if (composer.S || composer.L() != compositeKey) {
                    a0.v_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                val items = legend.b
                // A null or empty item list draws no list.
                if (items == null) {
                    composer.X(-1009037966)
                } else {
                    composer.X(-1009037965)
                    if (!items.isEmpty()) {
                        composer.X(773990892)
                        val contentColor = (composer.j(h1.u0_2.a) as i2.v_2).a
                        pu.a_2.i(null, legend.a, composer, 0)
                        val listModifier = g0.c_2.A(appliedModifier, 15f, 0.0f, 2)
                        val colorChanged = composer.e(contentColor)
                        var factory = composer.L()
                        val empty = m1.l.a
                        // The view factory is rebuilt only when the content colour changes, and
                        // the update lambda only when the items change.
                        if (colorChanged || factory == empty) {
                            factory = al.e1(contentColor, 10)
                            composer.i0(factory)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val viewFactory = factory as Function1<Any?, Any?>
                        val itemsChanged = composer.h(items)
                        var update = composer.L()
                        if (itemsChanged || update == empty) {
                            update = os.e_2(items, 1)
                            composer.i0(update)
                        }
                        @Suppress("UNCHECKED_CAST")
                        g4.l.b(viewFactory, listModifier, update as Function1<Any?, Any?>, composer, 0, 0)
                    } else {
                        composer.X(772044247)
                    }
                    composer.p(false)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.skipToGroupEnd()
                appliedModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = os.f_2(appliedModifier, changed, 1, legend)
            }
        }

        @JvmStatic
        fun titleRow(title: String, composer: Composer, changed: Int) {
            composer.Z(-539874678)
            val dirty = changed or (if (composer.f(title)) 4 else 2)
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = b2.q_2.a
                val rowModifier = g0.e2_2.e(g0.e2_2.d(base, 1.0f), 25f)
                val measurePolicy = g0.u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val compositeKey = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = b2.a_2.c(rowModifier, composer)
                val nodeFactory = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                val setCompositeKey = b3.g_2.j
                if (composer.S || composer.L() != compositeKey) {
                    a0.v_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                val fillWidth = g0.e2_2.d(base, 1.0f)
                val weight = 1.0f
                if (!(weight > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                val textModifier = fillWidth.e(g0.i1_2(weight, true))
                composer.X(1931536693)
                val typography = composer.j(rs.e_2.a) as rs.d_2
                composer.p(false)
                val textStyle = typography.c
                composer.X(-1816442436)
                val colorsLocal = rs.a_2.a
                val colors = composer.j(colorsLocal) as ln.b_2
                composer.p(false)
                w6_2.b(
                    title, textModifier, colors.g().b(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    textStyle, composer, dirty and 0xe, 3120, 55288
                )
                composer.X(-1816442436)
                val dividerColors = composer.j(colorsLocal) as ln.b_2
                composer.p(false)
                y3_2.e(null, 0.0f, dividerColors.g().b(), composer, 0, 3)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ro.a_2(title, changed)
            }
        }

        /**
         * Waits for a main-pass pointer event of the masked kinds whose changes all pass the check,
         * and returns its first change.
         */
        @JvmStatic
        suspend fun awaitMatchingChange(scope: v2.l0_2): Any? {
            while (true) {
                val event = scope.b(v2.m_2.Main) as v2.l
                val eventType = event.d
                val changes = event.a as List<*>
                if ((eventType and 0x42) != 0) {
                    var allMatch = true
                    for (i in 0 until changes.size) {
                        if (!v2.t_2.a(changes[i] as v2.u_2)) {
                            allMatch = false
                            break
                        }
                    }
                    if (allMatch) {
                        return changes[0]
                    }
                }
            }
        }

        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyWidgetAttribute(
            dimensionParser: fk.d_2,
            state: j4.u_2,
            attribute: String,
            element: n4.g_2,
            widget: o4.b_2,
        ) {
            val parentId: Int = 0
            // Attribute names not listed here fall through to parseConstraint.
            when (attribute) {
                "centerVertically" -> {
                    // centerVertically makes the same top and bottom links that parseConstraint
                    // makes for "top" and "bottom". "center" also adds o and i.
                    val targetId = element.o(attribute)
                    val target = if (targetId == "parent") state.c(parentId) else state.c(targetId)
                    widget.p(target)
                    widget.e(target)
                }
                "center" -> {
                    val targetId = element.o(attribute)
                    val target = if (targetId == "parent") state.c(parentId) else state.c(targetId)
                    widget.o(target)
                    widget.i(target)
                    widget.p(target)
                    widget.e(target)
                }
                "custom" -> {
                    val customValue = element.m(attribute)
                    val custom = if (customValue is n4.g_2) customValue else null
                    if (custom == null) {
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    for (key in custom.r() as ArrayList<String>) {
                        val value = custom.j(key)
                        if (value is n4.e_2) {
                            val number = value.c()
                            // The numeric map is created on first use.
                            if (widget.i0 == null) {
                                widget.i0 = HashMap()
                            }
                            widget.i0.put(key, number)
                            continue
                        }
                        if (value is n4.h_2) {
                            val text = value.b()
                            val color: Long
                            if (text.startsWith("#")) {
                                var hex = text.substring(1)
                                // A six-digit colour gets an opaque FF alpha prefix, so "#336699"
                                // becomes 0xFF336699, which toInt turns into a negative Int.
                                // Non-hex text after '#' throws NumberFormatException.
                                if (hex.length == 6) {
                                    hex = "FF" + hex
                                }
                                color = java.lang.Long.parseLong(hex, 16)
                            } else {
                                // -1L marks a string that does not start with '#', and such values
                                // are not stored.
                                color = -1L
                            }
                            if (color != -1L) {
                                widget.h0.put(key, color.toInt())
                            }
                        }
                    }
                }
                "rotationX" -> widget.z = dimensionParser.a(element.j(attribute))
                "rotationY" -> widget.A = dimensionParser.a(element.j(attribute))
                "rotationZ" -> widget.B = dimensionParser.a(element.j(attribute))
                "translationX" -> {
                    val value = dimensionParser.a(element.j(attribute))
                    widget.C = state.a.g(value)
                }
                "translationY" -> {
                    val value = dimensionParser.a(element.j(attribute))
                    widget.D = state.a.g(value)
                }
                "translationZ" -> {
                    val value = dimensionParser.a(element.j(attribute))
                    widget.E = state.a.g(value)
                }
                "height" -> widget.e0 = parseDimension(element, attribute, state, state.a)
                "motion" -> {
                    val motionValue = element.j(attribute)
                    if (motionValue !is n4.g_2) {
                        return
                    }
                    val motion: n4.g_2 = motionValue
                    val bundle = m4.n_2()
                    // Fresh arrays and zeroed counters are set up before any motion key is added.
                    bundle.a = IntArray(10)
                    bundle.b = IntArray(10)
                    bundle.c = 0
                    bundle.d = IntArray(10)
                    bundle.e = FloatArray(10)
                    bundle.f = 0
                    bundle.g = IntArray(5)
                    bundle.h = arrayOfNulls(5)
                    bundle.i = 0
                    @Suppress("UNCHECKED_CAST")
                    for (key in motion.r() as ArrayList<String>) {
                        when (key) {
                            "stagger" -> bundle.a(motion.k(key), 600)
                            "easing" -> bundle.c(603, motion.o(key))
                            "quantize" -> {
                                val quantize = motion.j(key)
                                // The array form is [steps, easing?, float?], and each later entry
                                // is read only if it is present.
                                if (quantize is n4.a_2) {
                                    val size = quantize.e.size
                                    if (size > 0) {
                                        bundle.b(610, quantize.getInt(0))
                                        if (size > 1) {
                                            bundle.c(611, quantize.n(1))
                                            if (size > 2) {
                                                bundle.a(quantize.getFloat(2), 602)
                                            }
                                        }
                                    }
                                } else {
                                    val steps = motion.j(key)
                                    if (steps == null) {
                                        throw CLParsingException(
                                            com.google.android.gms.internal.play_billing.a_2.l(
                                                "no int found for key <", key, ">, found ["
                                            ).append(steps!!.e()).append("] : ").append(steps).toString(),
                                            motion
                                        )
                                    }
                                    bundle.b(610, steps.d())
                                }
                            }
                            "pathArc" -> {
                                val arc = motion.o(key)
                                // The mode is stored as its index in this list, so "flip" is 3. An
                                // unknown name is printed to stderr and nothing is stored.
                                val modes = arrayOf("none", "startVertical", "startHorizontal", "flip", "below", "above")
                                var index = 0
                                while (true) {
                                    if (index >= 6) {
                                        index = -1
                                        break
                                    }
                                    if (modes[index] == arc) {
                                        break
                                    }
                                    index++
                                }
                                if (index == -1) {
                                    System.err.println("0 pathArc = '$arc'")
                                } else {
                                    bundle.b(607, index)
                                }
                            }
                            "relativeTo" -> bundle.c(605, motion.o(key))
                        }
                    }
                }
                "pivotX" -> widget.x = dimensionParser.a(element.j(attribute))
                "pivotY" -> widget.y = dimensionParser.a(element.j(attribute))
                "scaleX" -> widget.G = dimensionParser.a(element.j(attribute))
                "scaleY" -> widget.H = dimensionParser.a(element.j(attribute))
                "hRtlBias" -> {
                    val bias = dimensionParser.a(element.j(attribute))
                    // The bias is mirrored when state.b is false, so 0.3 becomes 0.7.
                    widget.h = if (!state.b) 1.0f - bias else bias
                }
                "vWeight" -> widget.g = dimensionParser.a(element.j(attribute))
                "alpha" -> widget.F = dimensionParser.a(element.j(attribute))
                "hBias" -> widget.h = dimensionParser.a(element.j(attribute))
                "vBias" -> widget.i = dimensionParser.a(element.j(attribute))
                "width" -> widget.d0 = parseDimension(element, attribute, state, state.a)
                "hWeight" -> widget.f = dimensionParser.a(element.j(attribute))
                "centerHorizontally" -> {
                    val targetId = element.o(attribute)
                    val target = if (targetId == "parent") state.c(parentId) else state.c(targetId)
                    widget.o(target)
                    widget.i(target)
                }
                "visibility" -> {
                    // These are the values of View.VISIBLE (0), View.INVISIBLE (4) and View.GONE
                    // (8). "invisible" also sets alpha to 0, and any other string leaves both
                    // unchanged.
                    when (element.o(attribute)) {
                        "invisible" -> {
                            widget.I = 4
                            widget.F = 0.0f
                        }
                        "gone" -> widget.I = 8
                        "visible" -> widget.I = 0
                    }
                }
                else -> parseConstraint(dimensionParser, state, attribute, element, widget)
            }
        }

        @JvmStatic
        fun bindMeasurables(state: j4.u_2, measurables: List<z2.o0_2>) {
            val size = measurables.size
            for (i in 0 until size) {
                val measurable = measurables[i]
                var layoutId: Any? = z2.x_2.j(measurable)
                if (layoutId == null) {
                    measurable.t()
                    layoutId = xg.f_2()
                }
                val reference = state.c(layoutId.toString())
                if (reference != null) {
                    reference.f0 = measurable
                    val constraintWidget = reference.g0
                    if (constraintWidget != null) {
                        constraintWidget.i0 = measurable
                    }
                }
                measurable.t()
            }
        }

        @JvmStatic
        fun createRoundedPolygon(flags: Int): k6.m_2 {
            // Bit 1 of flags selects 8 vertices, otherwise 10.
            val numVertices = if ((flags and 1) != 0) 8 else 10
            return uv.b_2.e(
                numVertices,
                1.0f / Math.cos((k6.n_2.b / numVertices).toDouble()).toFloat(),
                k6.b_2(2),
                null
            )
        }

        @JvmStatic
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: nb.f_2): Double {
            val widthRatio = dstWidth.toDouble() / srcWidth
            val heightRatio = dstHeight.toDouble() / srcHeight
            // Entry 1 takes the larger ratio so the source covers the destination, and entry 2 the
            // smaller so it fits inside. For 100 × 50 into 200 × 200 the ratios are 2.0 and 4.0,
            // so entry 1 gives 4.0 and entry 2 gives 2.0. A zero source size gives Infinity or NaN
            // instead of throwing.
            return when (db.h_2.`$EnumSwitchMapping$0`[scale.ordinal]) {
                1 -> Math.max(widthRatio, heightRatio)
                2 -> Math.min(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun convertPxArrayToDp(activity: Activity, array: IntArray) {
            val scale = activity.resources.displayMetrics.density

            // Values are converted in place. Adding 0.5 rounds to the nearest whole number for
            // non-negative values, so 79 px at density 2.625 becomes 30.
            for (i in array.indices) {
                array[i] = (array[i] / scale + 0.5f).toInt()
            }
        }

        // Parses "longitude<sep>latitude[<sep>altitude]", the KML tuple order, so "2.35,48.85,35"
        // gives latitude 48.85, longitude 2.35 and altitude 35. The separator is a regular
        // expression. Fewer than two parts throws IllegalArgumentException, and non-numeric parts
        // throw NumberFormatException.
        @JvmStatic
        fun parseLatLng(coordinates: String, latLngSeparator: String): hk.b_2 {
            val coord = coordinates.split(latLngSeparator.toRegex()).dropLastWhile { it.isEmpty() }
            if (coord.size < 2) {
                throw IllegalArgumentException("Wrong coordinate, latitude and longitude must be set")
            }

            val latitude: Double = coord[1].toDouble()
            val longitude: Double = coord[0].toDouble()
            val altitude: Double? = if (coord.size > 2) coord[2].toDouble() else null

            val newLatLng = LatLng(latitude, longitude)
            return hk.b_2(newLatLng, altitude)
        }

        @JvmStatic
        fun parseCoordinateList(input: String): ArrayList<hk.b_2> {
            val list: ArrayList<hk.b_2> = ArrayList()

            // Tuples are split on runs of whitespace, and blank input yields an empty list. A
            // tuple must not contain spaces, since "1, 2" splits into two tuples.
            val coordinates: List<String> = input.trim { it <= ' ' }.split("(\\s+)".toRegex()).dropLastWhile { it.isEmpty() }

            for (coordinate in coordinates) {
                list.add(parseLatLng(coordinate, ","))
            }

            return list
        }

        // An IntArray is widened into a new array, and a LongArray is returned as the same
        // instance. Anything else, including null, gives null.
        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            return when (serializable) {
                is IntArray -> {
                    val array = LongArray(serializable.size)
                    for (i in serializable.indices) {
                        array[i] = serializable[i].toLong()
                    }
                    array
                }
                is LongArray -> serializable
                else -> null
            }
        }

        /** Takes a pooled query with room for the source's arguments, or creates one, and binds the source to it. */
        @JvmStatic
        fun acquireQuery(source: r9.e_2): f9.i0_2 {
            val sql = source.B()
            val argCount = source.o()
            val pool = f9.i0_2.i
            val query: f9.i0_2 = synchronized(pool) {
                // ceilingEntry picks the smallest pooled query whose key is at least argCount, so
                // a pooled query is reused only when it has room for every argument. If the pool
                // holds keys 4 and 8 and there are 5 arguments, the key-8 entry is taken.
                val entry = pool.ceilingEntry(argCount)
                if (entry != null) {
                    // The entry is removed inside the lock, so two callers can never take the same
                    // pooled instance.
                    pool.remove(entry.key)
                    val pooled = entry.value as f9.i0_2
                    pooled.a = sql
                    pooled.g = argCount
                    pooled
                } else {
                    null
                }
            } ?: f9.i0_2(argCount).also {
                it.a = sql
                it.g = argCount
            }
            // Binding runs after the lock is released. The query is no longer in the pool at this
            // point.
            source.C(f9.h0_2(query))
            return query
        }

        @JvmStatic
        fun toRequestBody(content: String, mediaType: bv.e0_2?): bv.n0_2 {
            var charset: Charset = wu.a_2.a
            var contentType = mediaType
            if (contentType != null) {
                val resolvedCharset = contentType.a(null)
                // If the media type names no charset, "; charset=utf-8" is appended and the text
                // is encoded with wu.a_2.a. If it names one, that charset is used. A null media
                // type keeps no content type and uses wu.a_2.a.
                if (resolvedCharset == null) {
                    contentType = uu.x_2.P("$contentType; charset=utf-8")
                } else {
                    charset = resolvedCharset
                }
            }
            val bytes = content.toByteArray(charset)
            val length = bytes.size
            dv.b_2.c(bytes.size, 0, length)
            return bv.n0_2(contentType, length, bytes)
        }

        @JvmStatic
        fun createTransitionAnimation(type: tc.h_2, duration: Long, direction: tc.g_2): tc.f_2? {
            var selectedType = type
            // RANDOM picks uniformly among every type except NONE and RANDOM.
            if (type == tc.h_2.RANDOM) {
                val allTypes = ArrayList<tc.h_2>()
                Collections.addAll(allTypes, *tc.h_2.values())
                allTypes.remove(tc.h_2.NONE)
                allTypes.remove(tc.h_2.RANDOM)
                Collections.shuffle(allTypes)
                selectedType = allTypes[0]
            }

            // A type with no entry in the mapping returns null.
            when (tc.a_2.`$SwitchMap$tc$h_2`[selectedType.ordinal]) {
                1 -> {
                    val fade = oc.a_2(7, false)
                    val interpolator = AccelerateInterpolator()
                    val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
                    fade.b = fadeIn
                    fadeIn.duration = duration
                    (fade.b as AlphaAnimation).setInterpolator(interpolator)
                    val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                    fade.c = fadeOut
                    fadeOut.duration = duration
                    (fade.c as AlphaAnimation).setInterpolator(interpolator)
                    return fade
                }
                2 -> {
                    val moveIn = o3.e_2()
                    val interpolator = AccelerateInterpolator()
                    val directionMap = tc.d_2.`$SwitchMap$tc$g_2`
                    // Direction entries other than 2, 3 and 4 fall back to the first coordinate
                    // set.
                    val inCoords = when (directionMap[direction.ordinal]) {
                        2 -> o3.e_2.d
                        3 -> o3.e_2.e
                        4 -> o3.e_2.f
                        else -> o3.e_2.c
                    }
                    // RELATIVE_TO_PARENT values are fractions of the parent's size, so 1.0 is one
                    // full parent width or height.
                    val inAnimation: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, inCoords[0], Animation.RELATIVE_TO_PARENT, inCoords[1],
                        Animation.RELATIVE_TO_PARENT, inCoords[2], Animation.RELATIVE_TO_PARENT, inCoords[3]
                    )
                    inAnimation.setInterpolator(interpolator)
                    inAnimation.duration = duration
                    moveIn.a = inAnimation
                    val outCoords = when (directionMap[direction.ordinal]) {
                        2 -> o3.e_2.i
                        3 -> o3.e_2.j
                        4 -> o3.e_2.o
                        else -> o3.e_2.g
                    }
                    val outAnimation: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, outCoords[0], Animation.RELATIVE_TO_PARENT, outCoords[1],
                        Animation.RELATIVE_TO_PARENT, outCoords[2], Animation.RELATIVE_TO_PARENT, outCoords[3]
                    )
                    outAnimation.setInterpolator(interpolator)
                    outAnimation.duration = duration
                    moveIn.b = outAnimation
                    return moveIn
                }
                3 -> {
                    val push = oa.j_2()
                    val interpolator = AccelerateInterpolator()
                    val coords = when (tc.c_2.`$SwitchMap$tc$g_2`[direction.ordinal]) {
                        2 -> oa.j_2.d
                        3 -> oa.j_2.e
                        4 -> oa.j_2.f
                        else -> oa.j_2.c
                    }
                    val inAnimation: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, coords[0], Animation.RELATIVE_TO_PARENT, coords[1],
                        Animation.RELATIVE_TO_PARENT, coords[2], Animation.RELATIVE_TO_PARENT, coords[3]
                    )
                    push.a = inAnimation
                    inAnimation.setInterpolator(interpolator)
                    (push.a as TranslateAnimation).duration = duration
                    val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                    push.b = fadeOut
                    fadeOut.duration = duration
                    (push.b as AlphaAnimation).setInterpolator(interpolator)
                    return push
                }
                4 -> {
                    val reveal = oc.a_2(8, false)
                    val interpolator = AccelerateInterpolator()
                    val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
                    reveal.b = fadeIn
                    fadeIn.duration = duration
                    (reveal.b as AlphaAnimation).setInterpolator(interpolator)
                    val coords = when (tc.e_2.`$SwitchMap$tc$g_2`[direction.ordinal]) {
                        2 -> oc.a_2.e
                        3 -> oc.a_2.f
                        4 -> oc.a_2.g
                        else -> oc.a_2.d
                    }
                    val slideOut: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, coords[0], Animation.RELATIVE_TO_PARENT, coords[1],
                        Animation.RELATIVE_TO_PARENT, coords[2], Animation.RELATIVE_TO_PARENT, coords[3]
                    )
                    slideOut.setInterpolator(interpolator)
                    slideOut.duration = duration
                    val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                    fadeOut.duration = duration
                    fadeOut.setInterpolator(interpolator)
                    // With shareInterpolator false, each child keeps its own interpolator.
                    val outSet = AnimationSet(false)
                    outSet.addAnimation(slideOut)
                    outSet.addAnimation(fadeOut)
                    reveal.c = outSet
                    return reveal
                }
                else -> return null
            }
        }

        @JvmStatic
        fun createCloseProgressBar(context: Context): CircularProgressBar {
            val bar = CircularProgressBar(context, null, android.R.attr.indeterminateOnly)
            bar.id = android.R.id.closeButton
            val size = dpToPx(30.0, context)
            val margin = dpToPx(10.0, context)
            val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(size, size, 8388661)
            params.setMargins(0, margin, margin, 0)
            bar.visibility = View.GONE
            bar.layoutParams = params
            return bar
        }

        // Advances to the first start tag of a known geometry and parses it, consuming input
        // through that element's end tag. Returns null when the end tag named geometryType comes
        // first.
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseGeometry(parser: XmlPullParser, geometryType: String): fk.a_2? {
            var event = parser.eventType
            while (true) {
                var coordinate: hk.b_2? = null
                if (event == XmlPullParser.END_TAG && parser.name == geometryType) {
                    return null
                }
                if (event == XmlPullParser.START_TAG) {
                    if (parser.name == "Point") {
                        var pointEvent = parser.eventType
                        // If several coordinates elements appear, the last one read wins.
                        while (pointEvent != XmlPullParser.END_TAG || parser.name != "Point") {
                            if (pointEvent == XmlPullParser.START_TAG && parser.name == "coordinates") {
                                coordinate = parseLatLng(parser.nextText(), ",")
                            }
                            pointEvent = parser.next()
                        }
                        return hk.h_2(coordinate!!.a)
                    }
                    if (parser.name == "LineString") {
                        val coords = ArrayList<LatLng>()
                        val altitudes = ArrayList<Double>()
                        var lineEvent = parser.eventType
                        while (lineEvent != XmlPullParser.END_TAG || parser.name != "LineString") {
                            if (lineEvent == XmlPullParser.START_TAG && parser.name == "coordinates") {
                                for (point in parseCoordinateList(parser.nextText())) {
                                    coords.add(point.a)
                                    val altitude = point.b
                                    if (altitude != null) {
                                        altitudes.add(altitude)
                                    }
                                }
                            }
                            lineEvent = parser.next()
                        }
                        return hk.d_2(coords)
                    }
                    if (parser.name == "Track") {
                        return parseTrack(parser)
                    }
                    if (parser.name == "Polygon") {
                        var outerBoundary = ArrayList<LatLng>()
                        val innerBoundaries = ArrayList<ArrayList<LatLng>>()
                        var polygonEvent = parser.eventType
                        var isOuter = false
                        while (polygonEvent != XmlPullParser.END_TAG || parser.name != "Polygon") {
                            if (polygonEvent == XmlPullParser.START_TAG) {
                                if (parser.name.matches("outerBoundaryIs|innerBoundaryIs".toRegex())) {
                                    // The boundary kind follows the most recent outerBoundaryIs or
                                    // innerBoundaryIs tag. Only the last outer ring is kept, while
                                    // each inner coordinates list becomes a separate hole.
                                    isOuter = parser.name == "outerBoundaryIs"
                                } else if (parser.name == "coordinates") {
                                    if (isOuter) {
                                        val points = parseCoordinateList(parser.nextText())
                                        outerBoundary = ArrayList()
                                        for (point in points) {
                                            outerBoundary.add(point.a)
                                        }
                                    } else {
                                        val points = parseCoordinateList(parser.nextText())
                                        val innerBoundary = ArrayList<LatLng>()
                                        for (point in points) {
                                            innerBoundary.add(point.a)
                                        }
                                        innerBoundaries.add(innerBoundary)
                                    }
                                }
                            }
                            polygonEvent = parser.next()
                        }
                        return hk.i_2(outerBoundary, innerBoundaries)
                    }
                    if (parser.name == "MultiGeometry") {
                        val geometries = ArrayList<fk.a_2?>()
                        // Steps past this element's own start tag first. Each child is parsed
                        // recursively up to its own end tag, so a nested MultiGeometry end tag
                        // cannot end this loop early.
                        var next = parser.next()
                        while (next != XmlPullParser.END_TAG || parser.name != "MultiGeometry") {
                            if (next == XmlPullParser.START_TAG &&
                                parser.name.matches("Point|LineString|Polygon|MultiGeometry|Track|MultiTrack".toRegex())
                            ) {
                                geometries.add(parseGeometry(parser, parser.name))
                            }
                            next = parser.next()
                        }
                        return hk.e_2(geometries)
                    }
                    if (parser.name == "MultiTrack") {
                        val tracks = ArrayList<hk.m_2>()
                        var next = parser.next()
                        while (next != XmlPullParser.END_TAG || parser.name != "MultiTrack") {
                            if (next == XmlPullParser.START_TAG && parser.name.matches("Track".toRegex())) {
                                tracks.add(parseTrack(parser))
                            }
                            next = parser.next()
                        }
                        val trackList = ArrayList<hk.m_2>()
                        for (track in tracks) {
                            trackList.add(track)
                        }
                        return hk.f_2(trackList)
                    }
                }
                event = parser.next()
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseGroundOverlay(parser: XmlPullParser): hk.c_2 {
            val properties = HashMap<String, String>()
            val latLonBox = HashMap<String, Double>()
            var event = parser.eventType
            var rotation = 0.0f
            var visibility = 1
            var imageUrl: String? = null
            var drawOrder = 0.0f
            while (event != XmlPullParser.END_TAG || parser.name != "GroundOverlay") {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.name == "Icon") {
                        var href: String? = null
                        var iconEvent = parser.eventType
                        while (iconEvent != XmlPullParser.END_TAG || parser.name != "Icon") {
                            if (iconEvent == XmlPullParser.START_TAG && parser.name == "href") {
                                href = parser.nextText()
                                // Only the first href is used. Whatever remains inside Icon is
                                // left to the outer loop.
                                break
                            }
                            iconEvent = parser.next()
                        }
                        imageUrl = href
                    } else if (parser.name == "drawOrder") {
                        drawOrder = parser.nextText().toFloat()
                    } else if (parser.name == "visibility") {
                        visibility = parser.nextText().toInt()
                    } else if (parser.name == "ExtendedData") {
                        properties.putAll(parseExtendedData(parser))
                    } else if (parser.name == "rotation") {
                        // The rotation is stored with its sign flipped.
                        rotation = -parser.nextText().toFloat()
                    } else if (!parser.name.matches("name|description|drawOrder|visibility|open|address|phoneNumber".toRegex()) &&
                        parser.name != "color"
                    ) {
                        if (parser.name.matches("north|south|east|west".toRegex())) {
                            latLonBox[parser.name] = parser.nextText().toDouble()
                        }
                    } else {
                        // This branch is reached for name, description, open, address, phoneNumber
                        // and color. drawOrder and visibility match earlier branches first.
                        properties[parser.name] = parser.nextText()
                    }
                }
                event = parser.next()
            }
            val north = latLonBox["north"]
            val south = latLonBox["south"]
            val east = latLonBox["east"]
            val west = latLonBox["west"]
            // north, south, east and west must all be present, or a !! here throws
            // NullPointerException.
            val southWest = LatLng(south!!, west!!)
            val northEast = LatLng(north!!, east!!)
            val bounds = LatLngBounds(southWest, northEast)
            return hk.c_2(imageUrl, bounds, drawOrder, visibility, properties, rotation)
        }

        // When an element repeats, the one read later wins; this holds for geometry and styleUrl.
        // For properties, ExtendedData entries and tag values with the same name overwrite each
        // other in document order.
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parsePlacemark(parser: XmlPullParser): hk.g_2 {
            val properties = HashMap<String, String>()
            var event = parser.eventType
            var geometry: fk.a_2? = null
            var styleUrl: String? = null
            var inlineStyle: hk.l? = null
            while (event != XmlPullParser.END_TAG || parser.name != "Placemark") {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.name == "styleUrl") {
                        styleUrl = parser.nextText()
                    } else if (parser.name.matches("Point|LineString|Polygon|MultiGeometry|Track|MultiTrack".toRegex())) {
                        geometry = parseGeometry(parser, parser.name)
                    } else if (parser.name.matches("name|description|drawOrder|visibility|open|address|phoneNumber".toRegex())) {
                        properties[parser.name] = parser.nextText()
                    } else if (parser.name == "ExtendedData") {
                        properties.putAll(parseExtendedData(parser))
                    } else if (parser.name == "Style") {
                        inlineStyle = a.a_2.v(parser)
                    }
                }
                event = parser.next()
            }
            return hk.g_2(geometry, styleUrl, inlineStyle, properties)
        }

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseTrack(parser: XmlPullParser): hk.m_2 {
            // Timestamps must be UTC with a literal trailing Z and no fractional seconds. An
            // unparseable when throws XmlPullParserException. Coordinates here are
            // space-separated.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            val coords = ArrayList<LatLng>()
            val altitudes = ArrayList<Double>()
            val timestamps = ArrayList<Long>()
            val properties = HashMap<String, String>()
            var event = parser.eventType
            while (event != XmlPullParser.END_TAG || parser.name != "Track") {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.name == "coord") {
                        val point = parseLatLng(parser.nextText(), " ")
                        coords.add(point.a)
                        val altitude = point.b
                        if (altitude != null) {
                            altitudes.add(altitude)
                        }
                    } else if (parser.name == "when") {
                        try {
                            timestamps.add(format.parse(parser.nextText()).time)
                        } catch (e: ParseException) {
                            throw XmlPullParserException("Invalid date", parser, e)
                        }
                    } else if (parser.name == "ExtendedData") {
                        properties.putAll(parseExtendedData(parser))
                    }
                }
                event = parser.next()
            }
            return hk.m_2(coords)
        }

        // Built on the first call and cached in closeIconCache. Later calls return the same
        // instance.
        @JvmStatic
        fun getCloseIcon(): o2.f_2 {
            val cached = closeIconCache
            if (cached != null) {
                return cached
            }
            val builder = o2.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = i2.s0_2(i2.v_2.b)
            val path = bv.z_2(3, false)
            path.p(19.0f, 6.41f)
            path.n(17.59f, 5.0f)
            path.n(12.0f, 10.59f)
            path.n(6.41f, 5.0f)
            path.n(5.0f, 6.41f)
            path.n(10.59f, 12.0f)
            path.n(5.0f, 17.59f)
            path.n(6.41f, 19.0f)
            path.n(12.0f, 13.41f)
            path.n(17.59f, 19.0f)
            path.n(19.0f, 17.59f)
            path.n(13.41f, 12.0f)
            path.g()
            o2.e_2.b(builder, path.a, fill, 1.0f, 2, 1.0f)
            val icon = builder.c()
            closeIconCache = icon
            return icon
        }

        @JvmStatic
        fun getThemedDrawable(
            context: Context,
            container: Context,
            drawableRes: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            try {
                if (themeSupported) {
                    val themedContext: Context
                    if (theme != null) {
                        val wrappedContext = o.d_2(container)
                        themedContext = wrappedContext
                        wrappedContext.b = theme
                    } else {
                        themedContext = container
                    }
                    return f9.e0_2.I(themedContext, drawableRes)
                }
            } catch (e: NoClassDefFoundError) {
                // After a NoClassDefFoundError, themeSupported stays false for every later call on
                // every thread. Those calls go straight to Resources.getDrawable below.
                themeSupported = false
            } catch (e: IllegalStateException) {
                // for another package, load the drawable without the theme
                if (context.packageName == container.packageName) {
                    throw e
                }
                return a5.c_2.getDrawable(container, drawableRes)
            } catch (e: Resources.NotFoundException) {
                // fall back to the resources below
            }

            // Without an explicit theme, the container's own theme is used.
            val resolvedTheme = theme ?: container.theme
            val resources = container.resources
            return resources.getDrawable(drawableRes, resolvedTheme)
        }

        // Returns width then height in pixels for the current rotation.
        @JvmStatic
        fun getScreenSize(activity: Activity): IntArray {
            val display: Display = activity.windowManager.defaultDisplay
            val size = Point()

            display.getSize(size)

            return intArrayOf(size.x, size.y)
        }

        @JvmStatic
        fun formatTideHeight(etale: Etale): String {
            // Length-unit ordinal 9 gives metres with " m", and ordinal 17 gives feet to 1 place
            // with " ft". Any other unit gives the bare metre value with no suffix.
            val ordinal = UnitsManager.getInstance().getLengthUnit().ordinal
            if (ordinal != 9) {
                if (ordinal != 17) {
                    return etale.height.meterValue().toString()
                }
                return cc.g_2.s(etale.height.feetValue(), 1) + " ft"
            }
            return "${etale.height.meterValue()} m"
        }

        @JvmStatic
        fun formatTideTime(etale: Etale, entity: Entity): String {
            // Produces "HHhmm", for example 07h45, in the entity's time zone, or in Europe/Paris
            // when the entity has none.
            val hourFormat: DateFormat = SimpleDateFormat("HH")
            hourFormat.timeZone = entity.timezone ?: TimeZone.getTimeZone("Europe/Paris")
            val minuteFormat: DateFormat = SimpleDateFormat("mm")
            minuteFormat.timeZone = entity.timezone ?: TimeZone.getTimeZone("Europe/Paris")
            return hourFormat.format(etale.date) + "h" + minuteFormat.format(etale.date)
        }
    }
}
