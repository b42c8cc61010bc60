/*
 * Gathers standalone helpers: text, number and header parsing, hand-driven Compose UI,
 * rounded-polygon geometry, KML folder reading, a byte trie writer, forecast grouping and ad
 * setup. Most functions stand alone, with a few links between them. SectionMediaBlock builds on
 * rememberIndexedState and EmbedView, regularPolygon feeds polygonFromVertices, overlayHeaders
 * relies on isEndToEndHeader, and initializeAds relies on extractFirstSegment. The composable
 * functions drive the Composer directly, so every startReplaceGroup, startRestartGroup or
 * startReusableNode must meet its matching end call on every branch, and remembered values are
 * read and written in a fixed slot order. The only top-level mutable state is instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the layout-node expansions and graphics-shapes corners use library internals
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, com.google.accompanist.pager.ExperimentalPagerApi::class, androidx.compose.ui.text.ExperimentalTextApi::class)
@file:JvmName("WeatherUtils")

package app.weather.utils

import androidx.compose.runtime.Composer

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.UserManager
import android.view.DragEvent
import android.view.View
import androidx.annotation.RawRes
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.invokeComposable
import app.compose.composeValue
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.room.withTransaction
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import androidx.collection.FloatFloatPair
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.Feature
import androidx.graphics.shapes.FloatPi
import androidx.graphics.shapes.RoundedCorner
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.directionVector
import androidx.graphics.shapes.dotProduct
import androidx.graphics.shapes.getDirection
import androidx.graphics.shapes.interpolate
import androidx.graphics.shapes.minus
import androidx.graphics.shapes.plus
import androidx.graphics.shapes.radialToCartesian
import androidx.graphics.shapes.times
import androidx.graphics.shapes.div
import androidx.graphics.shapes.x
import androidx.graphics.shapes.y
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.zenvitix.marine.androidapp.data.model.bulletin.Forecast
import com.eldetra.component.sections.data.model.section.SectionMedia
import com.eldetra.component.bulletin.R
import com.soltebex.SolteBexFactory
import com.soltebex.util.MNGPreference
import sections.SectionTitle
import theme.AppColors
import theme.LocalAppColors
import forecast.StringMatcherHelper
import palette.PaletteColors
import palette.PaletteLocals
import weather.Minutes
import weather.Direction
import weather.Feet
import weather.Fahrenheit
import weather.HectoPascal
import weather.Meters
import weather.Hours
import weather.KilometersPerHour
import weather.Knots
import weather.MetersPerSecond
import weather.Beaufort
import weather.MilesPerHour
import weather.Millimeters
import weather.RiskValue
import weather.Celsius
import weather.Tendency
import weather.Kilometers
import weather.Seconds
import weather.WeatherValue
import weather.WindRose16
import weather.WindRose8
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.Scanner
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@JvmField
var instance: androidx.compose.ui.graphics.vector.ImageVector? = null

/**
 * @param pattenName Name of pattern to check if feature is enabled or not
 */
fun isFeatureEnabled(pattenName: String): Boolean {
    // reading the registry makes sure that every feature has been registered
    val registry = androidx.webkit.internal.ApiFeature.values()

    // Feature names are compared exactly, so case matters. A name with no match throws instead of
    // returning false, and the result is true if any matching feature is supported by either the
    // framework or the WebView.
    return Collections.unmodifiableSet(registry).filter { feature -> (feature as androidx.webkit.internal.ApiFeature).publicFeatureName == pattenName }
        .let {
            if (it.isEmpty()) {
                throw RuntimeException("Unknown feature $pattenName")
            }
            it
        }
        .any { feature ->
            (feature as androidx.webkit.internal.ApiFeature).isSupportedByFramework || feature.isSupportedByWebView
        }
}

/**
 * Value AdLogger returns for null, empty or unparseable input.
 */
const val DEFAULT_VALUE = 0

/**
 * Reads a whole asset as UTF-8 and rejoins its lines with "\n" after every line, including the
 * last, so "a\r\nb" becomes "a\nb\n". An IOException while reading is printed and the text read so
 * far is returned. assets.open sits outside the try, so a missing asset throws to the caller.
 */
fun Context.readAssetText(filename: String): String {
    var stream = assets.open(filename)
    val builder = StringBuilder()
    try {
        val bufferedReader = BufferedReader(InputStreamReader(stream, "UTF-8"))
        var str: String?
        while (bufferedReader.readLine().also { str = it } != null) {
            builder.append(str + "\n")
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // The finally block closes the asset stream whether reading succeeded or failed; closing
        // the stream also ends the readers wrapped around it.
        stream.close()
    }
    return builder.toString()
}

/**
 * Maps a single-bit flag to the position of that bit, for example 16 to 4 and 512 to 9. Zero,
 * combined flags such as 3, and bits above 512 throw IllegalArgumentException.
 */
fun Int.flagToIndex(): Int =
    when (this) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$this")
    }

/**
 * Both null and "" count as empty; a string of spaces does not.
 */
fun String?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

/**
 * returns true if the header is an end-to-end header, false for hop-by-hop headers
 *
 * @param key header key to compare with
 *
 * @return boolean
 */
fun isEndToEndHeader(key: String?): Boolean {
    // A null key matches none of the eight hop-by-hop names, so it is reported as end-to-end.
    // Matching ignores case, so "keep-alive" is hop-by-hop too.
    return !"Connection".equals(key, ignoreCase = true) &&
            !"Keep-Alive".equals(key, ignoreCase = true) &&
            !"Proxy-Authenticate".equals(key, ignoreCase = true) &&
            !"Proxy-Authorization".equals(key, ignoreCase = true) &&
            !"TE".equals(key, ignoreCase = true) &&
            !"Trailers".equals(key, ignoreCase = true) &&
            !"Transfer-Encoding".equals(key, ignoreCase = true) &&
            !"Upgrade".equals(key, ignoreCase = true)
}

inline fun isPunctuation(cp: Int): Boolean {
    // Checks the code point's Unicode general category against the seven punctuation categories.
    // '-' (dash) and '"' (other punctuation) give true, while '$' (a currency symbol) and '+' (a
    // math symbol) give false.
    val type = Character.getType(cp)
    return (
            type == Character.CONNECTOR_PUNCTUATION.toInt()) ||
            (type == Character.DASH_PUNCTUATION.toInt()) ||
            (type == Character.END_PUNCTUATION.toInt()) ||
            (type == Character.FINAL_QUOTE_PUNCTUATION.toInt()) ||
            (type == Character.INITIAL_QUOTE_PUNCTUATION.toInt()) ||
            (type == Character.OTHER_PUNCTUATION.toInt()) ||
            (type == Character.START_PUNCTUATION.toInt())
}

/**
 * Return true if the layout for this screen is a Tablet.
 */
inline val Context.isTablet: Boolean
    get() {
        // Only the size bits of screenLayout are compared. LARGE and XLARGE buckets count as
        // tablets, and SMALL, NORMAL or UNDEFINED do not.
        val xlarge = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE
        val large = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE
        return xlarge || large
    }

/**
 * Check if the user of this device is unlocked.
 *
 * @param context
 * @return true if the user is unlocked, false otherwise
 */
