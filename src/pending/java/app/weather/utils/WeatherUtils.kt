package app.weather.utils

import androidx.compose.runtime.Composer

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.UserManager
import android.view.DragEvent
import android.view.View
import androidx.annotation.RawRes
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.zenvitix.marine.androidapp.data.model.bulletin.Forecast
import com.zenvitix.marine.androidapp.data.network.mappers.SectionUiModel
import com.eldetra.component.bulletin.R
import com.soltebex.SolteBexFactory
import com.soltebex.util.MNGPreference
import components.SectionComponents
import design.DesignLocals
import forecast.StringMatcherHelper
import palette.Palette
import palette.PaletteLocals
import theme.AppTheme
import weather.AngularValue
import weather.Direction
import weather.Feet
import weather.FeetUnits
import weather.HectoPascal
import weather.Height
import weather.Hours
import weather.KilometersPerHour
import weather.Knots
import weather.MetersPerSecond
import weather.MetricUnits
import weather.MilesPerHour
import weather.Millimeters
import weather.RiskValue
import weather.Temperature2
import weather.Tendency
import weather.VisibilityData
import weather.VisibilityValue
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
var instance: o2.f_2? = null

/**
 * @param pattenName Name of pattern to check if feature is enabled or not
 */
fun isFeatureEnabled(pattenName: String): Boolean {
    // reading the registry makes sure that every feature has been registered
    val registry = ea.m_2.a

    // When several features share the name, one with a() or b() true is enough.
    return Collections.unmodifiableSet(ea.c_2.c).filter { feature -> (feature as ea.c_2).a == pattenName }
        .let {
            // An unregistered name throws rather than returning false.
            if (it.isEmpty()) {
                throw RuntimeException("Unknown feature $pattenName")
            }
            it
        }
        .any { feature ->
            (feature as ea.c_2).a() || feature.b()
        }
}

const val DEFAULT_VALUE = 0

