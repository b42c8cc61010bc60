/*
 * Gathers static helpers behind a small abstract show/hide contract. One group reads
 * constraint-layout descriptions held as CLObject and CLArray trees into a ConstraintState:
 * parseWidget hands each key to applyWidgetAttribute, which falls back to parseConstraint, while
 * parseChain, parseGuideline and parseDimension cover chains, guidelines and sizes, and
 * bindMeasurables and placeWidget link measured children to the result. Another group walks KML
 * with an XmlPullParser, each reader stopping on its own closing tag so the caller's next() moves
 * past it; parseGeometry recurses for MultiGeometry and hands Track to parseTrack. Three
 * composables are written out against the Composer directly, so every start call must be matched
 * by its end call in the same order. The companion also keeps closeIconCache and themeSupported
 * across calls, beside view, drawable, shape, animation, request-body, query and tide-formatting
 * helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the layout-node expansions use compose internals (ComposeUiNode, measure policies)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.view

import androidx.compose.runtime.Composer

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.MutableContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.compose.invokeComposable
import androidx.room.RoomSQLiteQuery
import androidx.compose.ui.input.pointer.changedToUp
import androidx.constraintlayout.compose.State as ConstraintState
import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import androidx.constraintlayout.core.parser.CLString
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.constraintlayout.core.state.Dimension
import androidx.constraintlayout.core.state.State.Chain
import androidx.constraintlayout.core.state.WidgetFrame
import androidx.constraintlayout.core.state.helpers.ChainReference
import androidx.constraintlayout.core.state.helpers.GuidelineReference
import androidx.constraintlayout.core.motion.utils.TypedBundle
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import com.google.maps.android.data.Geometry
import com.google.maps.android.data.kml.KmlLineString
import com.google.maps.android.data.kml.KmlMultiGeometry
import com.google.maps.android.data.kml.KmlMultiTrack
import com.google.maps.android.data.kml.KmlPlacemark
import com.google.maps.android.data.kml.KmlPoint
import com.google.maps.android.data.kml.KmlPolygon
import com.google.maps.android.data.kml.KmlStyle
import com.google.maps.android.data.kml.KmlTrack
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import coil3.size.Scale
import android.graphics.drawable.ColorDrawable
import app.weather.utils.formatWithUnit
import weather.RiskValue
import weather.WeatherValue
import weather.legend.CloudFullItem
import weather.legend.StormRiskItem
import weather.legend.WeatherLayer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.Image
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.composeValue
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import androidx.constraintlayout.core.parser.CLParsingException
import com.appnexus.opensdk.CircularProgressBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zenvitix.marine.androidapp.data.model.referential.Entity
import com.zenvitix.marine.androidapp.data.model.tide.Etale
import com.zenvitix.marine.androidapp.managers.UnitManager
import com.eldetra.component.bulletin.R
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

/**
 * Subclasses supply show, hide, isShowing and setVisible; onVisibilityChanged is an optional hook
 * whose default body does nothing. All other members sit in the companion and are exposed to Java
 * as statics through JvmStatic and JvmField.
 */
abstract class ViewMapUtils {

    open fun onVisibilityChanged(visible: Boolean) {}

    abstract fun show()

    abstract fun isShowing(): Boolean

    abstract fun setVisible(visible: Boolean)

    abstract fun hide()

    companion object {
        const val NO_FLAGS = 0

        @JvmField
        var adConfig: com.soltebex.config.BlueStackConfig? = null

        @JvmField
        var privacyManager: com.zalnelia.bluestack.privacy.a_2? = null

        @JvmField
        var bluestackUtil: com.zalnelia.bluestack.util.AdvertisingIdHolder? = null

        // Holds the close icon built by getCloseIcon on its first call; later calls return this
        // same instance instead of rebuilding the path.
        @JvmField
        var closeIconCache: ImageVector? = null

        // Starts true and is cleared by getThemedDrawable when the AppCompat lookup fails with
        // NoClassDefFoundError; nothing here sets it back, so every later call goes straight to
        // the plain Resources path. Volatile so a change made on one thread is seen by the others.
        @Volatile
        @JvmField
        var themeSupported = true

        // Returns the context of the highest View ancestor of view, or null for a null view. A
        // view with no View parent falls back to its own context.
        @JvmStatic
        fun unwrapViewContext(view: View?): Context? {
            if (view == null) {
                return null
            }
            // The loop climbs while the next parent is itself a View, so it stops at the root view
            // of the hierarchy and never steps onto a non-View parent.
            var parent: ViewParent? = view.parent
            if (parent != null && parent is View) {
                while (parent!!.parent != null && parent.parent is View) {
                    parent = parent.parent
                }
                return (parent as View).context
            }
            // Reached only when view has no View parent; a MutableContextWrapper is peeled by one
            // level to its base context, whereas the ancestor context returned above is never
            // unwrapped.
            val context = view.context
            return if (context is MutableContextWrapper) context.baseContext else context
        }

        // Converts dp to whole pixels with the display density; adding 0.5 before truncating
        // rounds half up for positive values, e.g. 30 dp at density 2.625 gives 78.75 + 0.5 =
        // 79.25, so 79.
        @JvmStatic
        fun dpToPx(dp: Double, context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            return (dp * displayMetrics.density + 0.5).toInt()
        }

        // True only for a content URI whose authority is MediaStore's; a null URI gives false
        // rather than throwing.
        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return if (uri == null) {
                false
            } else ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        // Bytes are signed, so byte > -65 is true for 0x00..0x7F and 0xC0..0xFF and false only for
        // 0x80..0xBF, the UTF-8 continuation bytes.
        @JvmStatic
        fun isUtf8LeadOrAsciiByte(byte: Byte): Boolean = byte > -65

        // Creates live data already holding IN_PROGRESS, passes it with the function, tracer,
        // label and executor to runTraced, and wraps the live data and the returned future in a
        // TracedOperation, so both the state and the future are reachable through one Operation.
        @JvmStatic
        fun launchTraced(tracer: Tracer, label: String, executor: java.util.concurrent.Executor, function: Function0<Unit>): androidx.work.Operation {
            val liveData = androidx.lifecycle.MutableLiveData<androidx.work.Operation.State>(androidx.work.Operation.IN_PROGRESS)
            val future = runTraced(executor, tracer, label, function, liveData)
            return TracedOperation(liveData, future)
        }

        /** Multiplies the alpha of [color] by [factor] when the factor is below 1. */
        @JvmStatic
        fun multiplyAlpha(color: Long, factor: Float): Long {
            // The Long carries Compose's packed color bits; the alpha is unpacked, scaled and
            // repacked, e.g. alpha 0.8 with factor 0.5 gives 0.4. A NaN factor or a factor of 1 or
            // more returns the input unchanged.
            return if (!factor.isNaN() && factor < 1.0f) ComposeColor(color.toULong()).copy(alpha = ComposeColor(color.toULong()).alpha * factor).value.toLong() else color
        }

        // Reads a chain given as an array whose element 1 lists widget ids and whose optional
        // element 2 is an object of settings. Orientation 0 builds a horizontal chain and any
        // other value a vertical one; the chain is requested from state before the ids are
        // checked.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseChain(orientation: Int, state: ConstraintState, dimensionParser: LayoutVariables, chainArray: CLArray) {
            val chain: ChainReference = if (orientation == 0) {
                state.horizontalChain()
            } else {
                state.verticalChain()
            }
            // Element 0 is not read here. If element 1 is not an array, or is an empty one, no ids
            // are added and the settings object is ignored as well.
            val references = chainArray.get(1)
            if (references is CLArray) {
                if (references.size() >= 1) {
                    for (i in 0 until references.size()) {
                        chain.add(references.getString(i))
                    }
                    if (chainArray.size() > 2) {
                        val params = chainArray.get(2)
                        if (params is CLObject) {
                            // Every key other than style is passed to parseConstraint with the
                            // chain itself as the widget, so keys such as start or end link the
                            // chain as a whole. Keys are visited in names() order.
                            @Suppress("UNCHECKED_CAST")
                            for (name in params.names() as ArrayList<String>) {
                                if (name != "style") {
                                    parseConstraint(dimensionParser, state, name, params, chain)
                                    continue
                                }
                                // style is either a plain string or an array of [style, bias];
                                // only the array form sets a bias. Example: ["packed", 0.3] sets
                                // bias 0.3 and PACKED, while "packed" alone leaves the bias
                                // untouched.
                                val styleValue = params.get(name)
                                val style: String
                                if (styleValue is CLArray && styleValue.size() > 1) {
                                    style = styleValue.getString(0)
                                    chain.bias(styleValue.getFloat(1))
                                } else {
                                    style = styleValue.content()
                                }
                                // Any style name other than packed or spread_inside, including
                                // spread or a typo, selects SPREAD.
                                chain.style(when (style) {
                                    "packed" -> Chain.PACKED
                                    "spread_inside" -> Chain.SPREAD_INSIDE
                                    else -> Chain.SPREAD
                                })
                            }
                        }
                    }
                }
            }
        }