fun isUserUnlocked(context: Context): Boolean {
    // The !! throws NullPointerException if the system returns no UserManager.
    return context.getSystemService(UserManager::class.java)!!.isUserUnlocked
}

/**
 * Returns a PagerState that survives recreation through PagerState.Saver. Bit 1 of defaults
 * replaces initial with 0, so SectionMediaBlock, which passes 1, always starts on page 0. The two
 * replace groups opened here are closed in reverse order before returning.
 */
fun rememberIndexedState(initial: Int, composer: Composer, defaults: Int): PagerState {
    var initialIndex = initial
    composer.startReplaceGroup(1352421093)
    if ((defaults and 1) != 0) {
        initialIndex = 0
    }
    val inputs = arrayOf<Any>()
    val saver = PagerState.Saver
    composer.startReplaceGroup(1157296644)
    // The init lambda is rebuilt only when initialIndex differs from the last composition or
    // nothing is stored yet. rememberSaveable runs it only when no saved state exists, so a
    // changed index does not reset a pager restored from saved state.
    val indexChanged = composer.changed(initialIndex)
    var factory = composer.rememberedValue()
    // A new factory is stored when the check on initialIndex is true or the slot still holds
    // Composer.Empty.
    if (indexChanged || factory == Composer.Empty) {
        factory = { PagerState(initialIndex) }
        composer.updateRememberedValue(factory)
    }
    composer.endReplaceGroup()
    // No inputs are given, so rememberSaveable keeps the same state for the life of this call site
    // and ignores later index changes.
    val state = composer.composeValue { rememberSaveable(*inputs, saver = saver, init = factory as () -> PagerState) }
    composer.endReplaceGroup()
    return state
}

/**
 * Parses this string as an unsigned [UInt] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
fun String.parseIntOrNull(): UInt? {
    // Only decimal is accepted. A single leading '+' is allowed, while '-', "" and a lone "+" give
    // null. Character.digit also accepts non-ASCII decimal digits.
    val length = this.length
    if (length == 0) return null

    val start: Int
    val firstChar = this[0]
    // '+' and '-' sort below '0', so this branch catches every sign; any other character below '0'
    // is rejected here, and characters above it are left to Character.digit.
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    // limit that is safe for every radix, refined for radix 10 on first overflow
    val limitForMaxRadix = 119304647u
    var limitBeforeMul = limitForMaxRadix
    var result = 0u
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // Example: "4294967295". After nine digits the result is 429496729, which exceeds the
        // first limit, so the limit becomes UInt.MAX_VALUE / 10 = 429496729. The result is not
        // above that, so the last step gives 4294967290 + 5 = 4294967295. A second excess after
        // the limit has been refined means the value is too large.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = beforeAdding + digit.toUInt()
        // An addition that wraps shows up as a result smaller than before: for "4294967296",
        // 4294967290 + 6 wraps to 0, so null is returned.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Parses this string as an unsigned [ULong] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
fun String.parseLongOrNull(): ULong? {
    // Same rules as parseIntOrNull but for ULong: decimal digits only, an optional leading '+',
    // and null on a sign with no digits, bad characters or overflow.
    val length = this.length
    if (length == 0) return null

    val start: Int
    val firstChar = this[0]
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    val radix = 10uL
    // limit that is safe for every radix, refined for radix 10 on first overflow
    val limitForMaxRadix = 512409557603043100uL
    var limitBeforeMul = limitForMaxRadix
    var result = 0uL
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // The limit is refined once to ULong.MAX_VALUE / 10 on the first excess; a later excess
        // means the next multiply by 10 would overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * radix
        // Adding the UInt digit to the ULong widens it. A wrapped sum is smaller than the product,
        // which catches the final-digit overflow beyond 18446744073709551615.
        result = beforeAdding + digit.toUInt()
        if (result < beforeAdding) return null
    }
    return result
}

fun towerProtinaSettings(
    bookmarkFrequency: Int
): androidx.compose.ui.text.font.Font {
    // The variation settings are empty and the weight is fixed at Normal; the Int argument is
    // passed as the font resource id.
    val s1 = androidx.compose.ui.text.font.FontVariation.Settings();
    return androidx.compose.ui.text.font.Font(bookmarkFrequency, androidx.compose.ui.text.font.FontWeight.Normal, variationSettings = s1);
}

/**
 * Zero and negative spans throw IllegalArgumentException; a positive value is just widened, so 5
 * becomes 5L.
 */
fun validatePositiveSpan(span: Int): Long {
    if (span <= 0) {
        throw IllegalArgumentException("The span value should be higher than 0")
    }
    return span.toLong()
}

/**
 * Each parameter takes a 3-bit slot in dirty, at bits 1, 4 and 7. There, 2, 16 or 128 means
 * unchanged and 4, 32 or 256 means changed. Bit 0 forces a rerun, and the restart lambda sets it
 * through changed or 1.
 */
fun EmbedView(modifier: Modifier, url: String, onViewCreated: Function1<*, *>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1773035294)
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(url)) 32 else 16) or
            (if (composer.changedInstance(onViewCreated)) 256 else 128)
    // 0x93 covers bit 0 and the low bit of each slot. The body is skipped only when the result is
    // exactly 146, meaning no forced rerun and all three parameters unchanged, and only when the
    // composer allows skipping.
    if (((dirty and 0x93) != 146 || !composer.skipping)) {
        val urlBits = dirty and 0x70
        // The view factory is rebuilt when onViewCreated changed (slot value 256) or url changed
        // (32). The update lambda below depends on url only.
        val factoryInvalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if (urlBits == 32) 1 else 0)
        var factory = composer.rememberedValue()
        val empty = Composer.Empty
        if (factoryInvalid != 0 || factory == empty) {
            factory = embedWebViewFactory(url, onViewCreated)
            composer.updateRememberedValue(factory)
        }
        // Both remembered values are read in the same order on every composition; swapping the
        // factory and update reads would mix up their slots.
        val viewFactory = factory as Function1<*, *>
        val updateInvalid = if (urlBits == 32) 1 else 0
        var update = composer.rememberedValue()
        if (updateInvalid != 0 || update == empty) {
            update = embedWebViewUpdate(url)
            composer.updateRememberedValue(update)
        }
        // The factory creates the View once per insertion, while update runs on the existing View
        // each time it is recomposed.
        composer.invokeComposable { AndroidView(viewFactory as (Context) -> View, modifier, update as (View) -> Unit) }
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when the body read state; that scope reruns this call
    // with the same arguments and bit 0 set.
    composer.endRestartGroup()?.updateScope { c, _ -> EmbedView(modifier, url, onViewCreated, c, changed or 1) }
}

/**
 * Slots whose bits the caller already filled are trusted as given; the composer is asked about a
 * parameter only when its slot is 0. onClick uses bits 1 to 3, modifier bits 4 to 6 and content
 * bits 7 to 9.
 */