fun Context.readAssetText(filename: String): String {
    // assets.open runs before the try, so a missing file throws. Read errors inside the try are
    // printed, and the text read so far is returned.
    var stream = assets.open(filename)
    val builder = StringBuilder()
    try {
        val bufferedReader = BufferedReader(InputStreamReader(stream, "UTF-8"))
        var str: String?
        while (bufferedReader.readLine().also { str = it } != null) {
            // readLine drops line terminators, so every line, including the last, ends in a single
            // '\n': "a\r\nb" becomes "a\nb\n".
            builder.append(str + "\n")
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        stream.close()
    }
    return builder.toString()
}

/**
 * Maps a single-bit flag 1..512 to its bit position 0..9, so 64 gives 6. Combined flags such as 3,
 * and 0, throw.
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
    // Comparison is case-insensitive. A null key matches none of the names and counts as
    // end-to-end.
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
    val type = Character.getType(cp)
    // The category constants are Bytes while getType returns Int, hence toInt(). Symbols such as
    // '$' or '+' fall outside these seven categories.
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
        val xlarge = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE
        val large = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE
        // Only LARGE and XLARGE count; SMALL, NORMAL and UNDEFINED give false.
        return xlarge || large
    }

/**
 * Check if the user of this device is unlocked.
 *
 * @param context
 * @return true if the user is unlocked, false otherwise
 */
fun isUserUnlocked(context: Context): Boolean {
    // UserManager.isUserUnlocked needs API 24.
    return context.getSystemService(UserManager::class.java).isUserUnlocked
}

fun rememberIndexedState(initial: Int, composer: Composer, defaults: Int): ke.p_2 {
    var initialIndex = initial
    composer.Y(1352421093)
    // Bit 0 of defaults discards initial and starts at index 0.
    if ((defaults and 1) != 0) {
        initialIndex = 0
    }
    val inputs = arrayOf<Any>()
    val saver = ke.p_2.h
    composer.Y(1157296644)
    val indexChanged = composer.f(initialIndex)
    var factory = composer.L()
    // A new factory is stored when the check on initialIndex is true or the slot still holds
    // m1.l.a.
    if (indexChanged || factory == m1.l.a) {
        factory = ke.q_2(initialIndex)
        composer.i0(factory)
    }
    composer.p(false)
    val state = y1.j_2.e(inputs, saver, factory as Function0<*>, composer, 72, 4) as ke.p_2
    composer.p(false)
    return state
}

/**
 * Parses this string as an unsigned [UInt] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
fun String.parseIntOrNull(): UInt? {
    val length = this.length
    if (length == 0) return null

    val start: Int
    val firstChar = this[0]
    // A first character below '0' must be a '+' followed by at least one more character; '-' or a
    // lone '+' gives null.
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
        // Character.digit also accepts non-ASCII decimal digits.
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // 119304647 is UInt.MAX_VALUE / 36. The first time result crosses it, the limit switches
        // to the exact radix-10 limit 429496729; crossing that as well means result * 10 would
        // overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = beforeAdding + digit.toUInt()
        // The addition can still wrap. For "4294967296", 429496729 * 10 + 6 wraps to 0, which is
        // below 4294967290, so the result is null, while "4294967295" parses.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Parses this string as an unsigned [ULong] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
fun String.parseLongOrNull(): ULong? {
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
        // 512409557603043100 is ULong.MAX_VALUE / 36; the refined limit is 1844674407370955161.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * radix
        result = beforeAdding + digit.toUInt()
        // Catches a wrap on the last digit, as in parseIntOrNull: "18446744073709551616" gives
        // null.
        if (result < beforeAdding) return null
    }
    return result
}

fun towerProtinaSettings(
    bookmarkFrequency: Int
): q3.c0_2 {
    val s1 = q3.s();
    return q3.c0_2(bookmarkFrequency, q3.t_2.f, s1);
}

fun validatePositiveSpan(span: Int): Long {
    if (span <= 0) {
        f0.a_2.a("The span value should be higher than 0")
    }
    return span.toLong()
}

fun EmbedView(modifier: b2.t_2, url: String, onViewCreated: Function1<*, *>, composer: Composer, changed: Int) {
    composer.Z(-1773035294)
    // Each parameter sets one bit of a pair: modifier 4 or 2, url 32 or 16, onViewCreated 256 or
    // 128.
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(url)) 32 else 16) or
            (if (composer.h(onViewCreated)) 256 else 128)
    // 0x93 keeps bit 0 and the low bit of each pair. A value of 146 means bits 1, 4 and 7 are set
    // and bit 0 is clear.
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        val urlBits = dirty and 0x70
        // The view factory depends on url and onViewCreated, while the update depends only on url.
        val factoryInvalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if (urlBits == 32) 1 else 0)
        var factory = composer.L()
        val empty = m1.l.a
        if (factoryInvalid != 0 || factory == empty) {
            factory = j1.n0_2(23, url, onViewCreated)
            composer.i0(factory)
        }
        val viewFactory = factory as Function1<*, *>
        val updateInvalid = if (urlBits == 32) 1 else 0
        var update = composer.L()
        if (updateInvalid != 0 || update == empty) {
            update = a0.m1_2(url, 15)
            composer.i0(update)
        }
        g4.l.b(viewFactory, modifier, update as Function1<*, *>, composer, dirty shl 3 and 0x70, 0)
    } else {
        composer.skipToGroupEnd()
    }
    composer.r()?.d = al.p0_2(modifier, url, onViewCreated, changed, 21)
}

fun BorderedButton(changed: Int, modifier: b2.t_2, onClick: () -> Unit, composer: Composer, content: u1.m_2) {
    composer.Z(-2092884416)
    // Each parameter's bits are computed only when its slot in changed is empty (masks 6, 0x30 and
    // 0x180).
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val shape = n0.e_2.a(5)
        val defaultColors = h1.v_2.d(composer)
        composer.X(-1816442436)
        val themeLocal = DesignLocals.theme
        val theme = composer.j(themeLocal) as AppTheme
        composer.p(false)
        val colors = h1.u_2.b(defaultColors, 0L, theme.colors().accent(), 13)
        composer.X(-1816442436)
        val borderTheme = composer.j(themeLocal) as AppTheme
        composer.p(false)
        h1.y3_2.j(
            onClick, modifier, false, shape, colors, a0.w_2.a(borderTheme.colors().accent(), 1.0f), null,
            u1.n_2.c(464008498, aq.t_2(content, 0), composer), composer,
            dirty and 0xe or 0x30000000 or (dirty and 0x70), 420
        )
    }
    composer.r()?.d = al.a1_2(onClick, modifier, content, changed)
}

fun regularPolygon(vertexCount: Int, radius: Float, rounding: k6.b_2, perVertexRounding: List<k6.b_2?>?): k6.m_2 {
    // vertexCount must be at least 3, or polygonFromVertices throws; each vertex takes two floats.
    val vertices = FloatArray(vertexCount * 2)
    var arrayIndex = 0
    for (i in 0 until vertexCount) {
        val vertex = uu.x_2.Q(k6.n_2.e(radius, k6.n_2.b / vertexCount * 2 * i), v.i_2.a(0.0f, 0.0f))
        vertices[arrayIndex++] = uu.x_2.I(vertex)
        vertices[arrayIndex++] = uu.x_2.J(vertex)
    }
    // An explicit center of (0, 0) skips computing the center from the vertices.
    return polygonFromVertices(vertices, rounding, perVertexRounding, 0.0f, 0.0f)
}

fun polygonFromVertices(
    vertices: FloatArray,
    rounding: k6.b_2,
    perVertexRounding: List<k6.b_2?>?,
    centerX: Float,
    centerY: Float
): k6.m_2 {
    // Vertices are packed as x0, y0, x1, y1, ...; at least 6 floats are needed to make 3 vertices.
    if (vertices.size < 6) {
        throw IllegalArgumentException("Polygons must have at least 3 vertices")
    }
    if (vertices.size % 2 == 1) {
        throw IllegalArgumentException("The vertices array should have even size")
    }
    // When perVertexRounding is given it needs one entry per vertex; a null entry falls back to
    // rounding.
    if (perVertexRounding != null && perVertexRounding.size * 2 != vertices.size) {
        throw IllegalArgumentException(
            "perVertexRounding list should be either null or the same size as the number of vertices (vertices.size / 2)"
        )
    }
    val corners = ArrayList<List<k6.c_2>>()
    val n = vertices.size / 2
    val roundedCorners = ArrayList<k6.l>()
    for (i in 0 until n) {
        val vertexRounding = perVertexRounding?.get(i) ?: rounding
        // Neighbours wrap around. With n = 4, vertex 0 has previous vertex 3 (index 6) and next
        // vertex 1 (index 2).
        val prevIndex = (i + n - 1) % n * 2
        val nextIndex = (i + 1) % n * 2
        val previous = v.i_2.a(vertices[prevIndex], vertices[prevIndex + 1])
        val currentIndex = i * 2
        val current = v.i_2.a(vertices[currentIndex], vertices[currentIndex + 1])
        val next = v.i_2.a(vertices[nextIndex], vertices[nextIndex + 1])
        roundedCorners.add(k6.l(previous, current, next, vertexRounding))
    }

    // how much of the expected cuts fit on each side
    val cutAdjusts = (0 until n).map { ix ->
        val nextIx = (ix + 1) % n
        val expectedRoundCut = roundedCorners[ix].h + roundedCorners[nextIx].h
        val expectedCut = roundedCorners[nextIx].c() + roundedCorners[ix].c()
        val vtxIndex = ix * 2
        val x = vertices[vtxIndex]
        val y = vertices[vtxIndex + 1]
        val nextVtxIndex = nextIx * 2
        val nextX = vertices[nextVtxIndex]
        val nextY = vertices[nextVtxIndex + 1]
        val dx = x - nextX
        val dy = y - nextY
        val sideSize = sqrt(dy * dy + dx * dx)
        // Each side is shared by two corners. If their round cuts alone exceed the side, both are
        // scaled down and smoothing is dropped: round cuts 4 + 8 on a side of 10 give (0.833, 0).
        // If only the smoothing overflows, it is scaled in between: round 6, full 14 and side 10
        // give (1, 0.5).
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
            // delta 0 picks the side ending at vertex i and delta 1 the side starting at it, so
            // each corner is limited by both of its sides.
            val (roundCutRatio, cutRatio) = cutAdjusts[(i + n - 1 + delta) % n]
            val roundCut = roundedCorners[i].h * roundCutRatio
            val cut = i6.a_2.b(roundedCorners[i].c(), roundedCorners[i].h, cutRatio, roundCut)
            val newCount = allowedCutCount + 1
            if (allowedCuts.size < newCount) {
                allowedCuts = allowedCuts.copyOf(max(newCount, allowedCuts.size * 3 / 2))
            }
            allowedCuts[allowedCutCount] = cut
            allowedCutCount = newCount
        }
        val corner = roundedCorners[i]
        if (allowedCutCount <= 0) {
            w.a_2.d("Index must be between 0 and size")
        }
        val allowedCut0 = allowedCuts[0]
        if (1 >= allowedCutCount) {
            w.a_2.d("Index must be between 0 and size")
        }
        val allowedCut1 = allowedCuts[1]
        val d2 = corner.e
        val d1 = corner.d
        val cornerRadius = corner.f
        val point = corner.b
        // The smaller allowance of the two sides caps the round cut, so the arc fits on both
        // sides.
        val allowedCut = min(allowedCut0, allowedCut1)
        val expectedRoundCut = corner.h
        val cubics: List<k6.c_2>
        // Cuts or a radius under 0.0001 count as zero and leave the corner sharp. This also keeps
        // the division by expectedRoundCut below away from near-zero values.
        if (!(expectedRoundCut < 0.0001f) && !(allowedCut < 0.0001f) && !(cornerRadius < 0.0001f)) {
            val actualRoundCut = min(allowedCut, expectedRoundCut)
            val actualSmoothing0 = corner.a(allowedCut0)
            val actualSmoothing1 = corner.a(allowedCut1)
            // The radius shrinks in the same ratio as the round cut: radius 10 with a round cut
            // reduced from 4 to 2 gives 5.
            val actualR = cornerRadius * actualRoundCut / expectedRoundCut
            val centerDistance = sqrt(actualRoundCut * actualRoundCut + actualR * actualR)
            corner.i = uu.x_2.Q(point, uu.x_2.a0(uu.x_2.z(uu.x_2.u(uu.x_2.Q(d1, d2), 2.0f)), centerDistance))
            val circleIntersection0 = uu.x_2.Q(point, uu.x_2.a0(d1, actualRoundCut))
            val circleIntersection2 = uu.x_2.Q(point, uu.x_2.a0(d2, actualRoundCut))
            val flanking0 = k6.l.b(
                actualRoundCut, actualSmoothing0, corner.b, corner.a,
                circleIntersection0, circleIntersection2, corner.i, actualR
            )
            val flanking2 = k6.l.b(
                actualRoundCut, actualSmoothing1, corner.b, corner.c,
                circleIntersection2, circleIntersection0, corner.i, actualR
            )
            val flanking2Points = flanking2.a
            // The second flank is rebuilt with its control points in reverse order, so the corner
            // runs flank, arc, flank in one direction.
            val reversedFlanking2 = lv.l.d(
                flanking2.a(), flanking2.b(), flanking2Points[4], flanking2Points[5],
                flanking2Points[2], flanking2Points[3], flanking2Points[0], flanking2Points[1]
            )
            val circleCenterX = uu.x_2.I(corner.i)
            val circleCenterY = uu.x_2.J(corner.i)
            val x0 = flanking0.a()
            val y0 = flanking0.b()
            val reversedPoints = reversedFlanking2.a
            val x1 = reversedPoints[0]
            val y1 = reversedPoints[1]
            val dx0 = x0 - circleCenterX
            val dy0 = y0 - circleCenterY
            val direction0 = k6.n_2.b(dx0, dy0)
            val dx1 = x1 - circleCenterX
            val dy1 = y1 - circleCenterY
            val direction1 = k6.n_2.b(dx1, dy1)
            val rotated0 = v.i_2.a(-uu.x_2.J(direction0), uu.x_2.I(direction0))
            val rotated1 = v.i_2.a(-uu.x_2.J(direction1), uu.x_2.I(direction1))
            val partial = uu.x_2.I(rotated0) * dx1
            val clockwise = uu.x_2.J(rotated0) * dy1 + partial >= 0.0f
            val dotProduct = uu.x_2.v(direction0, direction1)
            val arc: k6.c_2
            // With a dot product above 0.999 the divisor 1 - dot below is close to zero. A
            // straight cubic with control points at 1/3 and 2/3 is used instead.
            if (dotProduct > 0.999f) {
                arc = lv.l.d(
                    x0, y0, k6.n_2.c(x0, x1, 0.33333334f), k6.n_2.c(y0, y1, 0.33333334f),
                    k6.n_2.c(x0, x1, 0.6666667f), k6.n_2.c(y0, y1, 0.6666667f), x1, y1
                )
            } else {
                val controlLength = sqrt(dy0 * dy0 + dx0 * dx0) * 4.0f / 3.0f
                val one = 1f
                val oneMinusDot = one - dotProduct
                // Control distance of a cubic approximating the circular arc between the two
                // points; its sign follows the turning direction computed above.
                val k = (sqrt(2 * oneMinusDot) - sqrt(one - dotProduct * dotProduct)) * controlLength / oneMinusDot *
                        (if (clockwise) 1.0f else -1.0f)
                arc = lv.l.d(
                    x0, y0, uu.x_2.I(rotated0) * k + x0, uu.x_2.J(rotated0) * k + y0,
                    x1 - uu.x_2.I(rotated1) * k, y1 - uu.x_2.J(rotated1) * k, x1, y1
                )
            }
            cubics = listOf(flanking0, arc, reversedFlanking2)
        } else {
            // the corner stays sharp
            corner.i = point
            // A sharp corner becomes a zero-length cubic at the vertex, so every corner still
            // contributes a list of curves.
            val x = uu.x_2.I(point)
            val y = uu.x_2.J(point)
            val endX = uu.x_2.I(point)
            val endY = uu.x_2.J(point)
            cubics = listOf(
                lv.l.d(
                    x, y, k6.n_2.c(x, endX, 0.33333334f), k6.n_2.c(y, endY, 0.33333334f),
                    k6.n_2.c(x, endX, 0.6666667f), k6.n_2.c(y, endY, 0.6666667f), endX, endY
                )
            )
        }
        corners.add(cubics)
    }

    val features = ArrayList<Any>()
    for (i in 0 until n) {
        val prevVtxIndex = (i + n - 1) % n
        val nextVtxIndex = (i + 1) % n
        val currentIndex = i * 2
        val currVertex = v.i_2.a(vertices[currentIndex], vertices[currentIndex + 1])
        val prevIndex = prevVtxIndex * 2
        val prevVertex = v.i_2.a(vertices[prevIndex], vertices[prevIndex + 1])
        val nextIndex = nextVtxIndex * 2
        val nextVertex = v.i_2.a(vertices[nextIndex], vertices[nextIndex + 1])
        val toCurrent = uu.x_2.N(currVertex, prevVertex)
        val toNext = uu.x_2.N(nextVertex, currVertex)
        val toCurrentX = uu.x_2.I(toCurrent)
        val crossPart = uu.x_2.J(toNext) * toCurrentX
        val toCurrentY = uu.x_2.J(toCurrent)
        // The sign of the cross product of the incoming and outgoing edges marks convexity. The
        // square (0,0), (1,0), (1,1), (0,1) turns the same way at every vertex, so all four
        // corners get the same flag.
        val convex = crossPart - uu.x_2.I(toNext) * toCurrentY > 0.0f
        features.add(k6.e_2(corners[i], currVertex, roundedCorners[i].i, convex))
        val startX = corners[i].last().a()
        val startY = corners[i].last().b()
        // Each edge runs from the last point of this corner to the first point of the next, so
        // features alternate corner, edge, corner, edge.
        val endX = corners[nextVtxIndex].first().a[0]
        val endY = corners[nextVtxIndex].first().a[1]
        val edge = listOf(
            lv.l.d(
                startX, startY, k6.n_2.c(startX, endX, 0.33333334f), k6.n_2.c(startY, endY, 0.33333334f),
                k6.n_2.c(startX, endX, 0.6666667f), k6.n_2.c(startY, endY, 0.6666667f), endX, endY
            )
        )
        features.add(k6.f_2(edge))
    }

    val center: Long
    // Float.MIN_VALUE in either coordinate means no center was given, so one is computed from the
    // vertices.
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
        center = v.i_2.a(sumX / vertices.size / two, sumY / vertices.size / two)
    } else {
        center = v.i_2.a(centerX, centerY)
    }
    // The center is packed with x in the high 32 bits and y in the low 32 bits of the Long.
    val resultCenterX = java.lang.Float.intBitsToFloat((center shr 32).toInt())
    val resultCenterY = java.lang.Float.intBitsToFloat((center and 0xffffffffL).toInt())
    return k6.m_2(features, resultCenterX, resultCenterY)
}

fun SectionMediaBlock(
    modifier: b2.t_2,
    section: SectionUiModel,
    isLarge: Boolean,
    onMediaClick: Function2<*, *, *>,
    composer: Composer,
    changed: Int
) {
    composer.Z(-1106886918)
    // The modifier slot is set to 6 without checking modifier.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed selects which of the two checks is used for section.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(section) else composer.h(section)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isLarge)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onMediaClick)) 2048 else 1024)
    }
    val resultModifier: b2.t_2
    // 0x493 against 1170 tests bit 0 and bits 1, 4, 7 and 10, one per parameter slot.
    if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val pagerState = rememberIndexedState(0, composer, 1)
        // In both sizes the horizontal padding is half the page width: 184 / 92 and 30 / 15.
        val pageWidth: Float = if (isLarge) 184f else 30f
        val horizontalPadding: Float = if (isLarge) 92f else 15f
        val localContext = AndroidCompositionLocals_androidKt.b
        val widthPixels = (composer.j(localContext) as Context).resources.displayMetrics.widthPixels
        val inputs = arrayOf<Any>()
        var viewFactory = composer.L()
        val empty = m1.l.a
        if (viewFactory == empty) {
            viewFactory = kotlinx.serialization.json.a_2(17)
            composer.i0(viewFactory)
        }
        // holds the view shown in full screen, if any
        val fullscreenView = y1.j_2.c(inputs, viewFactory as Function0<*>, composer, 48) as m1.w0_2
        val measurePolicy = g0.u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val companion = b2.q_2.a
        val materialized = b2.a_2.c(companion, composer)
        val constructor = b3.g_2.b
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        m1.h_2.r(measurePolicy, b3.g_2.g, composer)
        m1.h_2.r(localMap, b3.g_2.f, composer)
        val setCompositeKeyHash = b3.g_2.j
        if (composer.S || composer.L() != compositeKeyHash) {
            a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        m1.h_2.r(materialized, b3.g_2.d, composer)
        SectionComponents.SectionTitle(null, section.title, composer, 0)
        val medias = section.medias
        if (medias == null) {
            composer.X(-309088632)
            composer.p(false)
            resultModifier = companion
        } else {
            composer.X(-309088631)
            if (!medias.isEmpty()) {
                composer.X(626954686)
                // A single EMBED media is shown inline rather than in a pager. Any other non-empty
                // list, including a single non-embed media, goes to MediaPager.
                if (medias.size == 1 && medias.first().type == "EMBED") {
                    composer.X(-2039311892)
                    val embedContent = medias.first().getEmbedContent()
                    // An EMBED media without embed content shows nothing in the media area.
                    if (embedContent == null) {
                        composer.X(-2039235571)
                        composer.p(false)
                    } else {
                        composer.X(-2039235570)
                        val view = fullscreenView.value as View?
                        val shownFullscreen: Unit?
                        if (view == null) {
                            composer.X(-1438444009)
                            composer.p(false)
                            shownFullscreen = null
                        } else {
                            composer.X(-1438444008)
                            val stateChanged = composer.f(fullscreenView)
                            var onDismiss = composer.L()
                            if (stateChanged || onDismiss == empty) {
                                onDismiss = al.k1_2(fullscreenView, 21)
                                composer.i0(onDismiss)
                            }
                            lv.l.e(
                                onDismiss as Function0<*>, h4.u_2(36, true, false, false),
                                u1.n_2.c(181238321, c0.o2_2(view, 27), composer), composer, 432, 0
                            )
                            composer.p(false)
                            shownFullscreen = Unit
                        }
                        // While fullscreenView holds a view, the inline EmbedView is left out.
                        if (shownFullscreen == null) {
                            composer.X(1754736275)
                            val embedModifier = g0.c_2.A(g0.c_2.i(companion, 1.7777778f), horizontalPadding, 0.0f, 2)
                            val stateChanged = composer.f(fullscreenView)
                            var onViewCreated = composer.L()
                            if (stateChanged || onViewCreated == empty) {
                                onViewCreated = ap.h_2(fullscreenView, 29)
                                composer.i0(onViewCreated)
                            }
                            EmbedView(embedModifier, embedContent, onViewCreated as Function1<*, *>, composer, 0)
                            composer.p(false)
                        } else {
                            composer.X(1754713862)
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                } else {
                    composer.X(-2037988502)
                    val context = composer.j(localContext) as Context
                    SectionComponents.MediaPager(
                        medias.size, companion, pagerState, pageWidth, g0.c_2.d(horizontalPadding, 0.0f, 2),
                        null, null, false,
                        u1.n_2.c(-44324485, os.h_2(medias, onMediaClick, context, widthPixels), composer), composer,
                        dirty shl 3 and 0x70, 968
                    )
                    composer.p(false)
                }
            } else {
                composer.X(-2045207069)
            }
            composer.p(false)
            // The page indicator appears only with more than one media; an empty list gets neither
            // pager nor indicator.
            if (medias.size > 1) {
                composer.X(-2033044374)
                g0.c_2.g(g0.e2_2.e(companion, 5), composer)
                val alignment = b2.d_2.E
                uu.x_2.b(
                    pagerState, g0.u0_2(alignment), 0, null, (composer.j(PaletteLocals.colors) as Palette).indicator(),
                    0L, 10, 0.0f, 0.0f, null, composer, 1572864
                )
                composer.p(false)
                resultModifier = companion
            } else {
                resultModifier = companion
                composer.X(-2045207069)
                composer.p(false)
            }
            val caption = section.caption
            val captionText: String?
            if (caption != null) {
                captionText = caption.text
            } else {
                captionText = null
            }
            if (captionText == null) {
                composer.X(-2032621287)
            } else {
                composer.X(-2032621286)
                val contentColor = (composer.j(h1.u0_2.a) as i2.v_2).a
                g0.c_2.g(g0.e2_2.e(resultModifier, 5), composer)
                val captionModifier = g0.c_2.A(resultModifier, 15f, 0.0f, 2)
                val colorChanged = composer.e(contentColor)
                var factory = composer.L()
                if (colorChanged || factory == empty) {
                    factory = al.e1(contentColor, 9)
                    composer.i0(factory)
                }
                val textViewFactory = factory as Function1<*, *>
                val textChanged = composer.f(captionText)
                var update = composer.L()
                if (textChanged || update == empty) {
                    update = a0.m1_2(captionText, 14)
                    composer.i0(update)
                }
                g4.l.b(textViewFactory, captionModifier, update as Function1<*, *>, composer, 0, 0)
            }
            composer.p(false)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    composer.r()?.d = bq.o_2(resultModifier, section, isLarge, onMediaClick, changed, 4)
}

fun ExpandableText(
    modifier: b2.t_2,
    text: String,
    style: cb.l,
    number: Int?,
    lines: Int,
    composer: Composer,
    changed: Int
) {
    composer.Z(-1404707480)
    // Bit pairs are modifier 4/2, text 32/16, style 256/128 and number 2048/1024. 0x2493 against
    // 9362 also tests bit 13, which can only come from changed because lines has no pair.
    if (((changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(text)) 32 else 16) or
                (if (composer.h(style)) 256 else 128) or (if (composer.f(number)) 2048 else 1024)) and 0x2493) == 9362 &&
        composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        // Checked only when the body runs; a skipped pass does not validate lines.
        require(lines >= 1) { "lines $lines must be greater than or equal to 1" }
        composer.X(-1003410150)
        composer.X(212064437)
        composer.p(false)
        val density = composer.j(c3.t1_2.h) as d4.c_2
        val empty = m1.l.a
        var measurerValue = composer.L()
        // The measurer, scope, flag, references and remeasure state are each created once and then
        // reused from their slots.
        if (measurerValue == empty) {
            measurerValue = j4.s(density)
            composer.i0(measurerValue)
        }
        val measurer = measurerValue as j4.s
        var scopeValue = composer.L()
        if (scopeValue == empty) {
            scopeValue = j4.i_2()
            composer.i0(scopeValue)
        }
        val scope = scopeValue as j4.i_2
        var flagValue = composer.L()
        if (flagValue == empty) {
            flagValue = androidx.compose.runtime.d_2.k(false)
            composer.i0(flagValue)
        }
        val flag = flagValue as m1.w0_2
        var referencesValue = composer.L()
        if (referencesValue == empty) {
            referencesValue = j4.k_2(scope)
            composer.i0(referencesValue)
        }
        val references = referencesValue as j4.k_2
        var remeasureValue = composer.L()
        if (remeasureValue == empty) {
            remeasureValue = androidx.compose.runtime.d_2.j(Unit, m1.e_2.d)
            composer.i0(remeasureValue)
        }
        val remeasureRequester = remeasureValue as m1.w0_2
        val policyInvalid = composer.h(measurer) or composer.d(257)
        var policyValue = composer.L()
        if (policyInvalid || policyValue == empty) {
            val policy = ir.o_2(remeasureRequester, measurer, references, flag, 6)
            composer.i0(policy)
            policyValue = policy
        }
        val measurePolicy = policyValue as z2.p0_2
        var onChangedValue = composer.L()
        if (onChangedValue == empty) {
            onChangedValue = gs.f_2(flag, references, 7)
            composer.i0(onChangedValue)
        }
        val onChanged = onChangedValue as Function0<*>
        val measurerChanged = composer.h(measurer)
        var semanticsValue = composer.L()
        if (measurerChanged || semanticsValue == empty) {
            semanticsValue = ir.p_2(measurer, 6)
            composer.i0(semanticsValue)
        }
        z2.x_2.a(
            j3.o_2.a(modifier, false, semanticsValue as Function1<*, *>),
            u1.n_2.c(1200550679, us.a_2(remeasureRequester, scope, onChanged, style, text, lines, number), composer),
            measurePolicy, composer, 48
        )
        composer.p(false)
    }
    composer.r()?.d = al.h1_2(modifier, text, style, number, lines, changed)
}

fun readRawResource(buffer: StringBuilder, resources: Resources, @RawRes resourceId: Int): Boolean {
    val inputStream = resources.openRawResource(resourceId)
    // \A matches only at the start of input, so next() returns the whole stream as one token. An
    // empty resource returns false and leaves buffer unchanged; closing the scanner also closes
    // the stream.
    val s = Scanner(inputStream, "UTF-8").useDelimiter("\\A")
    if (s.hasNext()) {
        val value = s.next()
        buffer.append(value)
        s.close()
        return true
    }
    s.close()
    return false
}

@Throws(IOException::class, XmlPullParserException::class)
fun readXMLFolder(parser: XmlPullParser): hk.a_2 {
    // parser must sit on the folder's start tag, and the loop ends at the end tag with the same
    // name. Nested Folder or Document elements are consumed by the recursive call, so their end
    // tags never end this loop.
    val folderName = parser.name
    val properties = HashMap<String, String>()
    val styles = HashMap<String, hk.l>()
    val placemarks = HashMap<Any, Any?>()
    val folders = ArrayList<hk.a_2>()
    val styleMap = HashMap<String, String>()
    val groundOverlays = HashMap<Any, Any?>()

    if (parser.getAttributeValue(null, "id") != null) {
        parser.getAttributeValue(null, "id")
    }

    parser.next()
    var eventType = parser.eventType

    while (eventType != XmlPullParser.END_TAG || parser.name != folderName) {

        if (eventType == XmlPullParser.START_TAG) {
            // String.matches needs the whole name to match, so only these exact tags are skipped.
            if (parser.name.matches("altitude|altitudeModeGroup|altitudeMode|begin|bottomFov|cookie|displayName|displayMode|end|expires|extrude|flyToView|gridOrigin|httpQuery|leftFov|linkDescription|linkName|linkSnippet|listItemType|maxSnippetLines|maxSessionLength|message|minAltitude|minFadeExtent|minLodPixels|minRefreshPeriod|maxAltitude|maxFadeExtent|maxLodPixels|maxHeight|maxWidth|near|overlayXY|range|refreshMode|refreshInterval|refreshVisibility|rightFov|roll|rotationXY|screenXY|shape|sourceHref|state|targetHref|tessellate|tileSize|topFov|viewBoundScale|viewFormat|viewRefreshMode|viewRefreshTime|when".toRegex())) {
                androidx.lifecycle.k1_2.u(parser)
            } else if (parser.name.matches("Folder|Document".toRegex())) {
                folders.add(readXMLFolder(parser))
            } else if (parser.name.matches("name|description|visibility|open|address|phoneNumber".toRegex())) {
                properties[parser.name] = parser.nextText()
            } else if (parser.name == "StyleMap") {
                styleMap.putAll(a.a_2.w(parser))
            } else if (parser.name == "Style") {
                // Styles without an id are ignored; the rest are keyed by style.j.
                if (parser.getAttributeValue(null, "id") != null) {
                    val style = a.a_2.v(parser)
                    styles[style.j] = style
                }
            } else if (parser.name == "Placemark") {
                // Placemarks and ground overlays are kept as map keys with null values, so equal
                // entries collapse into one.
                placemarks[zh.t1_2.t(parser)] = null
            } else if (parser.name == "ExtendedData") {
                var dataEventType = parser.eventType
                var key: String? = null
                // A value is stored only after a Data tag has named it. The key is cleared after
                // use, so a second value under the same Data is ignored.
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
                groundOverlays[zh.t1_2.s(parser)] = null
            }
        }
        eventType = parser.next()
    }

    return hk.a_2(properties, styles, placemarks, styleMap, folders, groundOverlays)
}

fun writeTrieNode(
    parentOffset: Long,
    trieBytes: rv.h_2,
    columnIndex: Int,
    keys: ArrayList<rv.k_2>,
    fromIndex: Int,
    toIndex: Int,
    offsets: ArrayList<Int>
) {
    // The range [fromIndex, toIndex) must be non-empty, every key in it must be at least
    // columnIndex long, and the keys must be sorted by their bytes. The counting and grouping
    // loops below only compare neighbours, so equal bytes at this column have to sit next to each
    // other.
    require(fromIndex < toIndex)

    for (index in fromIndex until toIndex) {
        val key = keys[index]
        require(key.d() >= columnIndex)
    }

    var selectFrom = fromIndex
    var from = keys[selectFrom]
    val to = keys[toIndex - 1]

    var prefixIndex: Int = -1

    // A key that ends exactly at this column leaves the range, and its offset becomes the node's
    // prefix index; without such a key the index stays -1. Only the first key is checked, so that
    // key has to come first in the range.
    if (columnIndex == from.d()) {
        prefixIndex = offsets[selectFrom]
        selectFrom++
        from = keys[selectFrom]
    }

    // Comparing the first and last key is enough. Sorted keys that share everything before this
    // column and agree at both ends agree throughout the range.
    if (from.i(columnIndex) != to.i(columnIndex)) {
        // the keys differ at this column: write a select node
        var selectionCount = 1
        // Counts the distinct bytes at this column; bytes 3, 3, 7, 9 give a count of 3.
        for (i in selectFrom + 1 until toIndex) {
            if (keys[i - 1].i(columnIndex) != keys[i].i(columnIndex)) {
                selectionCount++
            }
        }

        // A select node takes 2 + 2 * selectionCount values: the count, the prefix index, one
        // select byte per group and one child entry per group. Its children start right after it,
        // so with 3 groups they start 8 values past the node start.
        val childNodesOffset = parentOffset + trieBytes.b / 4 +
                2 + selectionCount * 2

        trieBytes.y0(selectionCount)
        trieBytes.y0(prefixIndex)

        for (i in selectFrom until toIndex) {
            val selectByte = keys[i].i(columnIndex)
            if (i == selectFrom || selectByte != keys[i - 1].i(columnIndex)) {
                // Masking with 255 writes the byte as 0..255 rather than as a sign-extended
                // negative.
                val u: Int = selectByte.toInt() and 255
                trieBytes.y0(u)
            }
        }

        val childBytes = rv.h_2()
        var rangeStart = selectFrom
        while (rangeStart < toIndex) {
            val selectByte = keys[rangeStart].i(columnIndex)

            var rangeEnd: Int
            rangeEnd = rangeStart + 1
            while (rangeEnd < toIndex) {
                if (selectByte != keys[rangeEnd].i(columnIndex)) {
                    break
                }
                rangeEnd++
            }

            // A group of one key that ends at the next column needs no child node; its entry is
            // the key's own offset.
            if (rangeStart + 1 == rangeEnd && columnIndex + 1 == keys[rangeStart].d()) {
                trieBytes.y0(offsets[rangeStart])
            } else {
                // Any other group gets a child node, and its entry is that node's position,
                // negated. The position is where the next child lands, after the children already
                // in childBytes.
                trieBytes.y0(
                    ((childNodesOffset + childBytes.b / 4).toInt()).times(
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

        // Children are appended after the whole node, in the same order their positions were
        // computed.
        trieBytes.u0(childBytes)

        return
    }

    // all keys share a prefix from this column: write a scan node
    val expansionIndex = minOf(from.d(), to.d())
    var i = columnIndex
    var prefixLength = 0

    // Longest common prefix of the first and last key from this column on, capped at the shorter
    // key. By the sort order, the whole range shares it.
    while (i < expansionIndex && from.i(i) == to.i(i)) {
        prefixLength++
        i++
    }

    // A scan node takes 2 + prefixLength + 1 values: the negated prefix length, the prefix index,
    // the prefix bytes and one child entry. A prefix of 4 puts the child 7 values past the node
    // start.
    val childNodeOffset = parentOffset + trieBytes.b / 4 +
            2 +
            prefixLength +
            1

    // Written negated, whereas a select node starts with a positive count.
    trieBytes.y0(prefixLength.times(-1))
    trieBytes.y0(prefixIndex)

    val prefixEnd = columnIndex + prefixLength
    for (column in columnIndex until prefixEnd) {
        val byte: Int = from.i(column).toInt() and 255
        trieBytes.y0(byte)
    }

    // With a single key left, it must end exactly where the prefix ends, and its offset is the
    // only entry.
    if (selectFrom + 1 == toIndex) {
        if (prefixEnd != keys[selectFrom].d()) {
            throw IllegalStateException("Check failed.")
        }
        trieBytes.y0(offsets[selectFrom])
        return
    }

    val childBytes = rv.h_2()
    trieBytes.y0(
        ((childNodeOffset + childBytes.b / 4).toInt()).times(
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
    trieBytes.u0(childBytes)
}

fun createProxy(clazz: Class<*>, invocationHandler: InvocationHandler?): Any? {
    // Returns null when no handler is given. clazz must be an interface, as Proxy.newProxyInstance
    // requires.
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

fun Context.initializeAds(pubId: String) {
    // Once isInitialized() is true, later calls do nothing, whatever pubId they pass.
    if (!SolteBexFactory.isInitialized()) {
        // Only the part before the first '/' is passed on.
        SolteBexFactory.initialize(this, extractFirstSegment(pubId))
    }
}

/**
 * Combines cached headers with the headers of a newer response
 */
fun bv.a0_2.overlayHeaders(live: bv.a0_2): bv.a0_2 {
    val builder = bv.z_2(0, false)
    val cachedSize = size()
    // Cached headers that are kept: the three content headers always, hop-by-hop headers, and
    // other end-to-end headers only when live.a(name) returns null; Warning values starting with
    // "1" are always dropped. "Warning: 110 x" is dropped, while "Warning: 299 x" survives if
    // live.a returns null for Warning.
    for (index in 0 until cachedSize) {
        val name = b(index)
        val value = d(index)
        // 1xx warnings are dropped
        if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
            ("Content-Length".equals(name, ignoreCase = true) ||
                    "Content-Encoding".equals(name, ignoreCase = true) ||
                    "Content-Type".equals(name, ignoreCase = true) ||
                    !isEndToEndHeader(name) ||
                    live.a(name) == null)
        ) {
            builder.e(name, value)
        }
    }

    val liveSize = live.size()
    for (index in 0 until liveSize) {
        val name = live.b(index)
        // Live end-to-end headers are added except the three content headers. For those three the
        // cached values win, and for the rest the live values replace the cached ones.
        if (!"Content-Length".equals(name, ignoreCase = true) &&
            !"Content-Encoding".equals(name, ignoreCase = true) &&
            !"Content-Type".equals(name, ignoreCase = true) &&
            isEndToEndHeader(name)
        ) {
            builder.e(name, live.d(index))
        }
    }

    return builder.f()
}