        // Links one side of widget to a target, given either as an array [targetId, anchor,
        // margin?, goneMargin?] or as a bare target id string. The target id parent means the root
        // reference; any other id is looked up or created in state. Margins are read through
        // dimensionParser and then converted from dp with state.dpToPixel.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseConstraint(
            dimensionParser: LayoutVariables,
            state: ConstraintState,
            constraintName: String,
            element: CLObject,
            widget: ConstraintReference,
        ) {
            // The root reference is keyed by the integer 0, which is why the id parent is mapped
            // here rather than looked up by its string.
            val parentId: Int = 0
            val isLtr = state.isLtr
            // A value that is not an array, or an array with fewer than two elements, falls
            // through to the string form below.
            val value = element.getOrNull(constraintName)
            val array = if (value is CLArray) value else null
            if (array != null && array.size() > 1) {
                val targetId = array.getString(0)
                val anchorValue = array.get(1)
                // A non-string anchor becomes null: the top, bottom and baseline branches then
                // make no link, and the horizontal branch treats it as the left edge.
                val anchor = if (anchorValue is CLString) anchorValue.content() else null
                var circularRadius = 0.0f
                // Element 2 is the margin and element 3 the gone margin; each is 0 when absent.
                val margin = if (array.size() > 2) {
                    state.dpToPixel.toPixels(dimensionParser.get(array.get(2)))
                } else {
                    0.0f
                }
                val goneMargin = if (array.size() > 3) {
                    state.dpToPixel.toPixels(dimensionParser.get(array.get(3)))
                } else {
                    0.0f
                }
                val target = if (targetId == "parent") state.constraints(parentId) else state.constraints(targetId)
                var isHorizontal = false
                var isStartSide = true
                // Names outside this list make no link, but the margins below are still set on
                // widget.
                when (constraintName) {
                    "baseline" -> when (anchor) {
                        "baseline" -> {
                            // Baseline-to-baseline needs both widgets' baselines, so both keys are
                            // marked; the baseline-to-top and baseline-to-bottom cases mark only
                            // widget.
                            state.baselineNeededFor(widget.key)
                            state.baselineNeededFor(target.key)
                            widget.baselineToBaseline(target)
                        }
                        "bottom" -> {
                            state.baselineNeededFor(widget.key)
                            widget.baselineToBottom(target)
                        }
                        "top" -> {
                            state.baselineNeededFor(widget.key)
                            widget.baselineToTop(target)
                        }
                    }
                    "circular" -> {
                        // For circular, element 1 is read as an angle through dimensionParser
                        // instead of as an anchor, and element 2 as the radius in dp.
                        val angle = dimensionParser.get(array.get(1))
                        if (array.size() > 2) {
                            circularRadius = state.dpToPixel.toPixels(dimensionParser.get(array.get(2)))
                        }
                        widget.circularConstraint(target, angle, circularRadius)
                    }
                    "bottom" -> when (anchor) {
                        "baseline" -> {
                            // Linking to the target's baseline needs only the target's baseline,
                            // so only target.key is marked before linkToBaseline is called with
                            // the link's name.
                            state.baselineNeededFor(target.key)
                            linkToBaseline(widget, target, "bottomToBaseline")
                        }
                        "bottom" -> widget.bottomToBottom(target)
                        "top" -> {
                            widget.bottomToTop(target)
                        }
                    }
                    "end" -> {
                        // start and end are first turned into a physical side: in left-to-right
                        // layouts start is left and end is right, and the reverse when state.isLtr
                        // is false. left and right are taken as written.
                        isStartSide = !isLtr
                        isHorizontal = true
                    }
                    "top" -> when (anchor) {
                        "baseline" -> {
                            state.baselineNeededFor(target.key)
                            linkToBaseline(widget, target, "topToBaseline")
                        }
                        "bottom" -> {
                            widget.topToBottom(target)
                        }
                        "top" -> widget.topToTop(target)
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
                // The widget side (isStartSide, meaning left) and the anchor side (targetIsLeft)
                // pick one of four links. Example: end: ["btn", "start", 8] in a left-to-right
                // layout gives isStartSide false and targetIsLeft true, so rightToLeft(btn) with
                // an 8 dp margin; right-to-left gives leftToRight(btn).
                if (isHorizontal) {
                    val targetIsLeft = when (anchor) {
                        "end" -> !isLtr
                        "right" -> false
                        "start" -> isLtr
                        else -> true
                    }
                    if (isStartSide) {
                        if (targetIsLeft) {
                            widget.leftToLeft(target)
                        } else {
                            widget.leftToRight(target)
                        }
                    } else if (targetIsLeft) {
                        widget.rightToLeft(target)
                    } else {
                        widget.rightToRight(target)
                    }
                }
                // Both margins are set for every array form, even when no link was made above.
                widget.margin(margin).marginGone(goneMargin)
                return
            }
            // The bare-string form handles only baseline, bottom, end, top and start, each linking
            // like-to-like sides with no margin; a string under left, right or circular does
            // nothing.
            val targetId = element.getStringOrNull(constraintName)
            if (targetId != null) {
                val target = if (targetId == "parent") state.constraints(parentId) else state.constraints(targetId)
                when (constraintName) {
                    "baseline" -> {
                        state.baselineNeededFor(widget.key)
                        state.baselineNeededFor(target.key)
                        widget.baselineToBaseline(target)
                    }
                    "bottom" -> widget.bottomToBottom(target)
                    "end" -> if (isLtr) {
                        widget.rightToRight(target)
                    } else {
                        widget.leftToLeft(target)
                    }
                    "top" -> widget.topToTop(target)
                    "start" -> if (isLtr) {
                        widget.leftToLeft(target)
                    } else {
                        widget.rightToRight(target)
                    }
                }
            }
        }

        // Turns one size entry into a Dimension: a string goes through parseDimensionValue, a
        // number becomes a fixed size, and an object may carry value, min and max. Numbers are
        // taken as dp, converted with scale and then passed through state.convertDimension.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseDimension(element: CLObject, name: String, state: ConstraintState, scale: CorePixelDp): Dimension {
            val value = element.get(name)
            // Stays a fixed 0 when the entry has any other type, or when an object lacks value.
            var dimension = Dimension.createFixed(0)
            if (value is CLString) {
                return parseDimensionValue(value.content())
            }
            if (value is CLNumber) {
                return Dimension.createFixed(state.convertDimension(scale.toPixels(element.getFloat(name))))
            }
            // In the object form, value sets the base dimension and min and max bound it; a number
            // bound is converted like a plain number, and a string bound of any text means
            // WRAP_DIMENSION.
            if (value is CLObject) {
                val valueText = value.getStringOrNull("value")
                if (valueText != null) {
                    dimension = parseDimensionValue(valueText)
                }
                val min = value.getOrNull("min")
                if (min != null) {
                    if (min is CLNumber) {
                        val minPx = state.convertDimension(scale.toPixels(min.getFloat()))
                        // A converted minimum below 0 is ignored.
                        if (minPx >= 0) {
                            dimension.min(minPx)
                        }
                    } else if (min is CLString) {
                        dimension.min(Dimension.WRAP_DIMENSION)
                    }
                }
                // max is read after min, so when both are present the min is already set on the
                // returned dimension.
                val max = value.getOrNull("max")
                if (max != null) {
                    if (max is CLNumber) {
                        val maxPx = state.convertDimension(scale.toPixels(max.getFloat()))
                        // Dimension.max keeps it only while the current max (b) is not negative.
                        dimension.max(maxPx)
                        return dimension
                    } else if (max is CLString) {
                        dimension.max(Dimension.WRAP_DIMENSION)
                    }
                }
            }
            return dimension
        }

        // Maps keyword strings to Dimension builders and otherwise tries a percentage, then a
        // ratio. Anything else, including a plain number such as "50", yields a fixed 0.
        @JvmStatic
        fun parseDimensionValue(value: String): Dimension {
            val defaultDimension = Dimension.createFixed(0)
            val spread = Dimension.SPREAD_DIMENSION
            return when (value) {
                "preferWrap" -> Dimension.createSuggested(Dimension.WRAP_DIMENSION)
                "parent" -> Dimension.createParent()
                "spread" -> Dimension.createSuggested(spread)
                "wrap" -> Dimension.createWrap()
                else -> {
                    // The text before the first % is parsed as a float and divided by 100, so
                    // "50%" becomes percent 0.5 with suggested 0; text that is not a number, such
                    // as "abc%", throws NumberFormatException.
                    if (value.endsWith("%")) {
                        val percent = value.substring(0, value.indexOf('%')).toFloat() / 100.0f
                        return Dimension.createPercent(0, percent).suggested(0)
                    }
                    // Any string with a colon, such as "16:9", is passed whole to createRatio and
                    // suggested to spread.
                    if (value.contains(":")) {
                        return Dimension.createRatio(value).suggested(spread)
                    }
                    defaultDimension
                }
            }
        }

        // Registers guideline guidelineId in state, then reads its position from the element's
        // keys: percent, or one of start, end, left, right in dp. Orientation 0 makes a horizontal
        // guideline and any other value a vertical one.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseGuideline(orientation: Int, state: ConstraintState, guidelineId: String, element: CLObject) {
            @Suppress("UNCHECKED_CAST")
            val names = element.names() as ArrayList<String>
            val reference = state.constraints(guidelineId)
            if (orientation == 0) {
                state.horizontalGuideline(guidelineId)
            } else {
                state.verticalGuideline(guidelineId)
            }
            // "start" is the left edge unless the layout is right-to-left and the orientation is not 0
            val startIsLeft = state.isLtr || orientation == 0
            // Read after the guideline call above, whose facade this cast expects.
            val guideline = reference.facade as GuidelineReference
            var isPercent = false
            var fromLeft = true
            var position = 0.0f
            // Each recognised key overwrites position and fromLeft, so when several appear the
            // last one in names() order decides; unknown keys are skipped.
            for (name in names) {
                when (name) {
                    "percent" -> {
                        val value = element.getOrNull(name)
                        val array = if (value is CLArray) value else null
                        // A plain number under percent is measured from the left edge.
                        if (array == null) {
                            position = element.getFloat(name)
                            isPercent = true
                            fromLeft = true
                        } else {
                            // In the array form [side, value], an array of one element leaves
                            // position unchanged yet still marks the guideline as a percent.
                            if (array.size() > 1) {
                                val side = array.getString(0)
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
                        // Pixel positions are dp converted with state.dpToPixel; end and start
                        // resolve through startIsLeft.
                        position = state.dpToPixel.toPixels(element.getFloat(name))
                        fromLeft = !startIsLeft
                    }
                    "left" -> {
                        position = state.dpToPixel.toPixels(element.getFloat(name))
                        fromLeft = true
                    }
                    "right" -> {
                        position = state.dpToPixel.toPixels(element.getFloat(name))
                        fromLeft = false
                    }
                    "start" -> {
                        position = state.dpToPixel.toPixels(element.getFloat(name))
                        fromLeft = startIsLeft
                    }
                }
            }
            // A percent measured from the right is stored as its complement, e.g. ["end", 0.2]
            // with startIsLeft true gives fromLeft false and percent 0.8.
            if (isPercent) {
                if (fromLeft) {
                    guideline.percent(position)
                    return
                }
                guideline.percent(1.0f - position)
                return
            }
            // Pixel offsets are not flipped: a position from the right goes to guideline.end
            // unchanged.
            if (fromLeft) {
                guideline.start(position)
                return
            }
            guideline.end(position)
        }

        // Gets or creates the reference for widgetId, gives it wrap width and height when none is
        // set yet, then applies every key of element in names() order through
        // applyWidgetAttribute. Explicit width or height keys run after the defaults and replace
        // them.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun parseWidget(state: ConstraintState, dimensionParser: LayoutVariables, widgetId: String, element: CLObject) {
            val widget = state.constraints(widgetId)
            if (widget.width == null) {
                widget.setWidth(Dimension.createWrap())
            }
            if (widget.height == null) {
                widget.setHeight(Dimension.createWrap())
            }
            @Suppress("UNCHECKED_CAST")
            for (name in element.names() as ArrayList<String>) {
                applyWidgetAttribute(dimensionParser, state, name, element, widget)
            }
        }

        // Places one measured child at the frame's left and top.
        @JvmStatic
        fun placeWidget(placementScope: Placeable.PlacementScope, placeable: Placeable, frame: WidgetFrame) {
            // A frame whose visibility is 8 (gone) is skipped and never placed.
            if (frame.visibility == 8) {
                return
            }
            // When every transform and alpha field is NaN, the child is placed without a graphics
            // layer; any single set value, say scaleX 1.2, sends it down the layer path below
            // instead.
            if (frame.rotationX.isNaN() && frame.rotationY.isNaN() && frame.rotationZ.isNaN() && frame.translationX.isNaN() && frame.translationY.isNaN() &&
                frame.translationZ.isNaN() && frame.scaleX.isNaN() && frame.scaleY.isNaN() && frame.alpha.isNaN()
            ) {
                with(placementScope) { placeable.place(IntOffset(frame.left, frame.top)) }
                return
            }
            // The layer block hands the layer scope and the frame to applyFrameTransform.
            val layerBlock: GraphicsLayerScope.() -> Unit = { applyFrameTransform(this, frame) }
            // translationZ falls back to 0 when it is NaN.
            with(placementScope) { placeable.placeWithLayer(frame.left, frame.top, if (frame.translationZ.isNaN()) 0.0f else frame.translationZ, layerBlock) }
        }

        // Builds a rectangle of the given width and height 1 centred on the origin, e.g. width 2
        // spans x -1..1 and y -0.5..0.5.
        @JvmStatic
        fun createRectangle(width: Float, rounding: CornerRounding, perVertexRounding: List<CornerRounding>?): RoundedPolygon {
            val halfWidth = width / 2f
            val left = 0.0f - halfWidth
            val halfHeight = 1.0f / 2f
            val top = 0.0f - halfHeight
            val right = halfWidth + 0.0f
            val bottom = halfHeight + 0.0f
            // Vertices run (right, bottom), (left, bottom), (left, top), (right, top) as x, y
            // pairs; perVertexRounding, when given, applies to them in this order, and the last
            // two arguments put the centre at 0, 0.
            return RoundedPolygon(
                floatArrayOf(right, bottom, left, bottom, left, top, right, top),
                rounding,
                perVertexRounding,
                0.0f,
                0.0f
            )
        }

        // Detaches view from its parent; a null view or one without a parent is left alone. The
        // parent is cast to ViewGroup, so any other parent type throws ClassCastException.
        @JvmStatic
        fun removeFromParent(view: View?) {
            if (view != null && view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
        }

        // Collects Data name/value pairs until the closing ExtendedData tag, starting from the
        // parser's current event. It stops on that end tag without moving past it, so callers' own
        // next() calls continue after it.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseExtendedData(parser: XmlPullParser): HashMap<String, String> {
            val data = HashMap<String, String>()
            var event = parser.eventType
            var dataName: String? = null
            while (event != XmlPullParser.END_TAG || parser.name != "ExtendedData") {
                if (event == XmlPullParser.START_TAG) {
                    // A Data tag only records its name attribute; the pair is stored when a later
                    // value tag is met. A value with no pending name is skipped, and a repeated
                    // name overwrites the earlier entry.
                    if (parser.name == "Data") {
                        dataName = parser.getAttributeValue(null, "name")
                    } else if (parser.name == "value" && dataName != null) {
                        // nextText consumes the value's text and end tag; clearing the name makes
                        // a second value under the same Data be skipped.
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

        // Makes the bar visible; a null bar is ignored. The transparent flag picks between two
        // separate setups.
        @JvmStatic
        fun showCloseIndicator(bar: CircularProgressBar?, transparent: Boolean) {
            if (bar != null) {
                bar.visibility = View.VISIBLE
                // Opaque mode sets progress 0 and the title X and returns, leaving the colors as
                // they were.
                if (!transparent) {
                    bar.setProgress(0)
                    bar.setTitle("X")
                    return
                }
                // Transparent mode sets progress and ring colors to zero alpha and leaves progress
                // and title unchanged; applyColors and invalidate then redraw.
                bar.progressColor = Color.parseColor("#00000000")
                bar.ringColor = Color.parseColor("#00000000")
                bar.applyColors()
                bar.invalidate()
            }
        }

        // Builds a star with numVertices points at radius 1 and numVertices inner vertices at
        // innerRadius, centred on the origin.
        @JvmStatic
        fun createStar(numVertices: Int, innerRadius: Float, rounding: CornerRounding): RoundedPolygon {
            // innerRadius must lie strictly between 0 and 1, the fixed outer radius; either bound
            // throws IllegalArgumentException.
            if (innerRadius <= 0.0f) {
                throw IllegalArgumentException("Star radii must both be greater than 0")
            }
            if (innerRadius >= 1.0f) {
                throw IllegalArgumentException("innerRadius must be less than radius")
            }
            // Four floats per point: the outer vertex x, y followed by the inner vertex x, y.
            val vertices = FloatArray(numVertices * 4)
            var index = 0
            for (i in 0 until numVertices) {
                val angleStep = Math.PI.toFloat() / numVertices
                // Outer vertex i sits at angle 2πi/n. Example: n = 5 gives angles 0°, 72°, 144°,
                // 216° and 288°.
                val outer = Offset(1.0f * Math.cos((2 * angleStep * i).toDouble()).toFloat(), 1.0f * Math.sin((2 * angleStep * i).toDouble()).toFloat())
                vertices[index] = outer.x + 0.0f
                vertices[index + 1] = outer.y + 0.0f
                // Inner vertex i sits halfway between outer i and i+1, at π(2i+1)/n; for n = 5
                // that is 36°, 108° and so on.
                val inner = Offset(innerRadius * Math.cos((angleStep * (i * 2 + 1)).toDouble()).toFloat(), innerRadius * Math.sin((angleStep * (i * 2 + 1)).toDouble()).toFloat())
                vertices[index + 2] = inner.x + 0.0f
                vertices[index + 3] = inner.y + 0.0f
                index += 4
            }
            return RoundedPolygon(vertices, rounding, null, 0.0f, 0.0f)
        }

        // True when data begins with every byte of prefix; a null prefix or one longer than data
        // gives false, and an empty prefix gives true.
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
        fun synthesizeTypeface(flags: Int, typeface: Any?, font: androidx.compose.ui.text.font.Font, weight: androidx.compose.ui.text.font.FontWeight, style: Int): Any? {
            // Values that are not platform Typefaces, including null, are returned unchanged.
            if (typeface !is Typeface) {
                return typeface
            }
            val bold = androidx.compose.ui.text.font.FontWeight.W600
            // Flag bit 1 allows synthetic bold and bit 2 synthetic style. Bold is synthesized only
            // when the requested weight is at or above W600 while the font's own weight is
            // below it.
            val synthesizeWeight = (flags and 1) != 0 && font.weight != weight &&
                weight.compareTo(bold) >= 0 && font.weight.weight < bold.weight
            // Style is synthesized only when flag bit 2 is set and style is not 0; only style 1
            // turns into italic below.
            val synthesizeStyle = (flags and 2) != 0 && style != 0
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Typeface.create with a numeric weight exists only from API 28, so older versions can
            // only pick among the four style constants, and any synthesized weight becomes plain
            // BOLD.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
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
            // From API 28 the exact requested weight is used. Example: asking W700 from a W400
            // font with flag bit 1 gives create(typeface, 700, false); asking W500 synthesizes no
            // weight, since W500 is below W600.
            val targetWeight = if (synthesizeWeight) weight.weight else font.weight.weight
            val italic = synthesizeStyle && style == 1
            return Typeface.create(typeface, targetWeight, italic)
        }

        // Draws an onboarding spotlight written out against the Composer. While onboardingState is
        // Active and targetOffset is not 0, a full-screen box takes taps, a canvas draws through
        // drawSpotlight with an animated centre and radius, and a LaunchedEffect runs
        // onboardingStepEffect; in any other case nothing is emitted. The step starts at START and
        // is kept across recompositions.
        @JvmStatic
        fun onboardingSpotlight(
            onboardingState: OnboardingState,
            targetOffset: Long,
            onAnimationComplete: Function0<Unit>,
            onFinished: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-381410480)
            // Each parameter has a slot in dirty holding its changed value (4, 32, 256, 2048) or
            // its unchanged value (2, 16, 128, 1024).
            val dirty = changed or (if (composer.changed(onboardingState)) 4 else 2) or
                (if (composer.changed(targetOffset)) 32 else 16) or
                (if (composer.changedInstance(onAnimationComplete)) 256 else 128) or
                (if (composer.changedInstance(onFinished)) 2048 else 1024)
            // 0x493 masks bit 0 and the four unchanged bits, so the result equals 1170 only when
            // all four parameters are unchanged and bit 0 is clear; only then, and only while the
            // composer is skipping, is the body skipped.
            if ((dirty and 0x493) != 1170 || !composer.skipping) {
                // The first remembered slot holds the step; Composer.Empty means it was never
                // written, so the state is created once and reused after.
                var stepState = composer.rememberedValue()
                val empty = Composer.Empty
                if (stepState == empty) {
                    stepState = mutableStateOf(OnboardingStep.START)
                    composer.updateRememberedValue(stepState)
                }
                val step = stepState as MutableState<OnboardingStep>
                // highlightColor and black are packed color bits handed to drawSpotlight; black
                // also tints the blocking box.
                val highlightColor = ComposeColor(4294951175L).value.toLong()
                val black = ComposeColor.Black.value.toLong()
                val configuration = composer.consume(LocalConfiguration) as Configuration
                val density = composer.consume(LocalDensity) as Density
                // Screen size comes in dp from the configuration and is turned into pixels with
                // the current density.
                val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }
                val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
                // The centre is packed like an Offset: x's float bits in the high 32 bits and y's
                // in the low 32. Example: a 1080 by 2400 px screen packs x 540 and y 1200, and the
                // animation below unpacks the same halves.
                val centerX = (screenWidth / 2f).toRawBits().toLong()
                // packed offset of the screen center
                var offset = ((screenHeight / 2f).toRawBits().toLong() and 0xffffffffL) or (centerX shl 32)
                // targetOffset 0 counts as no target. The two branches open replace groups with
                // distinct keys so the composer can tell which one ran last time.
                if (onboardingState == OnboardingState.Active && targetOffset != 0L) {
                    composer.startReplaceGroup(1884734760)
                    // The box fills the screen and uses a remembered no-op click with no
                    // indication, so taps land on it rather than on content beneath; its 0.01
                    // alpha keeps it nearly invisible.
                    val fillModifier = Modifier.fillMaxSize()
                    var interactionSource = composer.rememberedValue()
                    if (interactionSource == empty) {
                        interactionSource = MutableInteractionSource()
                        composer.updateRememberedValue(interactionSource)
                    }
                    val interaction = interactionSource as MutableInteractionSource
                    var onClick = composer.rememberedValue()
                    if (onClick == empty) {
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    composer.invokeComposable { Box(
                        (
                            fillModifier.clickable(interaction, null, false, null, null, onClick as Function0<Unit>)).background(
                            ComposeColor(black.toULong()).copy(alpha = 0.01f),
                            RectangleShape
                        )
                    ) }
                    // While the step is START (ordinal 0) the spotlight stays at the screen
                    // centre; ordinals 1 to 4 move it to targetOffset, and any other ordinal
                    // throws NoWhenBranchMatchedException.
                    val ordinal = (step.value as OnboardingStep).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                            throw NoWhenBranchMatchedException()
                        }
                        offset = targetOffset
                    }
                    // The centre eases over 1200 ms, so a change of target glides there rather
                    // than jumping.
                    val offsetSpec = tween<Offset>(1200, easing = FastOutSlowInEasing)
                    val animatedOffset = composer.composeValue { animateOffsetAsState(
                        Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())), offsetSpec, "OffsetAnimation"
                    ) }
                    val currentStep = step.value as OnboardingStep
                    // ordinal + 1 equal to 4 means ordinal 3, which gets a radius of 16; every
                    // other step uses 30, and the change animates over 300 ms.
                    val radius = when (currentStep.ordinal + 1) {
                        4 -> 16.0f
                        else -> 30.0f
                    }
                    val animatedRadius = composer.composeValue { animateFloatAsState(radius, tween(300)) }
                    // The draw lambda is rebuilt only on first composition or when either animated
                    // State object no longer equals the one remembered.
                    val animationChanged = composer.changed(animatedRadius) or composer.changed(animatedOffset)
                    var drawBlock = composer.rememberedValue()
                    if (animationChanged || drawBlock == empty) {
                        drawBlock = { scope: DrawScope -> drawSpotlight(scope, black, highlightColor, animatedRadius, animatedOffset) }
                        composer.updateRememberedValue(drawBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    composer.invokeComposable { Canvas(fillModifier, drawBlock as (DrawScope) -> Unit) }
                    val targetKey = targetOffset
                    // The effect lambda is rebuilt when any of the four parameters' slots reads
                    // changed; the LaunchedEffect itself restarts only when onboardingState or
                    // targetOffset changes, since only those are its keys.
                    val inputsChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or
                        ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
                    var effect = composer.rememberedValue()
                    if (inputsChanged || effect == empty) {
                        val stepEffect = onboardingStepEffect(onboardingState, targetOffset, onFinished, onAnimationComplete, step)
                        composer.updateRememberedValue(stepEffect)
                        effect = stepEffect
                    }
                    @Suppress("UNCHECKED_CAST")
                    composer.invokeComposable { LaunchedEffect(onboardingState, targetKey, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
                } else {
                    // Inactive case: an empty group with its own key keeps the group structure
                    // balanced with the active branch.
                    composer.startReplaceGroup(1881818962)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            // A restart calls this function again with changed or 1; bit 0 then fails the 1170
            // test, so the restarted call always runs the body.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> onboardingSpotlight(onboardingState, targetOffset, onAnimationComplete, onFinished, c, changed or 1) }
            }
        }

        // Treats a ColorDrawable whose color is fully transparent (0) as no drawable and returns
        // null; every other drawable, including null, passes through unchanged.
        @JvmStatic
        fun unwrapDrawable(drawable: Drawable?): Drawable? {
            var result = drawable
            if (result is ColorDrawable && result.color == android.graphics.Color.TRANSPARENT) {
                result = null
            }
            return result
        }

        // Shows a weather risk icon with its value beside it, or a dash when riskLayer is null,
        // written out against the Composer. The icon and tint depend on whether the layer is a
        // CloudFullItem or a StormRiskItem and whether its value is 0; any other subtype throws
        // NoWhenBranchMatchedException.
        @JvmStatic
        fun riskIndicator(modifier: Modifier, riskLayer: WeatherLayer?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1749477287)
            // When the caller's changed bits say nothing about modifier (bits 1 and 2 clear), it
            // is compared here and its slot set to 4 or 2.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changed(modifier)) 4 else 2)
            } else {
                changed
            }
            // Likewise for riskLayer: with no information from the caller it is compared, by
            // equality when bit 0x40 is clear and by identity when it is set, giving 32 or 16.
            if ((changed and 0x30) == 0) {
                val layerChanged = if ((changed and 0x40) == 0) composer.changed(riskLayer) else composer.changedInstance(riskLayer)
                dirty = dirty or (if (layerChanged) 32 else 16)
            }
            // 0x13 masks bit 0 and the two unchanged bits; 18 means both parameters unchanged and
            // no forced run, so the body is skipped while the composer allows it.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-599179572)
                val base = Modifier
                // shown stays null only when riskLayer is null, which selects the dash fallback
                // after the replace group ends.
                val shown: Unit?
                if (riskLayer == null) {
                    shown = null
                } else {
                    // The icon and label sit in a Box-style layout node aligned top-start, built
                    // by hand below.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKey = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(base)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Node protocol: startReusableNode, then createNode on first insertion or
                    // useNode to reuse the existing node, then measure policy, composition locals,
                    // composite key and modifier, children, and endNode last; the same sequence
                    // appears in legendSection and titleRow and must stay paired.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                    // The composite key is written only on insertion or when the remembered one
                    // differs, avoiding a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val iconRes: Int
                    // Value 0 picks the empty icon and any other value the full one, for cloud and
                    // storm alike. The value is cast to RiskValue, so another WeatherValue type
                    // throws ClassCastException.
                    if ((riskLayer.value as RiskValue).value == 0.0) {
                        if (riskLayer is CloudFullItem) {
                            iconRes = R.drawable.ic_ue147_cloud_empty
                        } else {
                            if (riskLayer !is StormRiskItem) {
                                throw NoWhenBranchMatchedException()
                            }
                            iconRes = R.drawable.ic_ue067_storm_empty
                        }
                    } else if (riskLayer is CloudFullItem) {
                        iconRes = R.drawable.ic_ue146_cloud_full
                    } else {
                        if (riskLayer !is StormRiskItem) {
                            throw NoWhenBranchMatchedException()
                        }
                        iconRes = R.drawable.ic_ue068_storm_full
                    }
                    val painter = composer.composeValue { painterResource(iconRes) }
                    // riskLayer.minimum, when set, is taken directly as the tint color and skips
                    // the computed tint.
                    val tintOverride = riskLayer.minimum
                    composer.startReplaceGroup(-547690547)
                    val tint: Long
                    if (tintOverride == null) {
                        composer.startReplaceGroup(1224749034)
                        // A value of 0 tints with the primary border color from LocalAppColors.
                        if ((riskLayer.value as RiskValue).value == 0.0) {
                            if (riskLayer !is CloudFullItem && riskLayer !is StormRiskItem) {
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceGroup(-1816442436)
                            tint = (composer.consume(LocalAppColors) as AppColors).borders().primary().value.toLong(); composer.endReplaceGroup()
                        } else {
                            val layerColor: Long
                            if (riskLayer is CloudFullItem) {
                                layerColor = RiskColors.CLOUD
                            } else {
                                if (riskLayer !is StormRiskItem) {
                                    throw NoWhenBranchMatchedException()
                                }
                                layerColor = RiskColors.STORM
                            }
                            // Otherwise the layer's base color gets alpha value / 100: a value of
                            // 40 gives alpha 0.4.
                            tint = ComposeColor(layerColor.toULong()).copy(alpha = (riskLayer.value as RiskValue).value.toFloat() / 100).value.toLong()
                        }
                        composer.endReplaceGroup()
                    } else {
                        tint = tintOverride.value.toLong()
                    }
                    composer.endReplaceGroup()
                    // The caller's modifier goes on the image, not on the Box; SrcIn replaces the
                    // icon's colors with the tint while keeping its shape.
                    composer.invokeComposable { Image(
                        painter, "", modifier, colorFilter = ColorFilter.tint(ComposeColor(tint.toULong()), BlendMode.SrcIn)
                    ) }
                    val textModifier = base.padding(2.dp)
                    // The label is the value formatted with its unit through formatWithUnit, using
                    // the context from LocalContext.
                    val label = (
                        riskLayer.value as WeatherValue).formatWithUnit(
                        composer.consume(LocalContext) as Context
                    )
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.consume(LocalAppTypography) as AppTypography
                    composer.endReplaceGroup()
                    val textStyle = typography.caption
                    val fontSize = 12.sp
                    // riskLayer.maximum, when set, gives the text color directly.
                    val textColorOverride = riskLayer.maximum
                    composer.startReplaceGroup(-547679865)
                    val textColor: Long
                    if (textColorOverride == null) {
                        composer.startReplaceGroup(45153912)
                        if (riskLayer !is CloudFullItem && riskLayer !is StormRiskItem) {
                            throw NoWhenBranchMatchedException()
                        }
                        // Without an override the text turns white above 50 and otherwise uses the
                        // primary text color; a value of exactly 50 stays primary.
                        if ((riskLayer.value as RiskValue).value > 50.0) {
                            textColor = ComposeColor.White.value.toLong()
                        } else {
                            composer.startReplaceGroup(-1816442436)
                            val colors = composer.consume(LocalAppColors) as AppColors
                            composer.endReplaceGroup()
                            textColor = colors.textPrimary().value.toLong()
                        }
                        composer.endReplaceGroup()
                    } else {
                        textColor = textColorOverride.value.toLong()
                    }
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(
                        label, textModifier,
                        style = textStyle.copy(color = ComposeColor(textColor.toULong()), fontSize = fontSize)
                    ) }
                    // Closes the Box node; this must come after both children and before the outer
                    // replace group ends.
                    composer.endNode()
                    shown = Unit
                }
                composer.endReplaceGroup()
                // Null layer: a dash in the same caption style, 12 sp and 2 dp padding, colored
                // with the primary text color, drawn without the Box.
                if (shown == null) {
                    val textModifier = base.padding(2.dp)
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.consume(LocalAppTypography) as AppTypography
                    composer.endReplaceGroup()
                    val textStyle = typography.caption
                    val fontSize = 12.sp
                    composer.startReplaceGroup(-1816442436)
                    val colors = composer.consume(LocalAppColors) as AppColors
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(
                        "-", textModifier,
                        style = textStyle.copy(color = colors.textPrimary(), fontSize = fontSize)
                    ) }
                }
            }
            // A restart passes changed or 1, which fails the 18 test on bit 0 and so always runs
            // the body.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> riskIndicator(modifier, riskLayer, c, changed or 1) }
            }
        }

        // Shows a legend as a column: a title row and, below it, the items in an AndroidView,
        // written out against the Composer. Only the empty column is emitted when legend.items is
        // null or empty.
        @JvmStatic
        fun legendSection(modifier: Modifier, legend: LegendBlock, composer: Composer, changed: Int) {
            composer.startRestartGroup(1304768070)
            // The modifier slot is forced to 6, and legend's slot reads 32 or 16 by equality, so
            // only legend and bit 0 decide the skip test below.
            val dirty = changed or 6 or (if (composer.changed(legend)) 32 else 16)
            val appliedModifier: Modifier
            if ((dirty and 0x13) != 18 || !composer.skipping) {
                val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // The column node and the list padding are built from a fresh Modifier; the
                // caller's modifier is only carried into the restart lambda when the group is
                // skipped.
                appliedModifier = Modifier
                val materialized = composer.materialize(appliedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val items = legend.items
                // Null and non-null items open groups with distinct keys so the composer can tell
                // the two cases apart.
                if (items == null) {
                    composer.startReplaceGroup(-1009037966)
                } else {
                    composer.startReplaceGroup(-1009037965)
                    if (!items.isEmpty()) {
                        composer.startReplaceGroup(773990892)
                        // The local content color is read here so the view factory can be tied to
                        // it.
                        val contentColor = (composer.consume(LocalContentColor) as ComposeColor).value.toLong()
                        titleRow(legend.title, composer, 0)
                        val listModifier = appliedModifier.padding(horizontal = 15.dp)
                        // The view factory is remembered and rebuilt only when the content color
                        // changes; legendTextFactory receives the color as packed bits.
                        val colorChanged = composer.changed(contentColor)
                        var factory = composer.rememberedValue()
                        val empty = Composer.Empty
                        if (colorChanged || factory == empty) {
                            factory = legendTextFactory(contentColor)
                            composer.updateRememberedValue(factory)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val viewFactory = factory as Function1<Any?, Any?>
                        // The update lambda is rebuilt only when items is a different instance,
                        // compared by identity.
                        val itemsChanged = composer.changedInstance(items)
                        var update = composer.rememberedValue()
                        if (itemsChanged || update == empty) {
                            update = legendTextUpdate(items)
                            composer.updateRememberedValue(update)
                        }
                        @Suppress("UNCHECKED_CAST")
                        composer.invokeComposable { AndroidView(viewFactory as (Context) -> View, listModifier, update as (View) -> Unit) }
                    } else {
                        composer.startReplaceGroup(772044247)
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                // On a skip nothing is emitted and appliedModifier takes the caller's modifier for
                // the restart.
                composer.skipToGroupEnd()
                appliedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> legendSection(appliedModifier, legend, c, changed or 1) }
            }
        }

        // Emits a 25 dp high, full-width column holding the title on one ellipsized line above a
        // divider in the primary border color.
        @JvmStatic
        fun titleRow(title: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(-539874678)
            val dirty = changed or (if (composer.changed(title)) 4 else 2)
            // 3 masks bit 0 and the unchanged bit; 2 means the title is unchanged and no run is
            // forced, so the body is skipped while the composer allows it.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                val rowModifier = base.fillMaxWidth(1.0f).height(25.dp)
                val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // This expands a weight modifier: the weight must be above 0, and
                // LayoutWeightElement with fill true makes the text take the space its weight
                // grants in the column.
                val fillWidth = base.fillMaxWidth(1.0f)
                val weight = 1.0f
                if (!(weight > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val textModifier = fillWidth.then(androidx.compose.foundation.layout.LayoutWeightElement(weight, true))
                composer.startReplaceGroup(1931536693)
                val typography = composer.consume(LocalAppTypography) as AppTypography
                composer.endReplaceGroup()
                val textStyle = typography.body
                composer.startReplaceGroup(-1816442436)
                val colorsLocal = LocalAppColors
                val colors = composer.consume(colorsLocal) as AppColors
                composer.endReplaceGroup()
                // maxLines 1 with Ellipsis cuts a long title with an ellipsis instead of wrapping
                // it past the row's fixed height.
                composer.invokeComposable { Text(
                    title, textModifier, colors.textPrimary(), overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1,
                    style = textStyle
                ) }
                composer.startReplaceGroup(-1816442436)
                val dividerColors = composer.consume(colorsLocal) as AppColors
                composer.endReplaceGroup()
                composer.invokeComposable { HorizontalDivider(color = dividerColors.borders().primary()) }
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> titleRow(title, c, changed or 1) }
            }
        }

        /**
         * Waits for a main-pass pointer event of the masked kinds whose changes all pass the check,
         * and returns its first change.
         */
        @JvmStatic
        suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.awaitMatchingChange(): Any? {
            while (true) {
                val event = awaitPointerEvent(androidx.compose.ui.input.pointer.PointerEventPass.Main)
                val eventType = event.type
                val changes = event.changes as List<*>
                // Only Release events are examined; move, press and other types are ignored and
                // the loop waits again.
                if (eventType == androidx.compose.ui.input.pointer.PointerEventType.Release) {
                    var allMatch = true
                    for (i in 0 until changes.size) {
                        if (!(changes[i] as androidx.compose.ui.input.pointer.PointerInputChange).changedToUp()) {
                            allMatch = false
                            break
                        }
                    }
                    // Returned only when every change in the event went up; if any pointer is
                    // still down the event is passed over.
                    if (allMatch) {
                        return changes[0]
                    }
                }
            }
        }

        // Applies one key of a widget's description to widget; keys not listed fall through to
        // parseConstraint as constraints. Translations are taken as dp and converted to pixels,
        // while rotation, pivot, scale, alpha, weights and biases are used as dimensionParser
        // returns them.
        @JvmStatic
        @Throws(CLParsingException::class)
        fun applyWidgetAttribute(
            dimensionParser: LayoutVariables,
            state: ConstraintState,
            attribute: String,
            element: CLObject,
            widget: ConstraintReference,
        ) {
            val parentId: Int = 0
            when (attribute) {
                "centerVertically" -> {
                    val targetId = element.getString(attribute)
                    val target = if (targetId == "parent") state.constraints(parentId) else state.constraints(targetId)
                    widget.topToTop(target)
                    widget.bottomToBottom(target)
                }
                "center" -> {
                    // center links all four sides to the target, centring both ways;
                    // centerVertically and centerHorizontally link only one pair of sides each.
                    val targetId = element.getString(attribute)
                    val target = if (targetId == "parent") state.constraints(parentId) else state.constraints(targetId)
                    widget.startToStart(target)
                    widget.endToEnd(target)
                    widget.topToTop(target)
                    widget.bottomToBottom(target)
                }
                "custom" -> {
                    // custom must be an object; anything else returns without effect. Each number
                    // becomes a custom float and each #-prefixed string a custom color; other
                    // values are skipped.
                    val customValue = element.getOrNull(attribute)
                    val custom = if (customValue is CLObject) customValue else null
                    if (custom == null) {
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    for (key in custom.names() as ArrayList<String>) {
                        val value = custom.get(key)
                        if (value is CLNumber) {
                            val number = value.getFloat()
                            widget.addCustomFloat(key, number)
                            continue
                        }
                        if (value is CLString) {
                            val text = value.content()
                            val color: Long
                            // Six hex digits get an opaque FF alpha prefix: #3366CC becomes
                            // FF3366CC, parsed as a Long and narrowed to the negative Int ARGB
                            // value; eight digits keep their own alpha. Non-hex text throws
                            // NumberFormatException.
                            if (text.startsWith("#")) {
                                var hex = text.substring(1)
                                if (hex.length == 6) {
                                    hex = "FF" + hex
                                }
                                color = java.lang.Long.parseLong(hex, 16)
                            } else {
                                color = -1L
                            }
                            // -1 marks a string without #, which adds no color. #FFFFFFFF parses
                            // to 4294967295, not -1, so white is still added.
                            if (color != -1L) {
                                widget.addCustomColor(key, color.toInt())
                            }
                        }
                    }
                }
                "rotationX" -> widget.rotationX(dimensionParser.get(element.get(attribute)))
                "rotationY" -> widget.rotationY(dimensionParser.get(element.get(attribute)))
                "rotationZ" -> widget.rotationZ(dimensionParser.get(element.get(attribute)))
                "translationX" -> {
                    val value = dimensionParser.get(element.get(attribute))
                    widget.translationX(state.dpToPixel.toPixels(value))
                }
                "translationY" -> {
                    val value = dimensionParser.get(element.get(attribute))
                    widget.translationY(state.dpToPixel.toPixels(value))
                }
                "translationZ" -> {
                    val value = dimensionParser.get(element.get(attribute))
                    widget.translationZ(state.dpToPixel.toPixels(value))
                }
                "height" -> widget.setHeight(parseDimension(element, attribute, state, state.dpToPixel))
                "motion" -> {
                    // motion must be an object; otherwise the attribute is ignored. Its keys are
                    // copied into a TypedBundle under integer ids and the bundle is then stored on
                    // widget.
                    val motionValue = element.get(attribute)
                    if (motionValue !is CLObject) {
                        return
                    }
                    val motion: CLObject = motionValue
                    // A fresh bundle starts empty before any motion key is added.
                    val bundle = TypedBundle()
                    // stagger, easing, quantize, pathArc and relativeTo map to bundle ids as
                    // listed; other keys are skipped.
                    @Suppress("UNCHECKED_CAST")
                    for (key in motion.names() as ArrayList<String>) {
                        when (key) {
                            "stagger" -> bundle.add(600, motion.getFloat(key))
                            "easing" -> bundle.add(603, motion.getString(key))
                            "quantize" -> {
                                // An array quantize gives up to three entries: element 0 as an
                                // int, element 1 as a string, element 2 as a float, each added
                                // only if present.
                                val quantize = motion.get(key)
                                if (quantize is CLArray) {
                                    val size = quantize.size()
                                    if (size > 0) {
                                        bundle.add(610, quantize.getInt(0))
                                        if (size > 1) {
                                            bundle.add(611, quantize.getString(1))
                                            if (size > 2) {
                                                bundle.add(602, quantize.getFloat(2))
                                            }
                                        }
                                    }
                                } else {
                                    // A non-array quantize is read as a single int.
                                    val steps = motion.get(key)
                                    if (steps == null) {
                                        throw CLParsingException(
                                            StringBuilder(
                                                "no int found for key <").append(key).append(">, found ["
                                            ).append((steps as Any?).toString()).append("] : ").append(steps as Any?).toString(),
                                            motion
                                        )
                                    }
                                    bundle.add(610, steps.int)
                                }
                            }
                            "pathArc" -> {
                                // pathArc must be one of six names; its index in the list, 0 for
                                // none up to 5 for above, is stored.
                                val arc = motion.getString(key)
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
                                // An unknown name is only reported on standard error and adds
                                // nothing to the bundle.
                                if (index == -1) {
                                    System.err.println("0 pathArc = '$arc'")
                                } else {
                                    bundle.add(607, index)
                                }
                            }
                            "relativeTo" -> bundle.add(605, motion.getString(key))
                        }
                    }
                    // The bundle goes to LibraryMembers.set with the field name mMotionProperties
                    // on ConstraintReference.
                    app.ui.LibraryMembers.set(widget, ConstraintReference::class.java, "mMotionProperties", bundle)
                }
                "pivotX" -> widget.pivotX(dimensionParser.get(element.get(attribute)))
                "pivotY" -> widget.pivotY(dimensionParser.get(element.get(attribute)))
                "scaleX" -> widget.scaleX(dimensionParser.get(element.get(attribute)))
                "scaleY" -> widget.scaleY(dimensionParser.get(element.get(attribute)))
                "hRtlBias" -> {
                    val bias = dimensionParser.get(element.get(attribute))
                    // The bias is mirrored when state.isLtr is false, so 0.3 becomes 0.7.
                    widget.horizontalBias(if (!state.isLtr) 1.0f - bias else bias)
                }
                "vWeight" -> widget.setVerticalChainWeight(dimensionParser.get(element.get(attribute)))
                "alpha" -> widget.alpha(dimensionParser.get(element.get(attribute)))
                "hBias" -> widget.horizontalBias(dimensionParser.get(element.get(attribute)))
                "vBias" -> widget.verticalBias(dimensionParser.get(element.get(attribute)))
                "width" -> widget.setWidth(parseDimension(element, attribute, state, state.dpToPixel))
                "hWeight" -> widget.setHorizontalChainWeight(dimensionParser.get(element.get(attribute)))
                "centerHorizontally" -> {
                    val targetId = element.getString(attribute)
                    val target = if (targetId == "parent") state.constraints(parentId) else state.constraints(targetId)
                    widget.startToStart(target)
                    widget.endToEnd(target)
                }
                "visibility" -> {
                    // invisible also zeroes alpha; gone and visible set only the visibility, and
                    // any other text is ignored.
                    when (element.getString(attribute)) {
                        "invisible" -> {
                            widget.visibility(4)
                            widget.alpha(0.0f)
                        }
                        "gone" -> widget.visibility(8)
                        "visible" -> widget.visibility(0)
                    }
                }
                else -> parseConstraint(dimensionParser, state, attribute, element, widget)
            }
        }

        // Attaches each measurable to the reference whose key is its layoutId's string, creating
        // the reference when state has none. The measurable becomes the reference's view and, when
        // a solver widget exists, its companion widget.
        @JvmStatic
        fun bindMeasurables(state: ConstraintState, measurables: List<Measurable>) {
            val size = measurables.size
            for (i in 0 until size) {
                val measurable = measurables[i]
                var layoutId: Any? = measurable.layoutId
                // A child with no layoutId gets a fresh object in place of one, keyed by that
                // object's toString.
                if (layoutId == null) {
                    layoutId = Any()
                }
                // Two children with the same layoutId reach the same reference, and the later one
                // in the list ends up as its view.
                val reference = state.constraints(layoutId.toString())
                if (reference != null) {
                    reference.view = measurable
                    val constraintWidget = reference.constraintWidget
                    if (constraintWidget != null) {
                        constraintWidget.companionWidget = measurable
                    }
                }
            }
        }

        // Builds a regular polygon of 8 vertices when flag bit 1 is set and 10 otherwise,
        // unrounded and centred on the origin. The radius 1/cos(π/n) puts each edge's midpoint at
        // distance 1: n = 8 gives about 1.0824 and n = 10 about 1.0515.
        @JvmStatic
        fun createRoundedPolygon(flags: Int): RoundedPolygon {
            val numVertices = if ((flags and 1) != 0) 8 else 10
            return RoundedPolygon(
                numVertices,
                1.0f / Math.cos((Math.PI.toFloat() / numVertices).toDouble()).toFloat(), 0.0f, 0.0f,
                CornerRounding(),
                null
            )
        }

        // Returns the factor that maps the source size onto the destination: with Scale.FILL the
        // larger ratio so the destination is covered, with FIT the smaller so the source fits
        // inside. Example: 100×50 into 200×200 gives ratios 2 and 4, so FILL 4 and FIT 2. A zero
        // source side gives an infinite ratio.
        @JvmStatic
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            val widthRatio = dstWidth.toDouble() / srcWidth
            val heightRatio = dstHeight.toDouble() / srcHeight
            return when (scale.ordinal + 1) {
                1 -> Math.max(widthRatio, heightRatio)
                2 -> Math.min(widthRatio, heightRatio)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Converts each pixel value to dp in place, rounding half up: 1080 px at density 2.75 is
        // 392.7, plus 0.5 gives 393.
        @JvmStatic
        fun convertPxArrayToDp(activity: Activity, array: IntArray) {
            val scale = activity.resources.displayMetrics.density

            for (i in array.indices) {
                array[i] = (array[i] / scale + 0.5f).toInt()
            }
        }

        // Splits a coordinate tuple on latLngSeparator, used as a regular expression, into
        // longitude, latitude and optional altitude, in that order. Example: "10.5,20.25,3" gives
        // latitude 20.25, longitude 10.5 and altitude 3. Trailing empty pieces are dropped first;
        // fewer than two parts throws IllegalArgumentException and non-numeric parts
        // NumberFormatException.
        @JvmStatic
        fun parseLatLng(coordinates: String, latLngSeparator: String): LatLngAlt {
            val coord = coordinates.split(latLngSeparator.toRegex()).dropLastWhile { it.isEmpty() }
            if (coord.size < 2) {
                throw IllegalArgumentException("Wrong coordinate, latitude and longitude must be set")
            }

            val latitude: Double = coord[1].toDouble()
            val longitude: Double = coord[0].toDouble()
            val altitude: Double? = if (coord.size > 2) coord[2].toDouble() else null

            val newLatLng = LatLng(latitude, longitude)
            return LatLngAlt(newLatLng, altitude)
        }

        // Parses whitespace-separated coordinate tuples, each comma-separated, keeping their
        // order. Input that is empty or only whitespace yields an empty list, since its single
        // empty piece is dropped.
        @JvmStatic
        fun parseCoordinateList(input: String): ArrayList<LatLngAlt> {
            val list: ArrayList<LatLngAlt> = ArrayList()

            // trim removes every char up to and including space at both ends, so control
            // characters there go too; runs of whitespace between tuples count as one separator.
            val coordinates: List<String> = input.trim { it <= ' ' }.split("(\\s+)".toRegex()).dropLastWhile { it.isEmpty() }

            for (coordinate in coordinates) {
                list.add(parseLatLng(coordinate, ","))
            }

            return list
        }

        // An IntArray is widened into a new LongArray; a LongArray is returned as the very same
        // instance, and anything else, null included, gives null.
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
        fun acquireQuery(source: androidx.sqlite.db.SupportSQLiteQuery): RoomSQLiteQuery {
            val sql = source.sql
            val argCount = source.argCount
            val pool = RoomSQLiteQuery.queryPool
            // The pool is searched and the entry removed under its lock, so two callers cannot
            // take the same query. ceilingEntry picks the smallest pooled query whose capacity is
            // at least argCount: with capacities 5 and 10 pooled and 7 args, the one keyed 10 is
            // taken and re-initialised.
            val query: RoomSQLiteQuery = synchronized(pool) {
                val entry = pool.ceilingEntry(argCount)
                if (entry != null) {
                    pool.remove(entry.key)
                    val pooled = entry.value as RoomSQLiteQuery
                    pooled.init(sql, argCount)
                    pooled
                } else {
                    null
                }
            } ?: RoomSQLiteQuery.acquire(sql, argCount)
            // With no fitting query pooled, RoomSQLiteQuery.acquire supplies one outside the lock;
            // either way the source binds its arguments only after a query is in hand.
            source.bindTo(query)
            return query
        }

        // Encodes content into a request body. With no media type the text is UTF-8 and the body
        // has no content type; a type that names a charset is honoured; a type without one is
        // rewritten to add charset=utf-8, e.g. text/plain becomes text/plain; charset=utf-8.
        @JvmStatic
        fun toRequestBody(content: String, mediaType: MediaType?): RequestBody {
            var charset: Charset = Charsets.UTF_8
            var contentType = mediaType
            if (contentType != null) {
                val resolvedCharset = contentType.charset(null)
                if (resolvedCharset == null) {
                    // If the rewritten string does not parse, toMediaTypeOrNull gives null and the
                    // body has no content type.
                    contentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = resolvedCharset
                }
            }
            val bytes = content.toByteArray(charset)
            val length = bytes.size
            require(length <= bytes.size)
            return bytes.toRequestBody(contentType, 0, length)
        }

        // Builds in and out animations for a slide transition of the chosen type, each lasting
        // duration ms with an AccelerateInterpolator. Types without a branch, NONE among them,
        // give null.
        @JvmStatic
        fun createTransitionAnimation(type: TransitionType, duration: Long, direction: TransitionDirection): SlideTransition? {
            var selectedType = type
            // RANDOM draws from every type except NONE and RANDOM after a shuffle, so each
            // remaining type is equally likely; a drawn type without a branch below still yields
            // null.
            if (type == TransitionType.RANDOM) {
                val allTypes = ArrayList<TransitionType>()
                Collections.addAll(allTypes, *TransitionType.values())
                allTypes.remove(TransitionType.NONE)
                allTypes.remove(TransitionType.RANDOM)
                Collections.shuffle(allTypes)
                selectedType = allTypes[0]
            }

            when (selectedType) {
                TransitionType.FADE -> {
                    val fade = FadeTransition()
                    val interpolator = AccelerateInterpolator()
                    val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
                    fade.inAnimation = fadeIn
                    fadeIn.duration = duration
                    (fade.inAnimation as AlphaAnimation).setInterpolator(interpolator)
                    val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                    fade.outAnimation = fadeOut
                    fadeOut.duration = duration
                    (fade.outAnimation as AlphaAnimation).setInterpolator(interpolator)
                    return fade
                }
                TransitionType.MOVE_IN -> {
                    val moveIn = MoveInTransition()
                    val interpolator = AccelerateInterpolator()
                    val directionMap = direction.ordinal + 1
                    // direction ordinals 1, 2 and 3 select right, top and bottom; ordinal 0 and
                    // any other value select left.
                    val inCoords = when (directionMap) {
                        2 -> MoveInTransition.IN_RIGHT
                        3 -> MoveInTransition.IN_TOP
                        4 -> MoveInTransition.IN_BOTTOM
                        else -> MoveInTransition.IN_LEFT
                    }
                    // The four coordinates are fractions of the parent in from-x, to-x, from-y,
                    // to-y order, as TranslateAnimation takes them.
                    val inAnimation: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, inCoords[0], Animation.RELATIVE_TO_PARENT, inCoords[1],
                        Animation.RELATIVE_TO_PARENT, inCoords[2], Animation.RELATIVE_TO_PARENT, inCoords[3]
                    )
                    inAnimation.setInterpolator(interpolator)
                    inAnimation.duration = duration
                    moveIn.inAnimation = inAnimation
                    val outCoords = when (directionMap) {
                        2 -> MoveInTransition.OUT_RIGHT
                        3 -> MoveInTransition.OUT_TOP
                        4 -> MoveInTransition.OUT_BOTTOM
                        else -> MoveInTransition.OUT_LEFT
                    }
                    val outAnimation: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, outCoords[0], Animation.RELATIVE_TO_PARENT, outCoords[1],
                        Animation.RELATIVE_TO_PARENT, outCoords[2], Animation.RELATIVE_TO_PARENT, outCoords[3]
                    )
                    outAnimation.setInterpolator(interpolator)
                    outAnimation.duration = duration
                    moveIn.outAnimation = outAnimation
                    return moveIn
                }
                // Push slides the new view in from the chosen side and fades the old one out, both
                // with the same duration and interpolator.
                TransitionType.PUSH -> {
                    val push = PushTransition()
                    val interpolator = AccelerateInterpolator()
                    val coords = when (direction.ordinal + 1) {
                        2 -> PushTransition.IN_RIGHT
                        3 -> PushTransition.IN_TOP
                        4 -> PushTransition.IN_BOTTOM
                        else -> PushTransition.IN_LEFT
                    }
                    val inAnimation: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, coords[0], Animation.RELATIVE_TO_PARENT, coords[1],
                        Animation.RELATIVE_TO_PARENT, coords[2], Animation.RELATIVE_TO_PARENT, coords[3]
                    )
                    push.inAnimation = inAnimation
                    inAnimation.setInterpolator(interpolator)
                    (push.inAnimation as TranslateAnimation).duration = duration
                    val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
                    push.outAnimation = fadeOut
                    fadeOut.duration = duration
                    (push.outAnimation as AlphaAnimation).setInterpolator(interpolator)
                    return push
                }
                // Reveal fades the new view in while the old one slides out and fades at the same
                // time.
                TransitionType.REVEAL -> {
                    val reveal = RevealTransition()
                    val interpolator = AccelerateInterpolator()
                    val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
                    reveal.inAnimation = fadeIn
                    fadeIn.duration = duration
                    (reveal.inAnimation as AlphaAnimation).setInterpolator(interpolator)
                    val coords = when (direction.ordinal + 1) {
                        2 -> RevealTransition.OUT_RIGHT
                        3 -> RevealTransition.OUT_TOP
                        4 -> RevealTransition.OUT_BOTTOM
                        else -> RevealTransition.OUT_LEFT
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
                    // false keeps each child's own interpolator instead of sharing one set by the
                    // set.
                    val outSet = AnimationSet(false)
                    outSet.addAnimation(slideOut)
                    outSet.addAnimation(fadeOut)
                    reveal.outAnimation = outSet
                    return reveal
                }
                else -> return null
            }
        }

        // Creates the close indicator bar: 30 dp square with 10 dp top and right margins inside a
        // FrameLayout, with android.R.id.closeButton as its id. It starts GONE; showCloseIndicator
        // later makes it visible.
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

        // Reads the geometry starting at the parser's current event and returns it, or null when
        // the end tag named geometryType comes first. Callers place the parser on a geometry start
        // tag and pass its name, so the first pass parses that tag directly; each branch stops on
        // the geometry's own end tag.
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseGeometry(parser: XmlPullParser, geometryType: String): Geometry<*>? {
            var event = parser.eventType
            while (true) {
                var coordinate: LatLngAlt? = null
                if (event == XmlPullParser.END_TAG && parser.name == geometryType) {
                    return null
                }
                if (event == XmlPullParser.START_TAG) {
                    // Point keeps the last coordinates found inside it.
                    if (parser.name == "Point") {
                        var pointEvent = parser.eventType
                        while (pointEvent != XmlPullParser.END_TAG || parser.name != "Point") {
                            if (pointEvent == XmlPullParser.START_TAG && parser.name == "coordinates") {
                                coordinate = parseLatLng(parser.nextText(), ",")
                            }
                            pointEvent = parser.next()
                        }
                        return KmlPoint(coordinate!!.a)
                    }
                    // LineString appends the points of every coordinates element inside it, in
                    // document order.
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
                        return KmlLineString(coords)
                    }
                    if (parser.name == "Track") {
                        return parseTrack(parser)
                    }
                    // Polygon reads rings in document order: coordinates under outerBoundaryIs
                    // replace the outer ring, and each under innerBoundaryIs adds a hole.
                    // Coordinates seen before either boundary tag count as inner, since isOuter
                    // starts false.
                    if (parser.name == "Polygon") {
                        var outerBoundary = ArrayList<LatLng>()
                        val innerBoundaries = ArrayList<List<LatLng>>()
                        var polygonEvent = parser.eventType
                        var isOuter = false
                        while (polygonEvent != XmlPullParser.END_TAG || parser.name != "Polygon") {
                            if (polygonEvent == XmlPullParser.START_TAG) {
                                if (parser.name.matches("outerBoundaryIs|innerBoundaryIs".toRegex())) {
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
                        return KmlPolygon(outerBoundary, innerBoundaries)
                    }
                    // MultiGeometry first steps past its own start tag, so the recursive call is
                    // not handed this same tag again. Each child parse stops on the child's end
                    // tag and the following next() moves past it, so a nested MultiGeometry's end
                    // tag never ends the outer loop.
                    if (parser.name == "MultiGeometry") {
                        val geometries = ArrayList<Geometry<*>?>()
                        var next = parser.next()
                        while (next != XmlPullParser.END_TAG || parser.name != "MultiGeometry") {
                            if (next == XmlPullParser.START_TAG &&
                                parser.name.matches("Point|LineString|Polygon|MultiGeometry|Track|MultiTrack".toRegex())
                            ) {
                                geometries.add(parseGeometry(parser, parser.name))
                            }
                            next = parser.next()
                        }
                        return KmlMultiGeometry(geometries)
                    }
                    // MultiTrack gathers each Track child through parseTrack in the same way, then
                    // copies them into a fresh list for KmlMultiTrack.
                    if (parser.name == "MultiTrack") {
                        val tracks = ArrayList<KmlTrack>()
                        var next = parser.next()
                        while (next != XmlPullParser.END_TAG || parser.name != "MultiTrack") {
                            if (next == XmlPullParser.START_TAG && parser.name.matches("Track".toRegex())) {
                                tracks.add(parseTrack(parser))
                            }
                            next = parser.next()
                        }
                        val trackList = ArrayList<KmlTrack>()
                        for (track in tracks) {
                            trackList.add(track)
                        }
                        return KmlMultiTrack(trackList)
                    }
                }
                event = parser.next()
            }
        }

        // Reads a GroundOverlay until its end tag: image link, draw order, visibility, rotation,
        // the four lat/lon box edges, and a few text properties plus ExtendedData pairs. The box
        // must name north, south, east and west, or the !! checks throw NullPointerException.
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseGroundOverlay(parser: XmlPullParser): GroundOverlayData {
            val properties = HashMap<String, String>()
            val latLonBox = HashMap<String, Double>()
            var event = parser.eventType
            var rotation = 0.0f
            var visibility = 1
            var imageUrl: String? = null
            var drawOrder = 0.0f
            while (event != XmlPullParser.END_TAG || parser.name != "GroundOverlay") {
                if (event == XmlPullParser.START_TAG) {
                    // Only the first href inside Icon is kept; the scan stops at it, and the outer
                    // loop resumes from there.
                    if (parser.name == "Icon") {
                        var href: String? = null
                        var iconEvent = parser.eventType
                        while (iconEvent != XmlPullParser.END_TAG || parser.name != "Icon") {
                            if (iconEvent == XmlPullParser.START_TAG && parser.name == "href") {
                                href = parser.nextText()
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
                        // Rotation is stored negated, so 30 becomes -30.
                        rotation = -parser.nextText().toFloat()
                    } else if (!parser.name.matches("name|description|drawOrder|visibility|open|address|phoneNumber".toRegex()) &&
                        parser.name != "color"
                    ) {
                        // Other tags are kept only when they are box edges, parsed as doubles;
                        // everything else is skipped.
                        if (parser.name.matches("north|south|east|west".toRegex())) {
                            latLonBox[parser.name] = parser.nextText().toDouble()
                        }
                    } else {
                        // name, description, open, address, phoneNumber and color become text
                        // properties; drawOrder and visibility never reach here since the branches
                        // above take them.
                        properties[parser.name] = parser.nextText()
                    }
                }
                event = parser.next()
            }
            val north = latLonBox["north"]
            val south = latLonBox["south"]
            val east = latLonBox["east"]
            val west = latLonBox["west"]
            val southWest = LatLng(south!!, west!!)
            val northEast = LatLng(north!!, east!!)
            val bounds = LatLngBounds(southWest, northEast)
            return GroundOverlayData(imageUrl, bounds, drawOrder, visibility, properties, rotation)
        }

        // Reads a Placemark until its end tag into geometry, style link, inline style and
        // properties. A later geometry or style replaces an earlier one; ExtendedData pairs merge
        // in and may overwrite same-named text properties.
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parsePlacemark(parser: XmlPullParser): KmlPlacemark {
            val properties = HashMap<String, String>()
            var event = parser.eventType
            var geometry: Geometry<*>? = null
            var styleUrl: String? = null
            var inlineStyle: KmlStyle? = null
            while (event != XmlPullParser.END_TAG || parser.name != "Placemark") {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.name == "styleUrl") {
                        styleUrl = parser.nextText()
                    } else if (parser.name.matches("Point|LineString|Polygon|MultiGeometry|Track|MultiTrack".toRegex())) {
                        // The tag's own name is passed so parseGeometry parses this tag and stops
                        // on its end tag.
                        geometry = parseGeometry(parser, parser.name)
                    } else if (parser.name.matches("name|description|drawOrder|visibility|open|address|phoneNumber".toRegex())) {
                        properties[parser.name] = parser.nextText()
                    } else if (parser.name == "ExtendedData") {
                        properties.putAll(parseExtendedData(parser))
                    } else if (parser.name == "Style") {
                        inlineStyle = parseInlineStyle(parser)
                    }
                }
                event = parser.next()
            }
            return KmlPlacemark(geometry, styleUrl, inlineStyle, properties)
        }

        // Reads a Track until its end tag into point, altitude, timestamp and property lists.
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseTrack(parser: XmlPullParser): KmlTrack {
            // Times must match yyyy-MM-dd'T'HH:mm:ss'Z' and are read as UTC; a time with
            // fractional seconds or a numeric offset fails and surfaces as XmlPullParserException.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            val coords = ArrayList<LatLng>()
            val altitudes = ArrayList<Double>()
            val timestamps = ArrayList<Long>()
            val properties = HashMap<String, String>()
            var event = parser.eventType
            while (event != XmlPullParser.END_TAG || parser.name != "Track") {
                if (event == XmlPullParser.START_TAG) {
                    // coord tuples are space-separated: 10.5 20.25 3 gives longitude 10.5,
                    // latitude 20.25 and altitude 3.
                    if (parser.name == "coord") {
                        val point = parseLatLng(parser.nextText(), " ")
                        coords.add(point.a)
                        // An altitude is added only when present, so altitudes can be shorter than
                        // coords and then no longer line up index by index.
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
            return KmlTrack(coords, altitudes, timestamps, properties)
        }

        // Builds the 24 by 24 close icon on first use and caches it in closeIconCache.
        @JvmStatic
        fun getCloseIcon(): ImageVector {
            val cached = closeIconCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder("Filled.Close", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fill = SolidColor(ComposeColor.Black)
            val path = PathBuilder()
            // Twelve points trace the outline of two crossed bars meeting at the centre (12, 12),
            // filled black.
            path.moveTo(19.0f, 6.41f)
            path.lineTo(17.59f, 5.0f)
            path.lineTo(12.0f, 10.59f)
            path.lineTo(6.41f, 5.0f)
            path.lineTo(5.0f, 6.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(12.0f, 13.41f)
            path.lineTo(17.59f, 19.0f)
            path.lineTo(19.0f, 17.59f)
            path.lineTo(13.41f, 12.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill, fillAlpha = 1.0f, strokeAlpha = 1.0f)
            val icon = builder.build()
            closeIconCache = icon
            return icon
        }

        // Loads drawableRes from container's resources, themed by theme when given. The AppCompat
        // path is tried while themeSupported holds; otherwise it falls back to
        // Resources.getDrawable with theme, or with container's own theme when theme is null.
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
                        val wrappedContext = ContextThemeWrapper(container, theme)
                        themedContext = wrappedContext
                    } else {
                        themedContext = container
                    }
                    return AppCompatResources.getDrawable(themedContext, drawableRes)
                }
            } catch (e: NoClassDefFoundError) {
                // A missing AppCompat class disables the themed path for the rest of the process
                // and falls through to the Resources call below.
                themeSupported = false
            } catch (e: IllegalStateException) {
                // for another package, load the drawable without the theme
                if (context.packageName == container.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(container, drawableRes)
            } catch (e: Resources.NotFoundException) {
                // fall back to the resources below
            }

            val resolvedTheme = theme ?: container.theme
            val resources = container.resources
            return resources.getDrawable(drawableRes, resolvedTheme)
        }

        // Returns the default display's size in pixels as [width, height].
        @JvmStatic
        fun getScreenSize(activity: Activity): IntArray {
            val display: Display = activity.windowManager.defaultDisplay
            val size = Point()

            display.getSize(size)

            return intArrayOf(size.x, size.y)
        }

        // Formats a tide height by the user's height unit preference. Ordinal 9 gives meters with
        // an m suffix, ordinal 17 gives feet with one decimal and ft in the default locale, and
        // any other ordinal gives the bare meter value; e.g. 4.26 ft becomes 4.3 ft, or 4,3 ft
        // under a locale using decimal commas.
        @JvmStatic
        fun formatTideHeight(etale: Etale): String {
            val ordinal = UnitManager.getInstance().getHeightUnitPreference().ordinal
            if (ordinal != 9) {
                if (ordinal != 17) {
                    return etale.height.meterValue().toString()
                }
                return String.format(Locale.getDefault(), "%.1f", etale.height.feetValue()) + " ft"
            }
            return "${etale.height.meterValue()} m"
        }

        // Formats the tide time as hours, h, minutes in the entity's time zone, or in Europe/Paris
        // when the entity has none: 14:05 there gives 14h05. The hour and minute use two separate
        // formatters set to the same zone.
        @JvmStatic
        fun formatTideTime(etale: Etale, entity: Entity): String {
            val hourFormat: DateFormat = SimpleDateFormat("HH")
            hourFormat.timeZone = entity.timezone ?: TimeZone.getTimeZone("Europe/Paris")
            val minuteFormat: DateFormat = SimpleDateFormat("mm")
            minuteFormat.timeZone = entity.timezone ?: TimeZone.getTimeZone("Europe/Paris")
            return hourFormat.format(etale.date) + "h" + minuteFormat.format(etale.date)
        }
    }
}