fun BorderedButton(changed: Int, modifier: Modifier, onClick: () -> Unit, composer: Composer, content: Function3<*, *, *, *>) {
    composer.startRestartGroup(-2092884416)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The Int overload of RoundedCornerShape takes a percentage, so the corners are 5% of the
        // shorter side.
        val shape = RoundedCornerShape(5)
        val defaultColors = composer.composeValue { ButtonDefaults.outlinedButtonColors() }
        composer.startReplaceGroup(-1816442436)
        val themeLocal = LocalAppColors
        // The theme is read twice, each time inside a replace group with the same key. The content
        // color and the 1dp border both take the theme's textPrimary, and only contentColor
        // differs from the outlined-button defaults.
        val theme = composer.consume(themeLocal) as AppColors
        composer.endReplaceGroup()
        val colors = defaultColors.copy(contentColor = theme.textPrimary())
        composer.startReplaceGroup(-1816442436)
        val borderTheme = composer.consume(themeLocal) as AppColors
        composer.endReplaceGroup()
        // content is called with the RowScope receiver from OutlinedButton, the current composer
        // and 0 as its changed bits.
        composer.invokeComposable { OutlinedButton(
            onClick, modifier, shape = shape, colors = colors, border = BorderStroke(1.0f.dp, borderTheme.textPrimary()),
            content = { content.rowContent<Function3<Any?, Composer, Int, Unit>>().invoke(this, currentComposer, 0) }
        ) }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> BorderedButton(changed or 1, modifier, onClick, c, content) }
}

/**
 * Places vertex i at angle 2π·i/vertexCount on a circle of the given radius around the origin. For
 * vertexCount 4 and radius 1 the vertices are (1,0), (0,1), (-1,0) and (0,-1). The centre is
 * passed as (0,0), so polygonFromVertices uses it instead of averaging.
 */
fun regularPolygon(vertexCount: Int, radius: Float, rounding: CornerRounding, perVertexRounding: List<CornerRounding?>?): RoundedPolygon {
    val vertices = FloatArray(vertexCount * 2)
    var arrayIndex = 0
    for (i in 0 until vertexCount) {
        val vertex = (radialToCartesian(radius, FloatPi / vertexCount * 2 * i) + FloatFloatPair(0.0f, 0.0f))
        vertices[arrayIndex++] = vertex.x
        vertices[arrayIndex++] = vertex.y
    }
    return polygonFromVertices(vertices, rounding, perVertexRounding, 0.0f, 0.0f)
}