suspend fun <R> f9.d0_2.runInTransaction(block: suspend () -> R): R {
    if (l() && o() && m()) {
        return block()
    }
    // Without an f9.f0_2.a element in the context, block runs directly in the caller's context.
    if (coroutineContext[f9.f0_2.a] == null) {
        return block()
    }
    val transactionBlock = a0.d_2(23, null, block)
    val dispatcher = coroutineContext[f9.n0_2.b]?.a
    // A dispatcher found in the context is reused through withContext.
    if (dispatcher != null) {
        return withContext(dispatcher, transactionBlock)
    }
    return suspendCancellableCoroutine { continuation ->
        try {
            d.execute(com.google.ads.interactivemedia.v3.impl.l(continuation, 4, this, transactionBlock))
        } catch (e: RejectedExecutionException) {
            continuation.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
        }
    }
}

fun createBulletinRepository(context: Context): bb.i_2 {
    val builder = af.d_2(context)
    return bb.i_2(
        builder.b as Context, builder.c as mb.c_2, lazy(bb.e_2(builder, 0)),
        lazy(bb.e_2(builder, 1)),
        lazy(a0.p1_2(11)), bb.c_2(emptyList(), emptyList(), emptyList(), emptyList(), emptyList()),
        builder.d as qb.i_2
    )
}