fun polygonFromVertices(
    vertices: FloatArray,
    rounding: CornerRounding,
    perVertexRounding: List<CornerRounding?>?,
    centerX: Float,
    centerY: Float
): RoundedPolygon {
    // vertices is a flat x,y list, so at least 6 floats are needed for three points. An odd size,
    // or a per-vertex list whose length is not vertices.size / 2, is rejected.
    if (vertices.size < 6) {
        throw IllegalArgumentException("Polygons must have at least 3 vertices")
    }
    if (vertices.size % 2 == 1) {
        throw IllegalArgumentException("The vertices array should have even size")
    }
    if (perVertexRounding != null && perVertexRounding.size * 2 != vertices.size) {
        throw IllegalArgumentException(
            "perVertexRounding list should be either null or the same size as the number of vertices (vertices.size / 2)"
        )
    }
    val corners = ArrayList<List<Cubic>>()
    val n = vertices.size / 2
    val roundedCorners = ArrayList<RoundedCorner>()
    // Every vertex gets a RoundedCorner from its neighbours, wrapping at both ends, so vertex 0
    // uses the last vertex as previous. A null entry in perVertexRounding falls back to rounding.
    for (i in 0 until n) {
        val vertexRounding = perVertexRounding?.get(i) ?: rounding
        val prevIndex = (i + n - 1) % n * 2
        val nextIndex = (i + 1) % n * 2
        val previous = FloatFloatPair(vertices[prevIndex], vertices[prevIndex + 1])
        val currentIndex = i * 2
        val current = FloatFloatPair(vertices[currentIndex], vertices[currentIndex + 1])
        val next = FloatFloatPair(vertices[nextIndex], vertices[nextIndex + 1])
        roundedCorners.add(RoundedCorner(previous, current, next, vertexRounding))
    }

    // how much of the expected cuts fit on each side
    val cutAdjusts = (0 until n).map { ix ->
        val nextIx = (ix + 1) % n
        // Side ix runs from vertex ix to vertex ix+1 and must hold both corners' cuts. If the
        // round cuts alone overflow the side, they shrink by sideSize / expectedRoundCut and
        // smoothing drops to 0. If only the smoothing overflows, the round cut stays and smoothing
        // gets the leftover length. Example: side 10, round cuts 4+4, full cuts 6+6 gives (1,
        // (10-8)/(12-8) = 0.5).
        val expectedRoundCut = roundedCorners[ix].expectedRoundCut + roundedCorners[nextIx].expectedRoundCut
        val expectedCut = roundedCorners[nextIx].expectedCut + roundedCorners[ix].expectedCut
        val vtxIndex = ix * 2
        val x = vertices[vtxIndex]
        val y = vertices[vtxIndex + 1]
        val nextVtxIndex = nextIx * 2
        val nextX = vertices[nextVtxIndex]
        val nextY = vertices[nextVtxIndex + 1]
        val dx = x - nextX
        val dy = y - nextY
        val sideSize = sqrt(dy * dy + dx * dx)
        if (expectedRoundCut > sideSize) {
            Pair(sideSize / expectedRoundCut, 0.0f)
        } else if (expectedCut > sideSize) {
            Pair(1.0f, (sideSize - expectedRoundCut) / (expectedCut - expectedRoundCut))
        } else {
            Pair(1.0f, 1.0f)
        }
    }

    for (i in 0 until n) {
        var allowedCuts = FloatArray(2)
        var allowedCutCount = 0
        for (delta in 0 until 2) {
            // Each corner borders two sides: delta 0 picks the side ending at this vertex (i-1)
            // and delta 1 picks the side starting at it (i). allowedCuts therefore holds the cut
            // each side allows.
            val (roundCutRatio, cutRatio) = cutAdjusts[(i + n - 1 + delta) % n]
            val roundCut = roundedCorners[i].expectedRoundCut * roundCutRatio
            val cut = roundCut + (roundedCorners[i].expectedCut - roundedCorners[i].expectedRoundCut) * cutRatio
            val newCount = allowedCutCount + 1
            if (allowedCuts.size < newCount) {
                allowedCuts = allowedCuts.copyOf(max(newCount, allowedCuts.size * 3 / 2))
            }
            allowedCuts[allowedCutCount] = cut
            allowedCutCount = newCount
        }
        val corner = roundedCorners[i]
        if (allowedCutCount <= 0) {
            throw IndexOutOfBoundsException("Index must be between 0 and size")
        }
        val allowedCut0 = allowedCuts[0]
        if (1 >= allowedCutCount) {
            throw IndexOutOfBoundsException("Index must be between 0 and size")
        }
        val allowedCut1 = allowedCuts[1]
        val d2 = corner.d2
        val d1 = corner.d1
        val cornerRadius = corner.cornerRadius
        val point = corner.p1
        // The smaller of the two sides' allowances caps the round part, so the arc fits both
        // sides; each flanking curve gets the smoothing its own side allows.
        val allowedCut = min(allowedCut0, allowedCut1)
        val expectedRoundCut = corner.expectedRoundCut
        val cubics: List<Cubic>
        // Rounding is applied only when the expected round cut, the allowed cut and the corner
        // radius are all at least 0.0001. Otherwise the corner becomes a zero-length cubic at the
        // vertex.
        if (!(expectedRoundCut < 0.0001f) && !(allowedCut < 0.0001f) && !(cornerRadius < 0.0001f)) {
            val actualRoundCut = min(allowedCut, expectedRoundCut)
            val actualSmoothing0 = actualSmoothing(corner, allowedCut0)
            val actualSmoothing1 = actualSmoothing(corner, allowedCut1)
            // The radius shrinks by the same ratio as the round cut, so a corner squeezed to half
            // its cut also gets half its radius. The centre lies on the bisector of d1 and d2 at
            // the hypotenuse of cut and radius from the vertex.
            val actualR = cornerRadius * actualRoundCut / expectedRoundCut
            val centerDistance = sqrt(actualRoundCut * actualRoundCut + actualR * actualR)
            corner.center = (point + (((d1 + d2) / 2.0f).getDirection() * centerDistance))
            // Stepping the round cut along d1 and d2 from the vertex gives the points where the
            // circle meets each side.
            val circleIntersection0 = (point + (d1 * actualRoundCut))
            val circleIntersection2 = (point + (d2 * actualRoundCut))
            val flanking0 = flankingCurve(
                actualRoundCut, actualSmoothing0, corner.p1, corner.p0,
                circleIntersection0, circleIntersection2, corner.center, actualR
            )
            val flanking2 = flankingCurve(
                actualRoundCut, actualSmoothing1, corner.p1, corner.p2,
                circleIntersection2, circleIntersection0, corner.center, actualR
            )
            val flanking2Points = flanking2.points
            // A Cubic's points are anchor0, control0, control1, anchor1 as x,y pairs. Swapping
            // them end for end makes the curve on the p2 side run away from the arc, so the corner
            // is drawn in the order flanking0, arc, reversed flanking2.
            val reversedFlanking2 = Cubic(
                flanking2.anchor1X, flanking2.anchor1Y, flanking2Points[4], flanking2Points[5],
                flanking2Points[2], flanking2Points[3], flanking2Points[0], flanking2Points[1]
            )
            val circleCenterX = corner.center.x
            val circleCenterY = corner.center.y
            val x0 = flanking0.anchor1X
            val y0 = flanking0.anchor1Y
            val reversedPoints = reversedFlanking2.points
            val x1 = reversedPoints[0]
            val y1 = reversedPoints[1]
            val dx0 = x0 - circleCenterX
            val dy0 = y0 - circleCenterY
            val direction0 = directionVector(dx0, dy0)
            val dx1 = x1 - circleCenterX
            val dy1 = y1 - circleCenterY
            val direction1 = directionVector(dx1, dy1)
            // rotated0 and rotated1 turn the radial directions by 90°, which gives the circle's
            // tangents at both arc ends. Their sign against the vector to the far end decides the
            // direction of the arc.
            val rotated0 = FloatFloatPair(-direction0.y, direction0.x)
            val rotated1 = FloatFloatPair(-direction1.y, direction1.x)
            val partial = rotated0.x * dx1
            val clockwise = rotated0.y * dy1 + partial >= 0.0f
            val dotProduct = direction0.dotProduct(direction1)
            val arc: Cubic
            // When the two ends are almost in the same direction from the centre (dot above
            // 0.999), the arc is a straight cubic with its controls at the thirds.
            if (dotProduct > 0.999f) {
                arc = Cubic(
                    x0, y0, interpolate(x0, x1, 0.33333334f), interpolate(y0, y1, 0.33333334f),
                    interpolate(x0, x1, 0.6666667f), interpolate(y0, y1, 0.6666667f), x1, y1
                )
            } else {
                // The control distance k comes from the arc's angle. For a quarter turn, dot = 0
                // gives (√2 − 1)·(4/3)·r ≈ 0.5523·r along each tangent.
                val controlLength = sqrt(dy0 * dy0 + dx0 * dx0) * 4.0f / 3.0f
                val one = 1f
                val oneMinusDot = one - dotProduct
                val k = (sqrt(2 * oneMinusDot) - sqrt(one - dotProduct * dotProduct)) * controlLength / oneMinusDot *
                        (if (clockwise) 1.0f else -1.0f)
                arc = Cubic(
                    x0, y0, rotated0.x * k + x0, rotated0.y * k + y0,
                    x1 - rotated1.x * k, y1 - rotated1.y * k, x1, y1
                )
            }
            cubics = listOf(flanking0, arc, reversedFlanking2)
        } else {
            // the corner stays sharp
            corner.center = point
            val x = point.x
            val y = point.y
            val endX = point.x
            val endY = point.y
            cubics = listOf(
                Cubic(
                    x, y, interpolate(x, endX, 0.33333334f), interpolate(y, endY, 0.33333334f),
                    interpolate(x, endX, 0.6666667f), interpolate(y, endY, 0.6666667f), endX, endY
                )
            )
        }
        corners.add(cubics)
    }

    val features = ArrayList<Feature>()
    // Features alternate corner, edge, corner, edge..., so the result holds 2n features, in vertex
    // order.
    for (i in 0 until n) {
        val prevVtxIndex = (i + n - 1) % n
        val nextVtxIndex = (i + 1) % n
        val currentIndex = i * 2
        val currVertex = FloatFloatPair(vertices[currentIndex], vertices[currentIndex + 1])
        val prevIndex = prevVtxIndex * 2
        val prevVertex = FloatFloatPair(vertices[prevIndex], vertices[prevIndex + 1])
        val nextIndex = nextVtxIndex * 2
        val nextVertex = FloatFloatPair(vertices[nextIndex], vertices[nextIndex + 1])
        val toCurrent = (currVertex - prevVertex)
        val toNext = (nextVertex - currVertex)
        val toCurrentX = toCurrent.x
        val crossPart = toNext.y * toCurrentX
        val toCurrentY = toCurrent.y
        // This is the cross product of the incoming and outgoing side vectors. For the
        // counter-clockwise square (1,0), (0,1), (-1,0), (0,-1), the vertex (0,1) has toCurrent
        // (-1,1) and toNext (-1,-1), which gives 1 + 1 = 2 > 0, so it is convex.
        val convex = crossPart - toNext.x * toCurrentY > 0.0f
        features.add(androidx.graphics.shapes.Feature.Corner(corners[i], currVertex, roundedCorners[i].center, convex))
        // The edge is a straight cubic from the last point of this corner to the first point of
        // the next one, so a side keeps only the length left between the two cuts.
        val startX = corners[i].last().anchor1X
        val startY = corners[i].last().anchor1Y
        val endX = corners[nextVtxIndex].first().points[0]
        val endY = corners[nextVtxIndex].first().points[1]
        val edge = listOf(
            Cubic(
                startX, startY, interpolate(startX, endX, 0.33333334f), interpolate(startY, endY, 0.33333334f),
                interpolate(startX, endX, 0.6666667f), interpolate(startY, endY, 0.6666667f), endX, endY
            )
        )
        features.add(androidx.graphics.shapes.Feature.Edge(edge))
    }

    val center: FloatFloatPair
    // Float.MIN_VALUE is the smallest positive float, not the most negative one; only that exact
    // value in either coordinate asks for the centre to be averaged.
    if (centerX == Float.MIN_VALUE || centerY == Float.MIN_VALUE) {
        var sumY = 0.0f
        var sumX = 0.0f
        var index = 0
        while (index < vertices.size) {
            val yIndex = index + 1
            sumX += vertices[index]
            index += 2
            sumY += vertices[yIndex]
        }
        val two = 2f
        // vertices.size / 2f is the vertex count, so the centre is the mean vertex. The triangle
        // (0,0), (4,0), (2,3) gives (2,1).
        center = FloatFloatPair(sumX / (vertices.size / two), sumY / (vertices.size / two))
    } else {
        center = FloatFloatPair(centerX, centerY)
    }
    val resultCenterX = center.x
    val resultCenterY = center.y
    return RoundedPolygon(features, resultCenterX, resultCenterY)
}

/**
 * Renders a titled column of media. A section with a single EMBED item and html shows that item
 * inline, with a full-screen dialog once a view has been handed back. Any other non-empty list
 * shows a pager, with an indicator when it has more than one item, followed by an optional HTML
 * caption.
 */
fun SectionMediaBlock(
    modifier: Modifier,
    section: SectionMedia,
    isLarge: Boolean,
    onMediaClick: Function2<*, *, *>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1106886918)
    // modifier is never compared. For section, a set 0x40 bit in the caller's changed picks an
    // instance check instead of an equality check; isLarge and onMediaClick are checked only when
    // the caller left their slots at 0.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(section) else composer.changedInstance(section)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isLarge)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onMediaClick)) 2048 else 1024)
    }
    val resultModifier: Modifier
    // 0x493 covers bit 0 plus the low bit of the four slots, so 1170 means nothing is forced and
    // every checked parameter is unchanged. Only then is the whole column skipped.
    if (((dirty and 0x493) != 1170 || !composer.skipping)) {
        val pagerState = rememberIndexedState(0, composer, 1)
        // isLarge picks the page width handed to MediaPager and the side padding in dp, used both
        // around the embed and inside the pager.
        val pageWidth: Float = if (isLarge) 184f else 30f
        val horizontalPadding: Float = if (isLarge) 92f else 15f
        val localContext = LocalContext
        val widthPixels = (composer.consume(localContext) as Context).resources.displayMetrics.widthPixels
        val inputs = arrayOf<Any>()
        var viewFactory = composer.rememberedValue()
        val empty = Composer.Empty
        // The holder is created once per call site and not tied to any key, so it keeps the
        // full-screen view across recompositions until the dialog is dismissed.
        if (viewFactory == empty) {
            viewFactory = mutableStateOf<Any?>(null)
            composer.updateRememberedValue(viewFactory)
        }
        // holds the view shown in full screen, if any (a View can't be saved, so it is only remembered)
        val fullscreenView = viewFactory as MutableState<Any?>
        val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val companion = Modifier
        val materialized = composer.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        // A column layout node is emitted by hand. A new node is created while inserting and the
        // existing one is reused otherwise. The measure policy, composition locals and modifier
        // are set on every pass, and the key hash only when it changed.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // A missing header title shows as an empty title rather than hiding it.
        composer.invokeComposable { SectionTitle(null, section.header?.title ?: "") }
        val medias = section.medias
        // Each branch opens and closes its own replace group, with different keys, so switching
        // between null, embed and pager content replaces the old slots instead of reusing them.
        if (medias == null) {
            composer.startReplaceGroup(-309088632)
            composer.endReplaceGroup()
            resultModifier = companion
        } else {
            composer.startReplaceGroup(-309088631)
            if (!medias.isEmpty()) {
                composer.startReplaceGroup(626954686)
                if (medias.size == 1 && medias.first().type == "EMBED") {
                    composer.startReplaceGroup(-2039311892)
                    val embedContent = medias.first().html
                    if (embedContent == null) {
                        composer.startReplaceGroup(-2039235571)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2039235570)
                        val view = fullscreenView.value as View?
                        val shownFullscreen: Unit?
                        if (view == null) {
                            composer.startReplaceGroup(-1438444009)
                            composer.endReplaceGroup()
                            shownFullscreen = null
                        } else {
                            composer.startReplaceGroup(-1438444008)
                            val stateChanged = composer.changed(fullscreenView)
                            var onDismiss = composer.rememberedValue()
                            if (stateChanged || onDismiss == empty) {
                                onDismiss = { fullscreenView.value = null }
                                composer.updateRememberedValue(onDismiss)
                            }
                            composer.invokeComposable { Dialog(
                                onDismiss as () -> Unit, DialogProperties(usePlatformDefaultWidth = false)
                            ) { AndroidView({ view }) } }
                            composer.endReplaceGroup()
                            shownFullscreen = Unit
                        }
                        if (shownFullscreen == null) {
                            composer.startReplaceGroup(1754736275)
                            // The inline embed is 16:9 width to height with isLarge's side
                            // padding. Its onViewCreated stores the view, and that is what opens
                            // the full-screen dialog.
                            val embedModifier = companion.aspectRatio(1.7777778f).padding(horizontal = horizontalPadding.dp)
                            val stateChanged = composer.changed(fullscreenView)
                            var onViewCreated = composer.rememberedValue()
                            if (stateChanged || onViewCreated == empty) {
                                onViewCreated = { view: View? -> fullscreenView.value = view }
                                composer.updateRememberedValue(onViewCreated)
                            }
                            EmbedView(embedModifier, embedContent, onViewCreated as Function1<*, *>, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1754713862)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2037988502)
                    val context = composer.consume(localContext) as Context
                    // Each page is drawn by MediaPage with the whole list, the page index and the
                    // click callback; the pager state is shared with the indicator below.
                    composer.invokeComposable { MediaPager(
                        medias.size, companion, pagerState, pageWidth, PaddingValues(horizontal = horizontalPadding.dp)
                    ) { page -> MediaPage(medias, page, onMediaClick) } }
                    composer.endReplaceGroup()
                }
            } else {
                // For an empty list this group is opened here and closed by the endReplaceGroup
                // that follows, the same call that closes the non-empty group in the other branch.
                composer.startReplaceGroup(-2045207069)
            }
            composer.endReplaceGroup()
            // The indicator appears only for two or more items, under a 5dp gap, centred
            // horizontally and tinted with the palette's content color.
            if (medias.size > 1) {
                composer.startReplaceGroup(-2033044374)
                composer.invokeComposable { Spacer(companion.height(5.dp)) }
                val alignment = Alignment.CenterHorizontally
                val indicatorColor = (composer.consume(PaletteLocals.LocalPaletteColors) as PaletteColors).content
                composer.invokeComposable { HorizontalPagerIndicator(
                    pagerState, Modifier.fillMaxWidth().wrapContentWidth(alignment), activeColor = indicatorColor
                ) }
                composer.endReplaceGroup()
                resultModifier = companion
            } else {
                resultModifier = companion
                composer.startReplaceGroup(-2045207069)
                composer.endReplaceGroup()
            }
            // The caption is the footer's html. Its modifiers start from the plain Modifier,
            // because the caller's modifier is already on the column.
            val caption = section.footer
            val captionText: String?
            if (caption != null) {
                captionText = caption.html
            } else {
                captionText = null
            }
            if (captionText == null) {
                composer.startReplaceGroup(-2032621287)
            } else {
                composer.startReplaceGroup(-2032621286)
                // The text view factory is keyed on the current content color and the update on
                // the caption text, so a color change builds a new view while a text change only
                // updates it.
                val contentColor = (composer.consume(LocalContentColor) as Color).value.toLong()
                composer.invokeComposable { Spacer(resultModifier.height(5.dp)) }
                val captionModifier = resultModifier.padding(horizontal = 15.dp)
                val colorChanged = composer.changed(contentColor)
                var factory = composer.rememberedValue()
                if (colorChanged || factory == empty) {
                    factory = captionTextFactory(contentColor)
                    composer.updateRememberedValue(factory)
                }
                val textViewFactory = factory as Function1<*, *>
                val textChanged = composer.changed(captionText)
                var update = composer.rememberedValue()
                if (textChanged || update == empty) {
                    update = captionTextUpdate(captionText)
                    composer.updateRememberedValue(update)
                }
                composer.invokeComposable { AndroidView(textViewFactory as (Context) -> View, captionModifier, update as (View) -> Unit) }
            }
            // Closes the caption group opened on either branch above; the next call closes the
            // group opened when medias was non-null.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    // The scope reruns with bit 0 set, so a state change inside the block forces a fresh pass
    // through all of its branches.
    composer.endRestartGroup()?.updateScope { c, _ -> SectionMediaBlock(modifier, section, isLarge, onMediaClick, c, changed or 1) }
}

/**
 * Shows text cut to lines lines with an ellipsis and, when number is non-null, that number on a
 * line below, aligned to the end. A lines value below 1 throws, but only when the body actually
 * runs.
 */
fun ExpandableText(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    number: Int?,
    lines: Int,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1404707480)
    // Skipping needs bit 0 clear and modifier, text, style and number all unchanged: 0x2493 keeps
    // the low bit of those four slots plus bit 0, and 9362 is that value without bit 0.
    if (((changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(text)) 32 else 16) or
                (if (composer.changedInstance(style)) 256 else 128) or (if (composer.changed(number)) 2048 else 1024)) and 0x2493) == 9362 &&
        composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        require(lines >= 1) { "lines $lines must be greater than or equal to 1" }
        // The inline ConstraintLayout expansion (its Measurer, scope, measure policy and semantics are the
        // library's own) runs as the public ConstraintLayout: the text, cut to its lines, then the number under it.
        composer.invokeComposable {
            ConstraintLayout(modifier) {
                val (body, count) = createRefs()
                Text(
                    text, Modifier.constrainAs(body) { top.linkTo(parent.top); start.linkTo(parent.start) },
                    style = style, maxLines = lines, overflow = TextOverflow.Ellipsis
                )
                if (number != null) {
                    Text("$number", Modifier.constrainAs(count) { top.linkTo(body.bottom); end.linkTo(parent.end) }, style = style)
                }
            }
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> ExpandableText(modifier, text, style, number, lines, c, changed or 1) }
}