fun escapeBytes(bytes: androidx.datastore.preferences.protobuf.i_2): String {
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
        val b = bytes.a(i)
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
                // Printable ASCII 32..126 is copied as is. Negative bytes (0x80..0xFF) fail this
                // test and take the octal branch.
                if (b >= 32 && b <= 126) {
                    builder.append(b.toInt().toChar())
                } else {
                    // octal escape
                    builder.append('\\')
                    // Three octal digits from the low 8 bits, where 48 is '0': byte -1 gives \377,
                    // byte 0 gives \000 and byte 127 gives \177.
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
fun parseProtocol(protocol: String): bv.j0_2 {
    // Matches are exact and case-sensitive; any name outside these six throws IOException.
    if (protocol == "http/1.0") {
        return bv.j0_2.HTTP_1_0
    }
    if (protocol == "http/1.1") {
        return bv.j0_2.HTTP_1_1
    }
    if (protocol == "h2_prior_knowledge") {
        return bv.j0_2.H2_PRIOR_KNOWLEDGE
    }
    if (protocol == "h2") {
        return bv.j0_2.HTTP_2
    }
    if (protocol == "spdy/3.1") {
        return bv.j0_2.SPDY_3
    }
    if (protocol != "quic") {
        throw IOException("Unexpected protocol: $protocol")
    }
    return bv.j0_2.QUIC
}

fun extractFirstSegment(path: String): String {
    val firstPath: String

    // Examples: "a/b" and "/a/b" give "a"; "", "/", "a", "/a" and "//a" give "".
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

fun AdLogger(p0: String?): Int {
    // Null, empty and non-numeric input all yield DEFAULT_VALUE (0); a leading '-' or '+' parses
    // normally.
    if (!p0.isNullOrEmpty()) {
        try {
            return Integer.parseInt(p0)
        } catch (e: NumberFormatException) {
            wc.b_2.e("OPENSDK", "Exception while parsing integer value from string: $p0 - ${e.message}", e)
            return DEFAULT_VALUE
        }
    }
    return DEFAULT_VALUE
}

fun List<Forecast>.groupMaxByDay(groupify: StringMatcherHelper): HashMap<String, MutableList<Forecast>> = groupByDay(groupify, true)

fun List<Forecast>.groupMinByDay(groupify: StringMatcherHelper): HashMap<String, MutableList<Forecast>> = groupByDay(groupify, false)

private fun List<Forecast>.groupByDay(groupify: StringMatcherHelper, max: Boolean): HashMap<String, MutableList<Forecast>> {
    val res = HashMap<String, MutableList<Forecast>>()
    // Day keys follow the default locale and time zone.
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
            // Each day keeps only the forecasts tied at the extreme value, in input order. Values
            // 3, 5, 5, 2 on one day give [5, 5] for max and [2] for min.
            if (groupifiedComponent == groupifiedComponentE) {
                list.add(e)
            } else if (if (max) (groupifiedComponent < groupifiedComponentE) else (groupifiedComponent > groupifiedComponentE)) {
                list.clear()
                list.add(e)
            }
        }
    }
    return res
}

fun com.soltebex.sdk.perf.rewardedvideo.a_2.packDragPosition(): Long {
    val dragEvent = (this.b as DragEvent);

    val x = dragEvent.x
    val y = dragEvent.y

    val xBits = x.toRawBits().toLong() shl 32
    // The mask is needed because toLong sign-extends. y = -1.0f has raw bits 0xBF800000, which
    // would otherwise fill the high word and overwrite x. This is the same layout that
    // polygonFromVertices unpacks.
    val yBits = y.toRawBits().toLong() and 0xFFFFFFFFL

    return xBits or yBits
}

fun MediationAdConfiguration.buildAdPreference(): MNGPreference {
    val adRequest = MNGPreference()
    val extras = mediationExtras

    var targeting = ""
    if (extras.getString("customTargeting") != null) {
        targeting = "" + extras.getString("customTargeting")
    }

    // Keywords are joined as "targeting;keywords". With only keywords the result starts with ';',
    // and with neither it is empty.
    adRequest.setKeyword(
        if (extras.getString("keywords") != null) "$targeting;${extras.getString("keywords")}" else targeting
    )

    return adRequest
}