/**
 * The "\A" delimiter matches only at the start of input, so the whole resource is read as one
 * token and appended. An empty resource returns false and leaves buffer untouched, and existing
 * buffer content is never cleared.
 */
fun readRawResource(buffer: StringBuilder, resources: Resources, @RawRes resourceId: Int): Boolean {
    val inputStream = resources.openRawResource(resourceId)
    val s = Scanner(inputStream, "UTF-8").useDelimiter("\\A")
    if (s.hasNext()) {
        val value = s.next()
        buffer.append(value)
        s.close()
        return true
    }
    // Closing the Scanner also closes the resource stream it wraps.
    s.close()
    return false
}

/**
 * The parser must sit on the start tag of a Folder or Document. Reading stops at the end tag with
 * the same name, so a nested folder is read by the recursive call up to its own end tag, and the
 * outer loop never sees that tag.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun readXMLFolder(parser: XmlPullParser): app.view.KmlFolder {
    val folderName = parser.name
    val properties = HashMap<String, String>()
    val styles = HashMap<String, com.google.maps.android.data.kml.KmlStyle>()
    val placemarks = HashMap<Any, Any?>()
    val folders = ArrayList<app.view.KmlFolder>()
    val styleMap = HashMap<String, String>()
    val groundOverlays = HashMap<Any, Any?>()

    if (parser.getAttributeValue(null, "id") != null) {
        parser.getAttributeValue(null, "id")
    }

    parser.next()
    var eventType = parser.eventType

    while (eventType != XmlPullParser.END_TAG || parser.name != folderName) {

        if (eventType == XmlPullParser.START_TAG) {
            // Elements on this list are passed whole to skipElement, so their children are not
            // read here.
            if (parser.name.matches("altitude|altitudeModeGroup|altitudeMode|begin|bottomFov|cookie|displayName|displayMode|end|expires|extrude|flyToView|gridOrigin|httpQuery|leftFov|linkDescription|linkName|linkSnippet|listItemType|maxSnippetLines|maxSessionLength|message|minAltitude|minFadeExtent|minLodPixels|minRefreshPeriod|maxAltitude|maxFadeExtent|maxLodPixels|maxHeight|maxWidth|near|overlayXY|range|refreshMode|refreshInterval|refreshVisibility|rightFov|roll|rotationXY|screenXY|shape|sourceHref|state|targetHref|tessellate|tileSize|topFov|viewBoundScale|viewFormat|viewRefreshMode|viewRefreshTime|when".toRegex())) {
                app.view.skipElement(parser)
            } else if (parser.name.matches("Folder|Document".toRegex())) {
                folders.add(readXMLFolder(parser))
            } else if (parser.name.matches("name|description|visibility|open|address|phoneNumber".toRegex())) {
                // Simple text elements are stored as properties under their tag name, and a
                // repeated tag keeps the last text.
                properties[parser.name] = parser.nextText()
            } else if (parser.name == "StyleMap") {
                styleMap.putAll(app.view.parseStyleMap(parser))
            } else if (parser.name == "Style") {
                // A Style without an id attribute is ignored. A styled entry whose computed id is
                // null is stored under "".
                if (parser.getAttributeValue(null, "id") != null) {
                    val style = app.view.parseInlineStyle(parser)
                    styles[app.view.kmlStyleId(style) ?: ""] = style
                }
            } else if (parser.name == "Placemark") {
                // Placemarks and ground overlays are stored as map keys with null values, so the
                // maps act as sets.
                placemarks[app.view.ViewMapUtils.parsePlacemark(parser)] = null
            } else if (parser.name == "ExtendedData") {
                // The loop starts on the ExtendedData start tag and runs to its end tag. Each Data
                // name is paired with the next value text and stored as a property, so a name such
                // as "name" can overwrite a plain property. A value with no Data name before it is
                // ignored.
                var dataEventType = parser.eventType
                var key: String? = null
                while (dataEventType != XmlPullParser.END_TAG || parser.name != "ExtendedData") {
                    if (dataEventType == XmlPullParser.START_TAG) {
                        if (parser.name == "Data") {
                            key = parser.getAttributeValue(null, "name")
                        } else if (parser.name == "value" && key != null) {
                            properties[key] = parser.nextText()
                            key = null
                        }
                    }
                    dataEventType = parser.next()
                }
            } else if (parser.name == "GroundOverlay") {
                groundOverlays[app.view.ViewMapUtils.parseGroundOverlay(parser)] = null
            }
        }
        eventType = parser.next()
    }

    return app.view.KmlFolder(properties, styles, placemarks, styleMap, folders, groundOverlays)
}

/**
 * Encodes the sorted key range [fromIndex, toIndex), from byte columnIndex on, as a node of 4-byte
 * ints. Keys must be sorted so that equal bytes at a column sit next to each other. A non-negative
 * int is a result taken from offsets, and a negative int is the negated int position of a child
 * node. parentOffset is where trieBytes starts, counted in ints.
 */
fun writeTrieNode(
    parentOffset: Long,
    trieBytes: okio.Buffer,
    columnIndex: Int,
    keys: ArrayList<okio.ByteString>,
    fromIndex: Int,
    toIndex: Int,
    offsets: ArrayList<Int>
) {
    require(fromIndex < toIndex)

    for (index in fromIndex until toIndex) {
        val key = keys[index]
        require(key.size >= columnIndex)
    }

    var selectFrom = fromIndex
    var from = keys[selectFrom]
    val to = keys[toIndex - 1]

    var prefixIndex: Int = -1

    // When the first key ends exactly at this column, its offset becomes the node's prefix result
    // and the key leaves the range; otherwise the prefix result is -1.
    if (columnIndex == from.size) {
        prefixIndex = offsets[selectFrom]
        selectFrom++
        from = keys[selectFrom]
    }

    if (from[columnIndex] != to[columnIndex]) {
        // the keys differ at this column: write a select node
        var selectionCount = 1
        for (i in selectFrom + 1 until toIndex) {
            if (keys[i - 1][columnIndex] != keys[i][columnIndex]) {
                selectionCount++
            }
        }

        // A select node is laid out as the count, the prefix result, the count bytes and then the
        // count child entries, so its children start 2 + 2·count ints after this node.
        val childNodesOffset = parentOffset + trieBytes.size / 4 +
                2 + selectionCount * 2

        trieBytes.writeInt(selectionCount)
        trieBytes.writeInt(prefixIndex)

        for (i in selectFrom until toIndex) {
            val selectByte = keys[i][columnIndex]
            if (i == selectFrom || selectByte != keys[i - 1][columnIndex]) {
                val u: Int = selectByte.toInt() and 255
                trieBytes.writeInt(u)
            }
        }

        val childBytes = okio.Buffer()
        var rangeStart = selectFrom
        while (rangeStart < toIndex) {
            val selectByte = keys[rangeStart][columnIndex]

            var rangeEnd: Int
            rangeEnd = rangeStart + 1
            while (rangeEnd < toIndex) {
                if (selectByte != keys[rangeEnd][columnIndex]) {
                    break
                }
                rangeEnd++
            }

            // A run of one key that ends right after this byte stores its result directly; any
            // other run stores a pointer to a child written into childBytes, whose position is
            // found from the child buffer's current size.
            if (rangeStart + 1 == rangeEnd && columnIndex + 1 == keys[rangeStart].size) {
                trieBytes.writeInt(offsets[rangeStart])
            } else {
                trieBytes.writeInt(
                    ((childNodesOffset + childBytes.size / 4).toInt()).times(
                        -1
                    )
                )
                writeTrieNode(
                    childNodesOffset,
                    childBytes,
                    columnIndex + 1,
                    keys,
                    rangeStart,
                    rangeEnd,
                    offsets
                )
            }

            rangeStart = rangeEnd
        }

        trieBytes.writeAll(childBytes)

        return
    }

    // all keys share a prefix from this column: write a scan node
    val expansionIndex = minOf(from.size, to.size)
    var i = columnIndex
    var prefixLength = 0

    while (i < expansionIndex && from[i] == to[i]) {
        prefixLength++
        i++
    }

    // A scan node is laid out as the negated prefix length, the prefix result, the prefix bytes
    // and one entry, so a child starts 3 + prefixLength ints after this node.
    val childNodeOffset = parentOffset + trieBytes.size / 4 +
            2 +
            prefixLength +
            1

    trieBytes.writeInt(prefixLength.times(-1))
    trieBytes.writeInt(prefixIndex)

    val prefixEnd = columnIndex + prefixLength
    for (column in columnIndex until prefixEnd) {
        val byte: Int = from[column].toInt() and 255
        trieBytes.writeInt(byte)
    }

    // A single remaining key must end right after the shared prefix, or the IllegalStateException
    // is thrown; its result is then written in place of a child pointer.
    if (selectFrom + 1 == toIndex) {
        if (prefixEnd != keys[selectFrom].size) {
            throw IllegalStateException("Check failed.")
        }
        trieBytes.writeInt(offsets[selectFrom])
        return
    }

    val childBytes = okio.Buffer()
    trieBytes.writeInt(
        ((childNodeOffset + childBytes.size / 4).toInt()).times(
            -1
        )
    )
    writeTrieNode(
        childNodeOffset,
        childBytes,
        prefixEnd,
        keys,
        selectFrom,
        toIndex,
        offsets
    )
    trieBytes.writeAll(childBytes)
}

/**
 * A null handler gives null instead of a proxy. The proxy is defined in this file's class loader
 * and implements only clazz, which Proxy requires to be an interface.
 */
fun createProxy(clazz: Class<*>, invocationHandler: InvocationHandler?): Any? {
    if (invocationHandler == null) {
        return null
    }
    return clazz.cast(
        Proxy.newProxyInstance(
            // class loader of this file
            object {}.javaClass.classLoader,
            arrayOf(clazz), invocationHandler
        )
    )
}

/**
 * Initializes the ad SDK at most once per process, passing the text before the first '/' of pubId;
 * for "abc/def" that is "abc".
 */
fun Context.initializeAds(pubId: String) {
    if (!SolteBexFactory.isInitialized()) {
        SolteBexFactory.initialize(this, extractFirstSegment(pubId))
    }
}

/**
 * Combines cached headers with the headers of a newer response
 */
fun okhttp3.Headers.overlayHeaders(live: okhttp3.Headers): okhttp3.Headers {
    // Builds the merged header list. Cached headers come first and are kept unless they are 1xx
    // Warnings, or unless the live response repeats an end-to-end header that is not a content
    // header. Live end-to-end headers, apart from Content-Length, Content-Encoding and
    // Content-Type, are then appended. Example: cached Content-Type and ETag "a" with live ETag
    // "b" gives the cached Content-Type and ETag "b".
    val builder = okhttp3.Headers.Builder()
    val cachedSize = size
    for (index in 0 until cachedSize) {
        val name = name(index)
        val value = value(index)
        // 1xx warnings are dropped
        if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
            ("Content-Length".equals(name, ignoreCase = true) ||
                    "Content-Encoding".equals(name, ignoreCase = true) ||
                    "Content-Type".equals(name, ignoreCase = true) ||
                    !isEndToEndHeader(name) ||
                    live[name] == null)
        ) {
            // addUnsafeNonAscii keeps values with non-ASCII characters that the checked add
            // methods would reject.
            builder.addUnsafeNonAscii(name, value)
        }
    }

    val liveSize = live.size
    for (index in 0 until liveSize) {
        val name = live.name(index)
        if (!"Content-Length".equals(name, ignoreCase = true) &&
            !"Content-Encoding".equals(name, ignoreCase = true) &&
            !"Content-Type".equals(name, ignoreCase = true) &&
            isEndToEndHeader(name)
        ) {
            // Hop-by-hop headers from the live response are never copied, while those from the
            // cache are kept by the first loop.
            builder.addUnsafeNonAscii(name, live.value(index))
        }
    }

    return builder.build()
}

suspend fun <R> androidx.room.RoomDatabase.runInTransaction(block: suspend () -> R): R {
    // Inside a running transaction on an open database, the block runs directly and joins that
    // transaction instead of opening a nested one.
    if (isOpen && inTransaction()) {
        return block()
    }
    // Room's own transaction (its transaction element, dispatcher and executor are internal).
    return withTransaction { block() }
}

/**
 * Each call builds a new, separate image loader from the given context.
 */
fun createBulletinRepository(context: Context): coil.ImageLoader {
    val builder = coil.ImageLoader.Builder(context)
    // The builder's defaults (memory and disk caches made lazily, no extra components) make the loader.
    return builder.build()
}

/**
 * Printable ASCII from 32 to 126 is copied as-is, except the quotes and the backslash, which are
 * escaped. The ten named control bytes get letter escapes and every other byte gets a three-digit
 * octal escape.
 */
fun escapeBytes(bytes: androidx.datastore.preferences.protobuf.ByteString): String {
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        val b = bytes.byteAt(i)
        when (b.toInt()) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Byte is signed, so bytes 128 to 255 arrive as negative values and fall to the
                // octal branch; for example 0xFF becomes "\377" because the shifts read the low 8
                // bits of the Int.
                if (b >= 32 && b <= 126) {
                    builder.append(b.toInt().toChar())
                } else {
                    // octal escape
                    builder.append('\\')
                    // Digits are built by adding '0' (48) to each 3-bit group; byte 127 gives 1, 7
                    // and 7, so the output is "\177".
                    builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                    builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                    builder.append(((b.toInt() and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

@Throws(IOException::class)
fun parseProtocol(protocol: String): okhttp3.Protocol {
    // Names must match exactly and are case-sensitive: "HTTP/1.1" is rejected with an IOException
    // like any other unknown name.
    if (protocol == "http/1.0") {
        return okhttp3.Protocol.HTTP_1_0
    }
    if (protocol == "http/1.1") {
        return okhttp3.Protocol.HTTP_1_1
    }
    if (protocol == "h2_prior_knowledge") {
        return okhttp3.Protocol.H2_PRIOR_KNOWLEDGE
    }
    if (protocol == "h2") {
        return okhttp3.Protocol.HTTP_2
    }
    if (protocol == "spdy/3.1") {
        return okhttp3.Protocol.SPDY_3
    }
    if (protocol != "quic") {
        throw IOException("Unexpected protocol: $protocol")
    }
    return okhttp3.Protocol.QUIC
}

/**
 * Returns the text before the first '/', after skipping one leading '/'. For example "abc/def" and
 * "/abc/def" both give "abc", while "abc", "/abc", "/" and "" give "".
 */
fun extractFirstSegment(path: String): String {
    val firstPath: String

    if (path.isNotEmpty() && path.indexOf('/') == 0) {
        if (path.length > 1) {
            val nextPath: String = path.substring(1)

            return if (nextPath.indexOf('/') == -1) {
                firstPath = ""
                firstPath
            } else {
                nextPath.substring(0, nextPath.indexOf('/'))
            }
        } else {
            firstPath = ""
            return firstPath
        }
    } else {

        return if (path.indexOf('/') == -1) {
            firstPath = ""
            firstPath
        } else {
            path.substring(0, path.indexOf('/'))
        }

    }
}

/**
 * Parses a decimal Int, with an optional sign. Null or empty input returns DEFAULT_VALUE silently,
 * while non-numeric or out-of-range text, such as "2147483648", logs the error and returns
 * DEFAULT_VALUE.
 */
fun AdLogger(p0: String?): Int {
    if (!p0.isNullOrEmpty()) {
        try {
            return Integer.parseInt(p0)
        } catch (e: NumberFormatException) {
            android.util.Log.e("OPENSDK", "Exception while parsing integer value from string: $p0 - ${e.message}", e)
            return DEFAULT_VALUE
        }
    }
    return DEFAULT_VALUE
}

fun List<Forecast>.groupMaxByDay(groupify: StringMatcherHelper): HashMap<String, MutableList<Forecast>> = groupByDay(groupify, true)

fun List<Forecast>.groupMinByDay(groupify: StringMatcherHelper): HashMap<String, MutableList<Forecast>> = groupByDay(groupify, false)

/**
 * Keys each forecast by its date as yyyy-MM-dd in the default locale and time zone, and for each
 * day keeps only the entries with the largest (max) or smallest value from groupify. Ties are kept
 * in input order. Example with max: values 3, 5, 5, 2 on one day leave the two 5s.
 */
private fun List<Forecast>.groupByDay(groupify: StringMatcherHelper, max: Boolean): HashMap<String, MutableList<Forecast>> {
    val res = HashMap<String, MutableList<Forecast>>()
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    for (e in this) {
        val date = format.format(e.getDate())
        val list = res[date]
        if (list == null) {
            val l = ArrayList<Forecast>()
            l.add(e)
            res[date] = l
        } else {
            val groupifiedComponentE = groupify.valueFor(e)
            val groupifiedComponent = groupify.valueFor(list[0])
            // The list's first element stands for the day's current extreme, since every element
            // in the list shares its value.
            if (groupifiedComponent == groupifiedComponentE) {
                list.add(e)
            } else if (if (max) (groupifiedComponent < groupifiedComponentE) else (groupifiedComponent > groupifiedComponentE)) {
                // A new extreme clears the day's list and starts over with this entry; entries
                // worse than the current extreme are dropped.
                list.clear()
                list.add(e)
            }
        }
    }
    return res
}

fun com.soltebex.sdk.perf.rewardedvideo.a_2.packDragPosition(): Long {
    // The receiver's b must be a DragEvent; any other value throws ClassCastException.
    val dragEvent = (this.b as DragEvent);

    val x = dragEvent.x
    val y = dragEvent.y

    // x's raw float bits go in the high 32 bits and y's in the low 32. Unpack with
    // Float.fromBits((v shr 32).toInt()) and Float.fromBits(v.toInt()).
    val xBits = x.toRawBits().toLong() shl 32
    // The mask stops sign extension: y = -1f has raw bits 0xBF800000, which as a Long would fill
    // the high half with ones and overwrite x.
    val yBits = y.toRawBits().toLong() and 0xFFFFFFFFL

    return xBits or yBits
}

/**
 * Builds the keyword string as customTargeting and keywords joined by ';'. "a=1" and "k" give
 * "a=1;k", keywords alone give ";k", customTargeting alone gives "a=1", and neither gives "".
 */
fun MediationAdConfiguration.buildAdPreference(): MNGPreference {
    val adRequest = MNGPreference()
    val extras = mediationExtras

    var targeting = ""
    if (extras.getString("customTargeting") != null) {
        targeting = "" + extras.getString("customTargeting")
    }

    adRequest.setKeyword(
        if (extras.getString("keywords") != null) "$targeting;${extras.getString("keywords")}" else targeting
    )

    return adRequest
}

/** A button's row content as the function type its call needs (an erased cast: `as Function3` fails on a composable lambda). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.rowContent(): T = this as T
