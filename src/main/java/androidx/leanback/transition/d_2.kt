@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package androidx.leanback.transition

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.util.Log
import android.util.Property
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.datastore.core.CorruptionException
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.compose.invokeComposable
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.VolleyLog
import com.iabtcf.utils.BitReader
import com.iabtcf.utils.FieldDefs
import com.zenvitix.marine.data.network.models.ReferenceContent
import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastComparator
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastsComparatorContent
import com.zenvitix.marine.data.network.models.users.account.User
import com.eldetra.component.bulletin.R
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.Format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import mapping.LegendCellFactory
import weather.Direction
import weather.HourForecast
import weather.legend.WindDirection
import user.profile.UserProfile
import weather.WeatherItem
import weather.WeatherValue
import kotlin.reflect.KClass
import app.weather.utils.formatValue
import app.weather.utils.formatWithUnit
import alerts.model.AlertParameter
import androidx.compose.foundation.layout.wrapContentHeight
import app.ephemeris.Ephemeris
import app.ephemeris.MoonPhase
import app.ephemeris.Saint
import app.ephemeris.Sun
import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import account.fonts.AccountFontsFamiliesImpl
import account.fonts.TypographyDefaults
import androidx.compose.runtime.ProvidedValue

// 0 slides through the top edge, any other value through the bottom edge.
class d_2(@JvmField val a: Int) {
    /**
     * Start value of the slide, measured from the view's current translationY. For example,
     * translationY 0 and height 200 give -200 when a is 0 and 200 for any other a.
     */
    fun a(view: View): Float {
        return when (a) {
            0 -> view.translationY - view.height
            else -> view.translationY + view.height
        }
    }

    /**
     * End value of the slide is the translation the view already has, so the animation brings it
     * back to where it sits.
     */
    fun b(view: View): Float {
        return view.translationY
    }

    /**
     * a and b are values of this same Y translation, so they only make sense when animated through
     * this property.
     */
    fun c(): Property<View, Float> {
        return View.TRANSLATION_Y
    }

    companion object {

        @JvmField
        var b: Any? = null

        const val c: Int = 0

        /**
         * Last element of the progression going from [start] toward [end] with [step].
         */
        @JvmStatic
        fun A(start: Int, end: Int, step: Int): Int {
            // With a positive step and start not below end, the code falls through and end is
            // returned as it is.
            if (step > 0) {
                // Toward end.
                if (start < end) {
                    val endMod = end % step
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    // The difference is (end - start) modulo step. Both operands are first brought
                    // into 0..step-1 so that negative numbers behave like a true modulo rather
                    // than Kotlin's signed remainder.
                    val difference = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    // Example: start 0, end 10, step 3 gives endPositive 1, start residue 0 and
                    // difference 1, so the result is 9, the last of 0, 3, 6, 9.
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                // This branch is only reached when step is not positive, so this test singles out
                // zero.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Toward start.
                if (start > end) {
                    // Mirror case for a descending progression, computed with the positive size of
                    // the step.
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startPositive = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val difference = (startPositive - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    // Example: start 10, end 0, step -3 gives startPositive 1, end residue 0 and
                    // difference 1, so the result is 1, the last of 10, 7, 4, 1.
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            // When start has not passed end in the step's direction, there is nothing to trim and
            // end comes back unchanged.
            return end
        }

        /**
         * Whether [destRect] lies in the given focus direction from [srcRect].
         */
        @JvmStatic
        fun B(
            direction: Int,
            srcRect: Rect,
            destRect: Rect
        ): Boolean {
            // The codes are the View focus constants: 17 left, 33 up, 66 right, 130 down. Any
            // other value throws.
            when (direction) {
                // Left requires two things. dest must begin further left than src. src must also
                // reach past dest's right edge or lie wholly right of it. Example: src 100..200
                // with dest 50..150 gives true, while dest 50..250 fails the first clause.
                17 -> return ((srcRect.right > destRect.right || srcRect.left >= destRect.right) &&
                        srcRect.left > destRect.left)

                // Right mirrors left: dest must reach further right, and src must start left of
                // dest's left edge or end at or before it.
                66 -> return ((srcRect.left < destRect.left || srcRect.right <= destRect.left) &&
                        srcRect.right < destRect.right)

                // Up and down repeat the same tests on top and bottom edges.
                33 -> return ((srcRect.bottom > destRect.bottom || srcRect.top >= destRect.bottom) &&
                        srcRect.top > destRect.top)

                130 -> return ((srcRect.top < destRect.top || srcRect.bottom <= destRect.top) &&
                        srcRect.bottom < destRect.bottom)

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Gap between the two rectangles along the given focus direction, never negative.
         */
        @JvmStatic
        fun C(direction: Int, rect1: Rect, rect2: Rect): Int {
            // The major-axis gap runs from the leading edge of rect1 to the facing edge of rect2
            // and is clamped at 0, so overlapping rectangles count as touching. Example for up:
            // rect1.top 300 and rect2.bottom 250 give 50, while rect2.bottom 320 gives 0.
            return when (direction) {
                33 -> Math.max(0, rect1.top - rect2.bottom)
                130 -> Math.max(0, rect2.top - rect1.bottom)
                17 -> Math.max(0, rect1.left - rect2.right)
                66 -> Math.max(0, rect2.left - rect1.right)
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Distance between the centers of the rectangles across the given focus direction.
         */
        @JvmStatic
        fun D(direction: Int, rect1: Rect, rect2: Rect): Int {
            return when (direction) {
                // Vertical travel compares horizontal centres. width()/2 is integer division, so a
                // rect 5 pixels wide with left 10 has its centre at 12.
                33, 130 -> Math.abs((rect1.left + rect1.width() / 2) - (rect2.left + rect2.width() / 2))
                // Horizontal travel compares vertical centres in the same way.
                17, 66 -> Math.abs((rect1.top + rect1.height() / 2) - (rect2.top + rect2.height() / 2))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Builds a cache entry from the response headers, or null when caching is not allowed.
         */
        @JvmStatic
        fun E(response: NetworkResponse): Cache.Entry? {
            // Every expiry below is absolute local wall-clock milliseconds counted from this
            // moment, not from the server's Date.
            val now = System.currentTimeMillis()

            // A response without a header map cannot be cached and gives null.
            @Suppress("UNCHECKED_CAST")
            val headers: Map<String, String> = response.headers as Map<String, String>? ?: return null

            var serverDate: Long
            var serverExpires: Long
            var softExpire: Long
            var finalExpire: Long
            var maxAge: Long
            var staleWhileRevalidate: Long
            var hasCacheControl = false
            var mustRevalidate = false
            var lastModified: Long

            // Zero stands for "not given" in each of these. G also returns 0 for an unparseable
            // date, so a bad header and a missing one end up alike.
            serverDate = 0
            serverExpires = 0
            maxAge = 0
            staleWhileRevalidate = 0
            lastModified = 0
            val headerDate = headers["Date"]
            if (headerDate != null) {
                // G yields epoch milliseconds.
                serverDate = G(headerDate)
            }

            val headerCacheControl = headers["Cache-Control"]
            if (headerCacheControl != null) {
                hasCacheControl = true
                // Directives are split on commas and each is trimmed of spaces and control
                // characters. Matching is exact and case-sensitive, so "No-Cache" does not match.
                val parts = headerCacheControl.split(",".toRegex(), limit = 0).toTypedArray()
                for (token in parts) {
                    val trimmedToken = token.trim { it <= ' ' }
                    // Either directive ends parsing at once and makes the whole response
                    // uncacheable, whatever came before it.
                    if (trimmedToken == "no-cache" || trimmedToken == "no-store") {
                        return null
                    } else if (trimmedToken.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=", and the value is in seconds. A
                            // malformed number leaves maxAge as it was, which is 0 unless an
                            // earlier max-age set it.
                            maxAge = trimmedToken.substring(8).toLong()
                        } catch (e: Exception) {
                            // Malformed value is ignored.
                        }
                    } else if (trimmedToken.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=". The value is in
                            // seconds and extends the hard expiry past the soft one.
                            staleWhileRevalidate = trimmedToken.substring(23).toLong()
                        } catch (e: Exception) {
                            // Malformed value is ignored.
                        }
                    } else if (trimmedToken == "must-revalidate" || trimmedToken == "proxy-revalidate") {
                        // Either directive removes the stale window: ttl ends up equal to softTtl.
                        mustRevalidate = true
                    }
                }
            }

            val headerExpires = headers["Expires"]
            if (headerExpires != null) {
                serverExpires = G(headerExpires)
            }

            val headerLastModified = headers["Last-Modified"]
            if (headerLastModified != null) {
                lastModified = G(headerLastModified)
            }

            // The ETag is kept verbatim and is null when absent.
            val serverEtag: String? = headers["ETag"]

            // Cache-Control takes precedence over an Expires header, even if both exist and Expires
            // is more restrictive.
            if (hasCacheControl) {
                // Example: max-age=60 with stale-while-revalidate=30 gives softTtl now+60000 and
                // ttl now+90000. A Cache-Control header with no max-age gives softTtl = now, so
                // the entry is already soft-expired.
                softExpire = now + maxAge * 1000
                finalExpire = if (mustRevalidate) {
                    softExpire
                } else {
                    softExpire + staleWhileRevalidate * 1000
                }
            } else {
                // Without Cache-Control, the lifetime is the server's Expires minus its Date,
                // applied to the local clock so a skew between server and device clocks does not
                // matter. Example: Expires one hour after Date gives now + 3600000.
                softExpire = if (serverDate > 0 && serverExpires >= serverDate) {
                    now + (serverExpires - serverDate)
                } else {
                    // A missing Date, a missing Expires, or an Expires before Date gives 0. That
                    // time lies in the past, so the entry counts as expired.
                    0
                }
                // Without Cache-Control there is no stale window, so soft and hard expiry
                // coincide.
                finalExpire = softExpire
            }

            // The entry carries the body, validators and timestamps. serverDate and lastModified
            // stay 0 when their headers were absent or unparseable.
            val entry: Cache.Entry = Cache.Entry()
            entry.data = response.data as ByteArray?
            entry.etag = serverEtag
            entry.softTtl = softExpire
            entry.ttl = finalExpire
            entry.serverDate = serverDate
            entry.lastModified = lastModified
            entry.responseHeaders = headers
            // Both header views are stored: the single-value map and the full header list.
            @Suppress("UNCHECKED_CAST")
            entry.allResponseHeaders = response.allHeaders

            return entry
        }

        /**
         * Charset from the Content-Type header, ISO-8859-1 when none is given.
         */
        @JvmStatic
        fun F(headers: Map<String, String>?): String {
            // A null map or a missing Content-Type both lead to the default at the end.
            if (headers != null) {
                val contentType = headers["Content-Type"]
                if (contentType != null) {
                    // Segment 0 is the media type itself, so the loop below starts at index 1.
                    val params = contentType.split(";").dropLastWhile { it.isEmpty() }
                    for (i in 1..<params.size) {
                        // Each parameter is trimmed, then split on "=". A parameter with an extra
                        // "=" or an empty value does not yield exactly 2 parts and is skipped.
                        // Example: "text/html; charset=UTF-8" gives "UTF-8".
                        val pair = params[i].trim { it <= ' ' }.split("=").dropLastWhile { it.isEmpty() }
                        if (pair.size == 2) {
                            // The name match is exact and case-sensitive. "Charset=…" is not
                            // found, and neither is "charset =…" with a space before the equals
                            // sign.
                            if (pair[0] == "charset") {
                                return pair[1]
                            }
                        }
                    }
                }
            }

            // This default is returned when no usable charset parameter exists.
            return "ISO-8859-1"
        }

        /**
         * Parse date in RFC1123 format, and return its value as epoch
         */
        @JvmStatic
        fun G(dateStr: String): Long {
            try {
                // A new SimpleDateFormat is made on each call. That class is not thread-safe, so
                // one shared instance would need locking.
                val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                // GMT is the zone used when parsing.
                format.timeZone = TimeZone.getTimeZone("GMT")
                // The parsed date is returned as epoch milliseconds.
                return format.parse(dateStr).time
            } catch (e: ParseException) {
                // Date in invalid format, fallback to 0
                if ("0" != dateStr && "-1" != dateStr) {
                    // "0" and "-1" are treated as expected placeholders and only reach the verbose
                    // log. Any other unparseable text is logged as an error together with the
                    // exception.
                    Log.e("Volley", String.format(Locale.US, "Unable to parse dateStr: %s, falling back to 0", dateStr), e)
                } else {
                    VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", dateStr)
                }
                // Callers read 0 as "no date".
                return 0L
            }
        }

        /**
         * Reads all bytes of the stream.
         */
        @JvmStatic
        fun H(inputStream: InputStream): ByteArray {
            // Initial capacity is the larger of 8192 bytes and the stream's own estimate of
            // readable bytes, so a stream of known size needs no regrowth.
            val bytes = ByteArrayOutputStream(Math.max(8192, inputStream.available()))

            val buffer = ByteArray(8192)
            var count: Int
            // The loop runs until read returns -1 at end of stream, and a read of 0 bytes just
            // repeats. The stream is left open, so closing it is the caller's job.
            while ((inputStream.read(buffer).also { count = it }) >= 0) {
                bytes.write(buffer, 0, count)
            }

            return bytes.toByteArray()
        }

        /**
         * Remembers a NavHostController that survives configuration changes and saved-state
         * restoration through rememberSaveable, and registers the given navigators on it.
         */
        @JvmStatic
        fun I(values: Array<Navigator<*>>, composer: Composer): NavHostController {
            val context = composer.composed { LocalContext.current }
            // A copy of the navigators serves as the rememberSaveable inputs, so a different set
            // of navigators discards the saved controller and builds a new one.
            val inputs = Arrays.copyOf(values, values.size)
            // The saver stores the controller's state as a Bundle. Restoring builds a fresh
            // controller for the current context and loads that Bundle into it.
            val saver = Saver<NavHostController, android.os.Bundle>({ it.saveState() }, { com.bumptech.glide.d_2.createNavController(context).apply { restoreState(it) } })
            // The factory captures context, so it is rebuilt when the context instance changes and
            // reused otherwise.
            val contextChanged = composer.changedInstance(context)
            var factory = composer.rememberedValue()
            if (contextChanged || factory === Composer.Empty) {
                factory = { com.bumptech.glide.d_2.createNavController(context) }
                composer.updateRememberedValue(factory)
            }
            // The factory runs only when nothing is saved or remembered yet. Otherwise the
            // existing controller is returned.
            @Suppress("UNCHECKED_CAST") val instance = composer.composed { rememberSaveable(*inputs, saver = saver) { (factory as () -> NavHostController)() } }
            // This runs on every composition, not only when the controller is first created.
            for (value in values) {
                instance.navigatorProvider.addNavigator(value)
            }
            return instance
        }

        /**
         * Location access is requested only when neither fine nor coarse permission is granted.
         * With either one granted, the listener is called at once.
         */
        @JvmStatic
        fun J(activity: Activity, listener: app.state.DismissListener) {
            // 1. Vérifier si la permission est déjà accordée
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
            ) {
                // 2. Demander la permission
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ),
                    1001
                )
                // The method returns without calling the listener. The user's answer arrives later
                // through the activity's permission-result callback under request code 1001.
                return
            }
            listener.onDismiss()
        }

        /**
         * Fills the collection item info of a node from its position among its flagged siblings.
         */
        @JvmStatic
        fun K(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
            // Explicit item info on the node wins and is copied as it is, together with the node's
            // Selected value, which is false when absent.
            val itemInfo = node.config.getOrNull(SemanticsProperties.CollectionItemInfo)
            if (itemInfo != null) {
                info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(itemInfo.rowIndex, itemInfo.rowSpan, itemInfo.columnIndex, itemInfo.columnSpan, false, node.config.getOrNull(SemanticsProperties.Selected) ?: false))
                return
            }
            // Nothing is set when the node has no parent, when the parent is not a selectable
            // group, or when the node has no Selected property.
            val parent = node.parent ?: return
            if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) == null) return
            val parentRange = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
            // A parent collection that reports a negative row or column count also stops here.
            if (parentRange != null && (parentRange.rowCount < 0 || parentRange.columnCount < 0)) return
            if (!node.config.contains(SemanticsProperties.Selected)) return

            // The index counts the siblings that carry Selected and were placed before this node.
            // With such siblings at place orders 0, 1 and 2, the node at 2 gets index 2.
            val flaggedSiblings = ArrayList<SemanticsNode>()
            var index = 0
            val children = parent.replacedChildren
            val size = children.size
            for (i in 0 until size) {
                val child = children[i]
                if (child.config.contains(SemanticsProperties.Selected)) {
                    flaggedSiblings.add(child)
                    if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                        index++
                    }
                }
            }

            if (flaggedSiblings.isNotEmpty()) {
                // u picks the axis. Horizontal gives row 0 with the index as the column; vertical
                // gives the index as the row with column 0. Spans are always 1.
                val horizontal = u(flaggedSiblings)
                val rowIndex = if (horizontal) 0 else index
                val columnIndex = if (horizontal) index else 0
                val flag = node.config.getOrNull(SemanticsProperties.Selected) ?: false
                info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, 1, columnIndex, 1, false, flag as Boolean))
            }
        }

        /**
         * Turns comparator forecasts into a map from date to the hours still ahead. Each hour
         * holds, per model, the list of display cells.
         */
        @JvmStatic
        fun L(
            forecastsComparator: ForecastsComparatorContent,
            legend: LegendContent?,
            explodeForecasts: Boolean,
            forecastReferenceContent: ReferenceContent
        ): LinkedHashMap<LocalDate, List<HourForecast>> {

            var forecasts: List<ForecastComparator> = forecastsComparator.forecasts

            // Hours to display
            val hours = legend?.display?.hours

            // Trimming applies only when forecasts are not exploded and the legend gives an hour
            // count. Each model then keeps its earliest "hours" forecasts. Example: hours 24 and
            // two models with 72 entries each leave 48 forecasts.
            if (!explodeForecasts && hours != null) {
                // LinkedHashMap keeps models in the order they first appear, and a null modelId is
                // a key of its own.
                val forecastsByModelId = LinkedHashMap<Long?, MutableList<ForecastComparator>>()

                forecasts.forEach { f ->
                    val modelId = f.modelId
                    forecastsByModelId.getOrPut(modelId) { mutableListOf() }.add(f)
                }

                val forecastsPerHour = mutableListOf<ForecastComparator>()
                for ((_, modelForecasts) in forecastsByModelId) {
                    val forecastSorted = modelForecasts.sortedWith(compareBy { it.datetime })

                    // take returns the whole list when a model has fewer forecasts, and throws
                    // IllegalArgumentException for a negative count.
                    forecastsPerHour.addAll(forecastSorted.take(hours))
                }

                // groupBy and mapValuesTo keep dates in the order they first appear, not sorted,
                // so the input order decides the order of the resulting map.
                forecasts = forecastsPerHour
            }

            // Group by date
            return forecasts.groupBy { it.datetime.toLocalDate() }
                .mapValuesTo(LinkedHashMap<LocalDate, List<HourForecast>>()) { entry ->

                    val dayForecasts = entry.value

                    // The clock is read once per date group, and all datetimes of that day are
                    // compared against this one reading.
                    val currentDatetime = ZonedDateTime.now()

                    val currentLocalDate = LocalDate.now()
                    val currentLocalTime = LocalTime.now()

                    // We are grouping the forecasts by datetime
                    val forecastsGroupedByDatetime = dayForecasts.groupBy { it.datetime }

                    // We are removing past datetimes
                    val forecastsAfterCurrentDatetime = forecastsGroupedByDatetime.filter {
                        // Datetimes after now are kept, plus those on today's date whose hour
                        // equals or passes the current hour, so the hour in progress stays. At
                        // 14:35 a 14:00 forecast today is kept and 13:00 is dropped. A day with
                        // nothing left keeps its date key with an empty list.
                        it.key.isAfter(currentDatetime) ||
                                (it.key.toLocalDate().isEqual(currentLocalDate) && it.key.hour >= currentLocalTime.hour)
                    }

                    // One entry per datetime, holding the values of each model
                    forecastsAfterCurrentDatetime.mapValues { datetimeForecasts ->
                        val datetimeFormatted = datetimeForecasts.value.first().datetime.toLocalTime()
                        // daylight is taken from the first forecast at that datetime; other
                        // models' values are not consulted.
                        val daylight = datetimeForecasts.value.first().daylight == 1

                        // associate keeps one entry per modelId. If two forecasts at the same
                        // datetime share a model, the later one replaces the earlier.
                        val forecastsGroupedByModel = datetimeForecasts.value.associate { forecast ->
                            val modelRefId: Long? = forecast.modelId
                            // Cell order is wind speed, then gust, then storm gust only when
                            // present and above zero, then direction.
                            val infoValues = buildList<Any> {
                                add(LegendCellFactory.createWindSpeedPoint(forecast.windSpeed, forecastReferenceContent))
                                add(LegendCellFactory.createWindReference(forecast.windGust, forecastReferenceContent, false))
                                forecast.windGustStorm?.takeIf { it.toDouble() > 0.0 }?.let {
                                    add(LegendCellFactory.createWindGustStorm(it.toDouble(), forecastReferenceContent))
                                }
                                add(WindDirection(Direction(forecast.windDirection.toDouble())))
                            }

                            modelRefId to infoValues
                        }

                        HourForecast(
                            datetimeFormatted,
                            daylight,
                            forecastsGroupedByModel
                        )
                    }.values.toList()
                }
        }

        @JvmStatic
        fun M(user: User): UserProfile {
            // Fields are copied one to one with no checks or changes, and the whole User is passed
            // along as the third argument.
            return UserProfile(
                user.id,
                user.civilityId,
                user,
                user.firstName,
                user.pseudo,
                user.showPseudo,
                user.email,
                user.mainAddressAddress,
                user.mainAddressAdditionalAddress,
                user.mainAddressPostalCode,
                user.mainAddressCity,
                user.mainAddressCountryId,
                user.mainAddressPhone,
                user.listOptIn,
                user.listOptInPartner
            )
        }

        /**
         * Adjusts the [range] after the [deleted] range was removed from the text.
         */
        // The value shown by a forecast cell (the cells of the weather.legend package keep it under different names).
        private fun cellValue(item: WeatherItem): WeatherValue? = when (item) {
            is weather.legend.LegendItemBase -> item.renderer
            is weather.legend.TemperatureItemBase -> item.timedValue
            is weather.legend.VisibilityItemBase -> item.visibility
            is weather.legend.TimedValue -> item.direction
            is weather.legend.WeatherLayer -> item.value as? WeatherValue
            is weather.legend.WindSpeed -> item.value
            is weather.legend.WindGust -> item.value
            is weather.legend.WindGustStorm -> item.value
            is weather.legend.WeatherPressure -> item.value
            is weather.legend.WeatherUV -> null
            is weather.legend.PrecipitationQuantity -> item.value
            else -> null
        }

        // The background colour of a forecast cell, when it has one.
        private fun cellBackground(item: WeatherItem?): Color? = when (item) {
            is weather.legend.LegendItemBase -> item.minimum
            is weather.legend.TemperatureItemBase -> item.minimum
            is weather.legend.RangedLayer -> item.minimum
            is weather.legend.WeatherLayer -> item.minimum
            is weather.legend.WeatherPressure -> item.backgroundColor
            is weather.legend.WeatherUV -> item.backgroundColor
            else -> null
        }

        // The text colour of a forecast cell, when it has one.
        private fun cellTextColor(item: WeatherItem?): Color? = when (item) {
            is weather.legend.LegendItemBase -> item.maximum
            is weather.legend.RangedLayer -> item.maximum
            is weather.legend.WeatherLayer -> item.maximum
            is weather.legend.WeatherPressure -> item.textColor
            is weather.legend.WeatherUV -> item.textColor
            else -> null
        }

        // Converts a value to the unit [unit] of the same family (speed, direction, height, temperature, duration);
        // a unit of another family leaves the value as it is.
        private fun convertUnit(value: WeatherValue, unit: KClass<*>): WeatherValue {
            // Every speed is first normalised to knots, taking 1 knot as 1.852 km/h, 1.15078 mph
            // and 0.514444 m/s. Example: 10 km/h is 5.40 knots, which is 2.78 m/s.
            val knots: Double? = when (value) {
                is weather.Knots -> value.value
                is weather.KilometersPerHour -> value.value / 1.852
                is weather.MilesPerHour -> value.value / 1.15078
                is weather.MetersPerSecond -> value.value / 0.514444
                is weather.Beaufort -> beaufortToKnots(value.value)
                else -> null
            }
            // A speed converts to any other speed unit. A non-speed target leaves the value
            // unchanged.
            if (knots != null) {
                return when (unit) {
                    weather.Knots::class -> weather.Knots(knots)
                    weather.KilometersPerHour::class -> weather.KilometersPerHour(knots * 1.852)
                    weather.MilesPerHour::class -> weather.MilesPerHour(knots * 1.15078)
                    weather.MetersPerSecond::class -> weather.MetersPerSecond(knots * 0.514444)
                    // Beaufort goes through the table below, so 20 knots becomes force 5.
                    weather.Beaufort::class -> weather.Beaufort(knotsToBeaufort(knots))
                    else -> value
                }
            }
            // Values that are not speeds convert only within their own family; anything else is
            // returned unchanged.
            return when (value) {
                is Direction -> when (unit) {
                    // Degrees are rounded to the nearest 45° sector and wrapped into 0..7,
                    // negatives included: 100° gives 2, -30° gives -1 and then 7, 360° gives 8 and
                    // then 0. The index picks an entry of WindRose8 in declaration order.
                    weather.WindRose8::class -> weather.WindRose8.values()[(Math.round(value.value / 45.0).toInt() % 8 + 8) % 8]
                    // The same rule with 22.5° sectors and 16 entries, so 100° gives 4.
                    weather.WindRose16::class -> weather.WindRose16.values()[(Math.round(value.value / 22.5).toInt() % 16 + 16) % 16]
                    else -> value
                }
                is weather.Meters -> if (unit == weather.Feet::class) weather.Feet(value.value / 0.3048) else value
                is weather.Feet -> if (unit == weather.Meters::class) weather.Meters(value.value * 0.3048) else value
                is weather.Celsius -> if (unit == weather.Fahrenheit::class) weather.Fahrenheit(value.value * 9 / 5 + 32) else value
                is weather.Fahrenheit -> if (unit == weather.Celsius::class) weather.Celsius((value.value - 32) * 5 / 9) else value
                is weather.Seconds -> when (unit) {
                    // Seconds go to minutes by dividing by 60 and to hours by dividing by 3600, so
                    // 5400 s is 90 minutes.
                    weather.Minutes::class -> weather.Minutes(value.value / 60)
                    weather.Hours::class -> weather.Hours(value.value / 3600)
                    else -> value
                }
                is weather.Minutes -> when (unit) {
                    // Minutes go up by 60 to seconds and down by 60 to hours.
                    weather.Seconds::class -> weather.Seconds(value.value * 60)
                    weather.Hours::class -> weather.Hours(value.value / 60)
                    else -> value
                }
                is weather.Hours -> when (unit) {
                    // Hours go to seconds by multiplying by 3600 and to minutes by multiplying by
                    // 60.
                    weather.Seconds::class -> weather.Seconds(value.value * 3600)
                    weather.Minutes::class -> weather.Minutes(value.value * 60)
                    else -> value
                }
                else -> value
            }
        }

        // Beaufort force upper bounds in knots, force 0 to 11 (12 above).
        private val BEAUFORT_KNOTS = doubleArrayOf(1.0, 4.0, 7.0, 11.0, 17.0, 22.0, 28.0, 34.0, 41.0, 48.0, 56.0, 64.0)

        private fun knotsToBeaufort(knots: Double): Int {
            // The force is the index of the first bound strictly above the speed: 0.5 knots gives
            // 0, 4 knots gives 2 because 4 is not below 4, and 64 knots or more gives 12.
            val force = BEAUFORT_KNOTS.indexOfFirst { knots < it }
            return if (force < 0) 12 else force
        }

        /**
         * Maps a force to the lower edge of its band, which is the previous force's upper bound:
         * force 5 gives 17 knots, any force above 12 is treated as 12 and gives 64, and 0 or below
         * gives 0. Passing the result back through knotsToBeaufort returns the same force.
         */
        private fun beaufortToKnots(force: Int): Double =
            if (force <= 0) 0.0 else BEAUFORT_KNOTS[Math.min(force, 12) - 1]

        // A packed TextRange: start in the high 32 bits, end in the low ones.
        private fun rangeMin(range: Long): Int = Math.min((range shr 32).toInt(), range.toInt())

        /**
         * min and max are used so that a reversed range, with start after end, reads the same as a
         * forward one.
         */
        private fun rangeMax(range: Long): Int = Math.max((range shr 32).toInt(), range.toInt())

        /**
         * The length is never negative.
         */
        private fun rangeLength(range: Long): Int = rangeMax(range) - rangeMin(range)

        // Runs a library composable that returns a value on the decompiled composable's explicit Composer.
        @Suppress("UNCHECKED_CAST")
        private fun <T> Composer.composed(block: @androidx.compose.runtime.Composable () -> T): T =
            (block as Function2<Composer, Int, T>).invoke(this, 0)

        /**
         * Deletion adjustment. Because start and end are read through min and max, a reversed
         * range comes back in forward order.
         */
        @JvmStatic
        fun N(range: Long, deleted: Long): Long {
            var start: Int = rangeMin(range)
            var end: Int = rangeMax(range)

            // Overlap uses strict inequalities, so ranges that only touch at an edge fall to the
            // non-overlap branch. Example of the inside case: range 2..10 with 4..6 deleted
            // becomes 2..8.
            if (rangeMin(deleted) < rangeMax(range) && rangeMin(range) < rangeMax(deleted)) {
                // The ranges overlap.
                if (rangeMin(deleted) <= rangeMin(range) && rangeMax(range) <= rangeMax(deleted)) {
                    // The range is fully deleted.
                    start = rangeMin(deleted)
                    // A range wholly covered by the deletion collapses to an empty range at the
                    // deletion's start: 5..8 inside a deleted 3..10 becomes 3..3.
                    end = start
                } else if (rangeMin(range) <= rangeMin(deleted) && rangeMax(deleted) <= rangeMax(range)) {
                    // The deleted range lies inside the range.
                    end -= rangeLength(deleted)
                } else {
                    // Partial overlap at the tail, for example range 5..10 with 8..12 deleted,
                    // cuts end to 8, giving 5..8. At the head, for example range 5..10 with 3..7
                    // deleted, start moves to 3 and end drops by 4, giving 3..6.
                    val deletedStart: Int = rangeMin(deleted)
                    if (start >= rangeMax(deleted) || deletedStart > start) {
                        end = rangeMin(deleted)
                    } else {
                        start = rangeMin(deleted)
                        end -= rangeLength(deleted)
                    }
                }
            } else if (end > rangeMin(deleted)) {
                // The deleted range lies before the range.
                start -= rangeLength(deleted)
                // A deletion wholly before the range shifts both ends left by its length, so 5..10
                // after deleting 2..4 becomes 3..8. A deletion after the range leaves it
                // unchanged.
                end -= rangeLength(deleted)
            }

            // Start goes into the high 32 bits and end into the low 32. end is masked so that a
            // negative value cannot spill into start.
            return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun d(
            dark: Boolean,
            fonts: AccountFontsFamiliesImpl,
            darkColors: AccountColors,
            lightColors: AccountColors,
            content: Function2<Composer, Int, Unit>,
            composer: Composer,
            changed: Int
        ) {
            // The group key ties this call's slot data to this call site, and the restart group is
            // closed by endRestartGroup below on both paths.
            composer.startRestartGroup(-427915539)
            // Each argument gets a 3-bit slot in dirty, at shifts 1, 4, 7, 10 and 13. A value of 4
            // marks the argument as changed and 2 as unchanged. The first and last slots keep
            // whatever the caller already filled in.
            var dirty = (if ((changed and 6) == 0) (if (composer.changed(dark)) 4 else 2) or changed else changed) or
                    (if (composer.changed(fonts)) 32 else 16) or
                    (if (composer.changed(darkColors)) 256 else 128) or
                    (if (composer.changed(lightColors)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            // 0x2493 looks at bit 0 and at the "unchanged" bit of all five slots. 9362 means every
            // slot reads unchanged and bit 0, the forced-run bit, is clear; only then may the body
            // be skipped.
            if ((dirty and 0x2493) != 9362 || !composer.skipping) {
                composer.startDefaults()
                // Bit 0 of changed is set by the restart path. With valid defaults, the defaults
                // group is skipped.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // The palette is picked per composition from dark, the fonts are provided as they
                // are, and content reads both through these composition locals.
                composer.invokeComposable { CompositionLocalProvider(
                    *arrayOf(
                        (AccountColorsDefaults.localAccountColors as androidx.compose.runtime.ProvidableCompositionLocal<Any?>) provides (if (dark) darkColors else lightColors),
                        (TypographyDefaults.localFontFamilies as androidx.compose.runtime.ProvidableCompositionLocal<Any?>) provides fonts
                    ),
                    content = composableLambda(composer, 861387309, true, content) as @androidx.compose.runtime.Composable () -> Unit
                ) }
            } else {
                composer.skipToGroupEnd()
            }
            // The restart lambda runs d again with the same arguments and bit 0 set, so the group
            // can recompose on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> d(dark, fonts, darkColors, lightColors, content, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun e(width: Float, changed: Int, color: Long, modifier: Modifier, composer: Composer) {
            var strokeWidth = width
            composer.startRestartGroup(2088177456)
            // Only color is compared, in the slot at 16/32. 0x180 is always set, and the caller's
            // other bits are kept.
            val dirty = (if (composer.changed(color)) 32 else 16) or changed or 0x180
            // 0x93 covers bit 0 and the "unchanged" bit of the first three slots. 146 means all
            // three are unchanged with no forced run.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1492609845)
                val colorChanged = (dirty and 0x70) == 32
                var onDraw = composer.rememberedValue()
                // The draw lambda captures color, so it is rebuilt when the color slot reads 32
                // (changed). Otherwise the remembered lambda is reused and Canvas sees the same
                // instance.
                if (colorChanged || onDraw === Composer.Empty) {
                    onDraw = { scope: androidx.compose.ui.graphics.drawscope.DrawScope -> scope.drawLine(Color(color.toULong()), Offset(0f, scope.size.height / 2), Offset(scope.size.width, scope.size.height / 2), 4.0f) }
                    composer.updateRememberedValue(onDraw)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                composer.invokeComposable { androidx.compose.foundation.Canvas(modifier, onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit) }
                // After a full run the restart call passes 4.0 as width; after a skip it passes
                // the caller's value.
                strokeWidth = 4.0f
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block is an AnimationCallback holding modifier, color, width and
                // changed, cast to the restart lambda type.
                scope.updateScope(animation.AnimationCallback(modifier, color, strokeWidth, changed) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun f(modifier: Modifier, ephemeris: Ephemeris, composer: Composer, changed: Int) {
            composer.startRestartGroup(-251904844)
            if ((((if (composer.changedInstance(ephemeris)) 32 else 16) or changed) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The outer column has 16 dp of horizontal padding and full width. The caller's
                // modifier goes to the inner column instead.
                val columnModifier = Modifier.padding(horizontal = Dp(16f)).fillMaxWidth(1.0f)
                val verticalArrangement = Arrangement.Top
                val horizontalAlignment = Alignment.Start
                val columnPolicy = composer.composed { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Each layout node is reused on recomposition or created on first insertion, then
                // given its measure policy, locals, key hash and modifier. Every startReusableNode
                // must be matched by an endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one, which avoids a node update on every pass.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
                // The inner column spaces its children 12 dp apart.
                val innerPolicy = composer.composed { columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), horizontalAlignment) }
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    composer.updateRememberedValue(innerKeyHash); composer.apply(innerKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                // The moon row is always shown; the saint and sun rows appear only when present.
                j(null, ephemeris.moon, composer, 0)
                val saint = ephemeris.saint
                // Each optional row sits in its own replace group with a fixed key, so showing or
                // hiding one does not shift the slots of the rows after it.
                composer.startReplaceGroup(-1060330308)
                if (saint != null) l(null, saint, composer, 0)
                composer.endReplaceGroup()
                val sun = ephemeris.sun
                composer.startReplaceGroup(-1060327232)
                if (sun != null) p(null, sun, composer, 0)
                // The two endNode calls close the inner column first, then the outer one.
                composer.endReplaceGroup(); composer.endNode(); composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> f(modifier, ephemeris, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun g(file: okio.Path, fileSystem: okio.FileSystem, key: String?, extra: AutoCloseable?, defaults: Int): coil3.decode.ImageSource {
            // Bit 4 of defaults stands for an omitted key and bit 8 for an omitted extra. Either
            // bit replaces the passed value with null, so defaults 12 nulls both.
            val resolvedKey = if ((defaults and 4) != 0) null else key
            val resolvedExtra = if ((defaults and 8) != 0) null else extra
            return coil3.decode.ImageSource(file, fileSystem, resolvedKey, resolvedExtra)
        }

        @JvmStatic
        fun h(source: okio.BufferedSource, fileSystem: okio.FileSystem): coil3.decode.ImageSource {
            // Wraps the buffered source with null as the third argument.
            return coil3.decode.ImageSource(source, fileSystem, null)
        }

        @JvmStatic
        fun i(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(646644372)
            // 6 is OR-ed in, so bit 1 is always set. Skipping then depends only on bit 4 of
            // changed and on bit 0 being clear.
            val dirty = changed or 6
            if ((dirty and 0x13) != 18 || !composer.skipping) {
                // The fonts are rebuilt from the default families on every pass.
                val baseFonts = TypographyDefaults.fontFamilies
                val italic = baseFonts.italic
                val fonts = AccountFontsFamiliesImpl(baseFonts.bold, italic, baseFonts.light, baseFonts.medium, baseFonts.regular)
                // The account colours are derived from the current MaterialTheme: primary,
                // secondary, onBackground, background and onSurface, each read as its raw 64-bit
                // colour value.
                val mainColor = composer.composed { MaterialTheme.colorScheme }.primary.value.toLong()
                val secondaryColor = composer.composed { MaterialTheme.colorScheme }.secondary.value.toLong()
                val textColor = composer.composed { MaterialTheme.colorScheme }.onBackground.value.toLong()
                val backgroundColor = composer.composed { MaterialTheme.colorScheme }.background.value.toLong()
                val baseColors = AccountColorsDefaults.lightColors
                val iconColor = composer.composed { MaterialTheme.colorScheme }.onSurface.value.toLong()
                // The light palette is the default light colours overridden with those theme
                // colours.
                val colors = AccountColors.copy(
                    baseColors, iconColor, mainColor, mainColor, secondaryColor, mainColor, secondaryColor,
                    textColor, backgroundColor, mainColor, secondaryColor, secondaryColor, mainColor, mainColor,
                    secondaryColor, textColor, textColor
                )
                // dark is false, so d provides the light palette built above.
                d(
                    false,
                    fonts,
                    AccountColors.copy(
                        AccountColorsDefaults.darkColors, composer.composed { MaterialTheme.colorScheme }.onSurface.value.toLong(), mainColor, mainColor, mainColor, mainColor, mainColor,
                        textColor, backgroundColor, mainColor, mainColor, mainColor, mainColor, mainColor, mainColor,
                        textColor, textColor
                    ),
                    colors,
                    content,
                    composer,
                    24582
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> i(content, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun j(modifier: Modifier?, moon: MoonPhase, composer: Composer, changed: Int) {
            composer.startRestartGroup(-300723309)
            val resultModifier: Modifier?
            if (((changed or 6 or (if (composer.changed(moon)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // The modifier argument is not applied to this row.
                val base = Modifier
                val rowModifier = base.fillMaxWidth(1.0f)
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                // The icon is drawn at 60% of its slot.
                val iconModifier = base.scale(0.6f, 0.6f)
                val rowScope = RowScopeInstance
                // Weights 1, 2.5 and 6.5 sum to 10, so the icon, label and phase get 10%, 25% and
                // 65% of the row width. fill = true makes each take its full share.
                val weightedIconModifier = with(rowScope) { iconModifier.weight(1.0f, true) }
                val painter = composer.composed { painterResource(moon.image) }
                // Each theme read sits in a replace group with a fixed key, matching the group
                // layout that the MaterialTheme accessors expect.
                composer.startReplaceGroup(-1816442436)
                val colors = composer.composed { MaterialTheme.colorScheme }
                composer.endReplaceGroup()
                val tint = colors.onSurface
                // The icon has an empty content description and is tinted with onSurface.
                composer.invokeComposable { Image(painter, "", weightedIconModifier, colorFilter = ColorFilter.tint(tint)) }
                val labelModifier = with(rowScope) { base.weight(2.5f, true) }
                val label = composer.composed { stringResource(R.string.ephemeris_moon) }
                composer.startReplaceGroup(1931536693)
                val typography = composer.composed { MaterialTheme.typography }
                composer.endReplaceGroup()
                val labelStyle = typography.bodyMedium
                composer.invokeComposable { Text(label, modifier = labelModifier, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = labelStyle) }
                val valueModifier = with(rowScope) { base.weight(6.5f, true) }
                // The phase text is the string resource that moon.label refers to.
                val phase = composer.composed { stringResource(moon.label) }
                composer.startReplaceGroup(1931536693)
                val valueTypography = composer.composed { MaterialTheme.typography }
                composer.endReplaceGroup()
                composer.invokeComposable { Text(phase, modifier = valueModifier, style = valueTypography.bodyMedium) }
                composer.endNode()
                // After a full run, the restart call receives a plain Modifier rather than the
                // caller's value.
                resultModifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> j(resultModifier, moon, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun k(
            items: ArrayList<*>,
            selection: AlertParameter?,
            showSheet: Boolean,
            onShowBottomSheet: () -> Unit,
            onDismiss: () -> Unit,
            onSelect: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(996353509)
            // Only items, selection and showSheet are compared. The three lambdas count only
            // through the caller's flags in changed.
            val dirty = changed or (if (composer.changedInstance(items)) 4 else 2) or (if (composer.changedInstance(selection)) 32 else 16) or
                    (if (composer.changed(showSheet)) 256 else 128)
            // 0x12493 covers bit 0 and the "unchanged" bit of six slots. 74898 means all six read
            // unchanged with no forced run.
            if ((0x12493 and dirty) != 74898 || !composer.skipping) {
                val title = composer.composed { stringResource(com.eldetra.component.alerts.R.string.alerts_config_title) }
                composer.startReplaceGroup(1931536693)
                val typography = composer.composed { MaterialTheme.typography }
                composer.endReplaceGroup()
                composer.invokeComposable { Text(title, style = typography.titleLarge) }
                val base = Modifier
                composer.invokeComposable { Spacer(base.height(Dp(8f))) }
                val buttonModifier = base.fillMaxWidth(1.0f)
                composer.startReplaceGroup(1012164685)
                val shapes = composer.composed { MaterialTheme.shapes }
                composer.endReplaceGroup()
                // The card shows the selected parameter's name, or an empty string when there is
                // none. Tapping it calls onShowBottomSheet, and the sheet appears only once the
                // caller passes showSheet = true.
                composer.invokeComposable { Card(
                    onShowBottomSheet, buttonModifier, shape = shapes.medium,
                    content = { Text(selection?.name ?: "", Modifier.padding(Dp(16f))) }
                ) }
                // The two branches use different group keys. Closing the sheet therefore drops its
                // remembered sheet state, and reopening starts fresh.
                if (showSheet) {
                    composer.startReplaceGroup(-150645513)
                    // Choosing a row calls onSelect with that item but does not close the sheet;
                    // the caller closes it through showSheet. Every element of items is cast to
                    // AlertParameter, so any other element type throws ClassCastException.
                    composer.invokeComposable { ModalBottomSheet(
                        onDismiss, sheetState = rememberModalBottomSheetState(),
                        content = { items.forEach { item -> Text((item as AlertParameter).name, Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(Dp(16f))) } }
                    ) }
                } else {
                    composer.startReplaceGroup(-153270531)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> k(items, selection, showSheet, onShowBottomSheet, onDismiss, onSelect, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun l(modifier: Modifier?, saint: Saint, composer: Composer, changed: Int) {
            composer.startRestartGroup(-318448929)
            val resultModifier: Modifier?
            if (((changed or 6 or (if (composer.changed(saint)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // A saint without a label emits nothing, not even an empty row.
                val name = saint.label
                val base = Modifier
                if (name != null) {
                    val rowModifier = base.fillMaxWidth(1.0f)
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // The icon is drawn at 50% of its slot, smaller than the moon icon's 60%.
                    val iconModifier = base.scale(0.5f, 0.5f)
                    val rowScope = RowScopeInstance
                    val weightedIconModifier = with(rowScope) { iconModifier.weight(1.0f, true) }
                    val painter = composer.composed { painterResource(R.drawable.ic_ue023_eph_angel) }
                    composer.startReplaceGroup(-1816442436)
                    val colors = composer.composed { MaterialTheme.colorScheme }
                    composer.endReplaceGroup()
                    val tint = colors.onSurface
                    composer.invokeComposable { Image(painter, "", weightedIconModifier, colorFilter = ColorFilter.tint(tint)) }
                    val labelModifier = with(rowScope) { base.weight(2.5f, true) }
                    // Ordinal 0 reads as female, and ordinals 1 and 2 both read as male. Any
                    // further ordinal throws.
                    val labelRes = when (saint.gender.ordinal) {
                        0 -> R.string.ephemeris_saint_female
                        1 -> R.string.ephemeris_saint_male
                        2 -> R.string.ephemeris_saint_male
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = composer.composed { stringResource(labelRes) }
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.composed { MaterialTheme.typography }
                    composer.endReplaceGroup()
                    val labelStyle = typography.bodyMedium
                    composer.invokeComposable { Text(label, modifier = labelModifier, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = labelStyle) }
                    val nameModifier = with(rowScope) { base.weight(6.5f, true) }
                    composer.startReplaceGroup(1931536693)
                    val nameTypography = composer.composed { MaterialTheme.typography }
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(name, modifier = nameModifier, style = nameTypography.bodyMedium) }
                    composer.endNode()
                }
                resultModifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> l(resultModifier, saint, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun m(changed: Int, modifier: Modifier?, onClicked: () -> Unit, composer: Composer, compact: Boolean) {
            composer.startRestartGroup(900031287)
            var dirty = changed or 6
            // compact and onClicked are compared only when the caller has not already filled their
            // slots.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(compact)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(null)) 256 else 128)
            }
            val dirtyWithClick = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onClicked)) 2048 else 1024) else dirty
            val resultModifier: Modifier?
            if ((dirtyWithClick and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // compact narrows the box to 80% of the available width; otherwise it takes the
                // full width.
                val widthFraction = if (compact) 0.8f else 1.0f
                val base = Modifier
                resultModifier = base
                val boxModifier = base.fillMaxWidth(widthFraction)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                val fieldModifier = base.fillMaxWidth(1.0f).wrapContentHeight()
                composer.startReplaceGroup(1147744226)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1147743703)
                val hint = composer.composed { stringResource(com.eldetra.component.home.R.string.home_search_hint) }
                composer.endReplaceGroup()
                // The field is read-only, with empty text and a change handler that does nothing,
                // so it only shows the hint.
                composer.invokeComposable { androidx.compose.material3.OutlinedTextField("", {}, fieldModifier, readOnly = true, placeholder = { Text(hint) }) }
                // Clickable overlay covering the whole field
                val overlayModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { Modifier.matchParentSize() }
                // The click lambda wraps onClicked and is rebuilt when onClicked's slot reads 2048
                // within 0x1c00. Otherwise the remembered lambda is reused.
                composer.startReplaceGroup(1147750323)
                val clickChanged = (dirtyWithClick and 0x1c00) == 2048
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = { onClicked() }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                composer.invokeComposable { Box(overlayModifier.clickable(onClick = onClick as () -> Unit)) }
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> m(updateChangedFlags(changed or 1), resultModifier, onClicked, c, compact) }
            }
        }

        @JvmStatic
        fun n(
            modifier: Modifier?,
            state: WeatherItem?,
            unitDisplay: KClass<*>,
            longFormat: Boolean,
            prefix: String?,
            style: TextStyle?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-225837082)
            // defaults carries one bit per omitted argument: 1 for modifier, 0x10 for prefix and
            // 0x20 for style.
            val modifierDefault = defaults and 1
            var resolvedModifier = modifier
            var dirty: Int
            // Bit 1 of defaults means modifier was not given; it becomes Modifier further down.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of changed chooses whether state is compared by equals or by instance.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(unitDisplay)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(longFormat)) 2048 else 1024)
            }
            val prefixDefault = defaults and 0x10
            var resolvedPrefix = prefix
            if (prefixDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(prefix)) 16384 else 8192)
            }
            var resolvedStyle = style
            if ((0x30000 and changed) == 0) {
                // An omitted style always counts as unchanged here. Its real default is computed
                // further down.
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(style)) 131072 else 65536)
            }
            // 74898 means all six compared slots read unchanged and no run is forced.
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                var textColor: androidx.compose.ui.graphics.ColorProducer? = null
                // On a restart with valid defaults, the defaults group is skipped. The style slot
                // bits are cleared when style was omitted.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = Modifier
                    }
                    if (prefixDefault != 0) {
                        resolvedPrefix = null
                    }
                    if ((defaults and 0x20) != 0) {
                        composer.startReplaceGroup(1931536693)
                        val typography = composer.composed { MaterialTheme.typography }
                        composer.endReplaceGroup()
                        // The default style is the theme's bodySmall at 12 sp.
                        resolvedStyle = typography.bodySmall.copy(
                            fontSize = 12.sp
                        )
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composer.endDefaults()
                composer.startReplaceGroup(1219137678)
                // The converted value is recomputed only when state changes, under the rule chosen
                // above, or when unitDisplay changes. Each recompute makes a new MutableState
                // rather than updating the old one.
                val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changed(state)) or
                        composer.changed(unitDisplay)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || remembered === empty) {
                    var converted: WeatherValue? = null
                    // A null state, or a cell without a value, leaves null in the state, which
                    // later shows as "-".
                    if (state != null) {
                        val current = cellValue(state)
                        if (current != null) {
                            // Converts the value to the unit asked by unitDisplay when both are of the same kind
                            val convertedValue: Any = convertUnit(current, unitDisplay)
                            converted = convertedValue as WeatherValue
                        }
                    }
                    remembered = mutableStateOf(converted)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST") val unitState = remembered as MutableState<WeatherValue?>
                composer.endReplaceGroup()
                // The background comes from the cell and is transparent when the cell has none.
                // The 2 dp padding lies inside the background.
                val background = cellBackground(state)
                val backgroundColor = background ?: Color.Transparent
                val boxModifier = (resolvedModifier ?: Modifier).background(backgroundColor, RectangleShape).padding(Dp(2f))
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                val unit = unitState.value
                composer.startReplaceGroup(1411683141)
                var text: String?
                if (unit == null) {
                    text = null
                } else {
                    // longFormat chooses formatWithUnit over formatValue. Each call has its own
                    // replace group, so switching modes keeps the slots aligned.
                    if (longFormat) {
                        composer.startReplaceGroup(1882670863)
                        text = unit.formatWithUnit(composer.composed { LocalContext.current })
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1882765847)
                        text = unit.formatValue(composer.composed { LocalContext.current })
                        composer.endReplaceGroup()
                    }
                    // The prefix is prepended directly, with no separator.
                    if (resolvedPrefix != null) {
                        text = resolvedPrefix + text
                    }
                }
                composer.endReplaceGroup()
                if (text == null) {
                    text = "-"
                }
                val stateColor = cellTextColor(state)
                composer.startReplaceGroup(1411694466)
                // A color from state wins; otherwise the app colours' primary text colour is used.
                if (stateColor != null) {
                    val color = stateColor
                    composer.startReplaceGroup(1030573136)
                    val colorChanged = composer.changed(color)
                    var colorProducer = composer.rememberedValue()
                    if (colorChanged || colorProducer === empty) {
                        // The ColorProducer is remembered per colour, so BasicText gets the same
                        // instance as long as the colour stays the same.
                        colorProducer = androidx.compose.ui.graphics.ColorProducer { color }
                        composer.updateRememberedValue(colorProducer)
                    }
                    textColor = colorProducer as androidx.compose.ui.graphics.ColorProducer
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1411693991)
                if (textColor == null) {
                    composer.startReplaceGroup(-1816442436)
                    // The fallback takes textPrimary from the app colours in theme.LocalAppColors.
                    val colors = composer.consume(theme.LocalAppColors) as theme.AppColors
                    composer.endReplaceGroup()
                    val defaultColor = colors.textPrimary()
                    composer.startReplaceGroup(1030575792)
                    val colorChanged = composer.changed(defaultColor)
                    var colorProducer = composer.rememberedValue()
                    if (colorChanged || colorProducer === empty) {
                        colorProducer = androidx.compose.ui.graphics.ColorProducer { defaultColor }
                        composer.updateRememberedValue(colorProducer)
                    }
                    textColor = colorProducer as androidx.compose.ui.graphics.ColorProducer
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                val minFontSize = 8.sp
                val maxFontSize = 12.sp
                val stepSize = 0.25.sp
                // Compose 1.7 has no auto-sized text (minFontSize..maxFontSize by stepSize): the value is drawn at maxFontSize.
                composer.invokeComposable { BasicText(
                    text, style = (resolvedStyle ?: TextStyle.Default).copy(fontSize = maxFontSize), maxLines = 1, color = textColor
                ) }
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            // The restart passes the resolved values. An omitted modifier therefore comes back as
            // Modifier, while defaults still marks it as omitted.
            if (scope != null) {
                scope.updateScope { c, _ -> n(
                    resolvedModifier, state, unitDisplay, longFormat, resolvedPrefix, resolvedStyle, c, updateChangedFlags(changed or 1),
                    defaults
                ) }
            }
        }

        @JvmStatic
        fun o(changed: Int, composer: Composer, premium: Boolean) {
            composer.startRestartGroup(-180768457)
            // premium is the only argument, in bits 1-2. (dirty and 3) == 2 means unchanged with
            // bit 0 clear.
            val dirty = (if (composer.changed(premium)) 4 else 2) or changed
            if ((dirty and 3) != 2 || !composer.skipping) {
                // One fillMaxSize modifier serves the box, the background image and the column.
                val fillMaxSize = Modifier.fillMaxSize()
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(fillMaxSize)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, setCompositeKeyHash)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
                // The background art depends on premium and is stretched to fill the box exactly,
                // ignoring its aspect ratio.
                composer.invokeComposable { Image(
                    painterResource(
                        if (premium) com.zenvitix.marine.androidapp.R.drawable.splashscreen_bg
                        else com.zenvitix.marine.androidapp.R.drawable.free_splashscreen_bg
                    ),
                    "", fillMaxSize, contentScale = ContentScale.FillBounds
                ) }
                // The column is the box's second child, so it is drawn over the background.
                val columnPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
                Updater<ComposeUiNode>(composer).set(columnKeyHash, setCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val base = Modifier
                // Weights 0.7 and 2.0 split the column height. The sun image gets 0.7/2.7, about
                // 26%, at the end edge, and the logo gets about 74%, centred.
                val sunModifier = with(ColumnScopeInstance) { base.weight(0.7f).align(Alignment.End) }
                composer.invokeComposable { Image(
                    painterResource(com.zenvitix.marine.androidapp.R.drawable.splashscreen_soleil), "",
                    sunModifier, contentScale = ContentScale.FillHeight
                ) }
                val logoModifier = with(ColumnScopeInstance) { base.weight(2.0f).align(Alignment.CenterHorizontally) }
                composer.invokeComposable { Image(
                    painterResource(com.zenvitix.marine.androidapp.R.drawable.splashscreen_logo), "",
                    logoModifier, contentScale = ContentScale.Inside
                ) }
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> o(updateChangedFlags(changed or 1), c, premium) }
            }
        }

        @JvmStatic
        fun p(modifier: Modifier?, sun: Sun, composer: Composer, changed: Int) {
            composer.startRestartGroup(-64370999)
            val resultModifier: Modifier?
            if (((changed or 6 or (if (composer.changedInstance(sun)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                val rowModifier = base.fillMaxWidth(1.0f)
                val verticalAlignment = Alignment.CenterVertically
                val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
                // The row weights are icon 1, sunrise 2.5, day length 3, sunset 2.5 and icon 1, a
                // total of 10, so the middle column takes 30% of the width.
                val rowScope = RowScopeInstance

                // Sunrise icon
                val sunriseIconModifier = with(rowScope) { base.weight(1.0f, true) }
                val sunrisePainter = composer.composed { painterResource(R.drawable.ic_ue021_eph_sunrise) }
                val sunriseTint = composer.composed { MaterialTheme.colorScheme }.onSurface
                composer.invokeComposable { Image(sunrisePainter, "", sunriseIconModifier, colorFilter = ColorFilter.tint(sunriseTint)) }

                // Sunrise column
                val sunriseColumnModifier = with(rowScope) { base.weight(2.5f, true) }
                val horizontalAlignment = Alignment.CenterHorizontally
                val verticalArrangement = Arrangement.Top
                val sunrisePolicy = composer.composed { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val sunriseKeyHash = composer.compoundKeyHash
                val sunriseLocalMap = composer.currentCompositionLocalMap
                val sunriseMaterialized = composer.materialize(sunriseColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(sunrisePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(sunriseLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != sunriseKeyHash) {
                    composer.updateRememberedValue(sunriseKeyHash); composer.apply(sunriseKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(sunriseMaterialized, setModifier)
                val sunriseLabel = composer.composed { stringResource(R.string.ephemeris_sunrise) }
                val sunriseLabelStyle = composer.composed { MaterialTheme.typography }.bodyMedium
                val boldWeight = FontWeight.Bold
                val centerAlign = TextAlign.Center
                resultModifier = base
                composer.invokeComposable { Text(sunriseLabel, fontWeight = boldWeight, textAlign = centerAlign, style = sunriseLabelStyle) }
                val spacing = 4f
                composer.invokeComposable { Spacer(base.height(Dp(spacing))) }
                val sunriseTime = sun.rise
                // Times are shown in 24-hour HH:mm; a missing time shows as empty text.
                val sunriseText: String? = if (sunriseTime != null) {
                    sunriseTime.format(DateTimeFormatter.ofPattern("HH:mm"))
                } else {
                    null
                }
                composer.invokeComposable { Text(sunriseText ?: "", textAlign = TextAlign.Center, style = composer.composed { MaterialTheme.typography }.bodyMedium) }
                composer.endNode()

                // Day length column
                val dayLengthColumnModifier = with(rowScope) { base.weight(3.0f, true) }
                val dayLengthPolicy = composer.composed { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val dayLengthKeyHash = composer.compoundKeyHash
                val dayLengthLocalMap = composer.currentCompositionLocalMap
                val dayLengthMaterialized = composer.materialize(dayLengthColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(dayLengthPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(dayLengthLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != dayLengthKeyHash) {
                    composer.updateRememberedValue(dayLengthKeyHash); composer.apply(dayLengthKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(dayLengthMaterialized, setModifier)
                val dayLength = sun.length
                val context = composer.composed { LocalContext.current }
                // Day length is in minutes and null counts as 0. Example: 605 gives 10 hours and 5
                // minutes, written as "10", the hours unit, "05", the minutes unit, because
                // DecimalFormat("00") pads the minutes.
                val totalMinutes = dayLength?.value ?: 0
                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60
                val format: Format = DecimalFormat("00")
                val dayLengthText = hours.toString() + context.getString(R.string.unit_hours) +
                        format.format(minutes) + context.getString(R.string.unit_minutes)
                composer.invokeComposable { Text(dayLengthText, style = composer.composed { MaterialTheme.typography }.bodyMedium) }
                val dividerModifier = base.fillMaxWidth(1.0f).height(Dp(10f))
                // The divider between the day length and its change is full width and 10 dp tall,
                // drawn in onSurface with changed = 6.
                e(0.0f, 6, composer.composed { MaterialTheme.colorScheme }.onSurface.value.toLong(), dividerModifier, composer)
                val dayLengthChange = sun.difference
                val changeContext = composer.composed { LocalContext.current }
                val changeMinutes = dayLengthChange?.value ?: 0
                // The sign comes first, then a space: +3 gives "+ 3 ", -2 gives "- 2 " and 0 gives
                // " 0 ", each followed by the minutes unit.
                val changeText = (
                    if (changeMinutes == 0) "" else if (changeMinutes > 0) "+" else "-") +
                    " " +
                    Math.abs(changeMinutes).toString() + " " + changeContext.getString(R.string.unit_minutes
                )
                composer.invokeComposable { Text(changeText, fontWeight = boldWeight, style = composer.composed { MaterialTheme.typography }.bodyMedium) }
                composer.endNode()

                // Sunset column
                val sunsetColumnModifier = with(rowScope) { base.weight(2.5f, true) }
                val sunsetPolicy = composer.composed { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val sunsetKeyHash = composer.compoundKeyHash
                val sunsetLocalMap = composer.currentCompositionLocalMap
                val sunsetMaterialized = composer.materialize(sunsetColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(sunsetPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(sunsetLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != sunsetKeyHash) {
                    composer.updateRememberedValue(sunsetKeyHash); composer.apply(sunsetKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(sunsetMaterialized, setModifier)
                val sunsetLabel = composer.composed { stringResource(R.string.ephemeris_sunset) }
                val sunsetLabelStyle = composer.composed { MaterialTheme.typography }.bodyMedium
                composer.invokeComposable { Text(sunsetLabel, fontWeight = boldWeight, textAlign = TextAlign.Center, style = sunsetLabelStyle) }
                composer.invokeComposable { Spacer(base.height(Dp(spacing))) }
                val sunsetTime = sun.set
                var sunsetText: String? = null
                if (sunsetTime != null) {
                    sunsetText = sunsetTime.format(DateTimeFormatter.ofPattern("HH:mm"))
                }
                composer.invokeComposable { Text(sunsetText ?: "", textAlign = TextAlign.Center, style = composer.composed { MaterialTheme.typography }.bodyMedium) }
                composer.endNode()

                // Sunset icon
                val sunsetIconModifier = with(rowScope) { base.weight(1.0f, true) }
                val sunsetPainter = composer.composed { painterResource(R.drawable.ic_ue022_eph_sunset) }
                val sunsetTint = composer.composed { MaterialTheme.colorScheme }.onSurface
                composer.invokeComposable { Image(sunsetPainter, "", sunsetIconModifier, colorFilter = ColorFilter.tint(sunsetTint)) }
                // Closes the row opened at the start of the body.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> p(resultModifier, sun, c, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun q(closeable: Closeable?) {
            if (closeable == null) {
                return
            }
            // Only IOException is swallowed; any other exception thrown by close propagates.
            try {
                closeable.close()
            } catch (e: IOException) {
                // Ignored.
            }
        }

        /**
         * Runs [block], turning I/O failures other than corruption into exceptions built for [file].
         */
        @JvmStatic
        suspend fun <T> r(file: File, block: suspend () -> T): T {
            try {
                // Exceptions that are not IOExceptions, cancellation included, pass through
                // unchanged.
                return block()
            } catch (e: IOException) {
                // CorruptionException is itself an IOException and must be singled out. It is
                // rethrown untouched, while every other IOException is replaced by the exception
                // built for file.
                if (e !is CorruptionException) {
                    throw com.bumptech.glide.c_2.wrapFileException(file, e)
                }
                throw e
            }
        }

        /**
         * Whether [rect1] is a better focus candidate than [rect2] from [source] in the given direction.
         */
        @JvmStatic
        fun s(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            // rect1 is in the beam when it overlaps source across the travel direction, as t
            // tests.
            val rect1InBeam: Boolean = t(direction, source, rect1)

            // rect1 can only beat rect2 when rect1 is in the beam and rect2 is not; every other
            // combination returns false.
            if (!t(direction, source, rect2) && rect1InBeam) {
                // rect2 still wins when it already lies in the direction from source.
                when (direction) {
                    // If rect2 is not wholly past source in the travel direction (for left,
                    // source.left < rect2.right), rect1 wins outright.
                    17 -> if (source.left < rect2.right) return true
                    33 -> if (source.top < rect2.bottom) return true
                    66 -> if (source.right > rect2.left) return true
                    130 -> if (source.bottom > rect2.top) return true
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                // For left and right, an in-beam rect1 always wins from here on. For up and down
                // it wins only when its gap is below the distance to rect2's far edge.
                if (direction != 17 && direction != 66) {
                    val gap: Int = C(direction, source, rect1)
                    val farEdgeDistance = when (direction) {
                        17 -> source.left - rect2.left
                        33 -> source.top - rect2.top
                        66 -> rect2.right - source.right
                        130 -> rect2.bottom - source.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    // Example for up: source.top 500 and rect1.bottom 400 give a gap of 100. With
                    // rect2.top 350 the far edge is 150, so rect1 wins; with rect2.top 450 it is
                    // 50, so rect1 loses. max(1, …) means a far edge of 0 or less only lets a gap
                    // of 0 win.
                    if (gap >= Math.max(1, farEdgeDistance)) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Returns whether `destRect` overlaps `monitorRect` across the given direction.
         * Examples: if `direction` is `FOCUS_UP` or `FOCUS_DOWN` then this
         * method answers true if `destRect` and `monitorRect` overlap
         * laterally.
         */
        @JvmStatic
        fun t(direction: Int, monitorRect: Rect, destRect: Rect): Boolean {
            when (direction) {
                // The edges are inclusive, so rectangles that merely touch count as overlapping.
                // For left or right travel, a source spanning 100..200 vertically and a dest
                // spanning 200..300 give true.
                17, 66 -> return (destRect.bottom >= monitorRect.top &&
                        destRect.top <= monitorRect.bottom)

                33, 130 -> return (destRect.right >= monitorRect.left &&
                        destRect.left <= monitorRect.right)

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Whether the nodes are laid out horizontally: the smallest gap between neighbours is
         * smaller vertically than horizontally.
         */
        @JvmStatic
        fun u(nodes: ArrayList<SemanticsNode>): Boolean {
            // Fewer than two nodes count as horizontal.
            if (nodes.size >= 2) {
                val gaps: List<Offset>
                if (nodes.size <= 1) {
                    gaps = emptyList()
                } else {
                    val distances = ArrayList<Offset>()
                    var previous = nodes[0]
                    val lastIndex = nodes.lastIndex
                    var index = 0
                    // For each neighbouring pair in list order, the absolute distance between
                    // centres along x and along y is recorded, in root coordinates.
                    while (index < lastIndex) {
                        index++
                        val current = nodes[index]
                        val dx = Math.abs(
                            previous.boundsInRoot.center.x -
                                    current.boundsInRoot.center.x
                        )
                        val dy = Math.abs(
                            previous.boundsInRoot.center.y -
                                    current.boundsInRoot.center.y
                        )
                        val packed = Offset(dx, dy)
                        distances.add(packed)
                        previous = current
                    }
                    gaps = distances
                }

                val minGap: Offset
                // The pair offsets are added up rather than compared: gaps (100, 2) and (90, 4)
                // give a total of (190, 6).
                if (gaps.size == 1) {
                    minGap = gaps.first()
                } else {
                    if (gaps.isEmpty()) {
                        throw UnsupportedOperationException("Empty collection can't be reduced.")
                    }
                    var accumulator = gaps.first()
                    val lastIndex = gaps.lastIndex
                    for (i in 1..lastIndex) {
                        accumulator = accumulator + gaps[i]
                    }
                    minGap = accumulator
                }

                val gapX = minGap.x
                // The result is horizontal when the total along y is below the total along x, so
                // the example gives true. Ties count as vertical.
                if (!(minGap.y < gapX)) {
                    return false
                }
            }
            return true
        }

        /**
         * Number of bits taken by the vendor entries starting at [start].
         */
        @JvmStatic
        fun v(bitString: BitReader, start: Int): Int {
            // The entry count is read as 12 bits at start.
            val numEntries = bitString.readBits12(start)

            // Skip NumEntries bits
            var currentBit: Int = FieldDefs.NUM_ENTRIES.getLength(bitString) + start
            // Each entry begins with its range flag, which is read at currentBit before advancing.
            // A set flag adds an end vendor id to that entry's length.
            for (i in 0..<numEntries) {
                val rangeFlagLength = FieldDefs.IS_A_RANGE.getLength(bitString)
                currentBit += FieldDefs.START_OR_ONLY_VENDOR_ID.getLength(bitString) + rangeFlagLength +
                        (if (bitString.readBits1(currentBit)) FieldDefs.END_VENDOR_ID.getLength(bitString) else 0)
            }

            // Example: 2 entries, the first single and the second a range, give NUM_ENTRIES + 2 ×
            // (START_OR_ONLY_VENDOR_ID + IS_A_RANGE) + END_VENDOR_ID bits, using whatever lengths
            // FieldDefs reports.
            return currentBit - start
        }

        @JvmStatic
        fun w(json: Json, contentType: okhttp3.MediaType): retrofit2.Converter.Factory {
            // Builds the factory below from the given content type and Json instance.
            return JsonConverterFactory(contentType, json)
        }

        @JvmStatic
        fun <E : Enum<E>> x(entries: Array<E>): kotlin.enums.EnumEntries<E> {
            // Wraps the array as an EnumEntries list in the array's order.
            return kotlin.enums.enumEntries(entries)
        }

        /**
         * Horizontal offset of the ellipsis on a left-to-right line that starts before zero.
         */
        @JvmStatic
        fun y(layout: Layout, lineIndex: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(lineIndex)
            // Only ellipsised left-to-right lines that start left of x = 0 get an offset; every
            // other line gives 0.
            if (layout.getEllipsisCount(lineIndex) > 0 &&
                layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
                lineLeft < 0.0f
            ) {
                val lineStart = layout.getLineStart(lineIndex)
                // The distance from the line's left edge to where the ellipsis starts. The next
                // line adds the width of one "…".
                val ellipsisWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
                val ellipsisEnd = paint.measureText("\u2026") + ellipsisWidth
                val textAlign = layout.getParagraphAlignment(lineIndex)
                val shift: Float
                val ellipsisX: Float
                if (textAlign == Layout.Alignment.ALIGN_CENTER) {
                    shift = Math.abs(lineLeft)
                    ellipsisX = (layout.width - ellipsisEnd) / 2.0f
                } else {
                    shift = Math.abs(lineLeft)
                    ellipsisX = layout.width - ellipsisEnd
                }
                // Example: width 100, lineLeft -20, ellipsis start at x 60 and a "…" 6 pixels wide
                // give ellipsisEnd 86. Any alignment other than centre gives 100 - 86 + 20 = 34;
                // centre gives 7 + 20 = 27.
                return ellipsisX + shift
            }
            return 0.0f
        }

        /**
         * Horizontal offset of the ellipsis on a right-to-left line that ends past the layout width.
         */
        @JvmStatic
        fun z(layout: Layout, lineIndex: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(lineIndex) > 0) {
                // Only right-to-left lines whose right edge passes the layout width get an offset.
                if (layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT &&
                    layout.width < layout.getLineRight(lineIndex)
                ) {
                    val lineStart = layout.getLineStart(lineIndex)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
                    val ellipsisWidth = layout.getLineRight(lineIndex) - primaryHorizontal
                    val ellipsisEnd = paint.measureText("\u2026") + ellipsisWidth
                    val textAlign = layout.getParagraphAlignment(lineIndex)
                    val overflow: Float
                    val ellipsisX: Float
                    if (textAlign == Layout.Alignment.ALIGN_CENTER) {
                        overflow = layout.width - layout.getLineRight(lineIndex)
                        ellipsisX = (layout.width - ellipsisEnd) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(lineIndex)
                        ellipsisX = layout.width - ellipsisEnd
                    }
                    // Example: width 100, lineRight 120, ellipsis start at x 50 and a "…" 6 pixels
                    // wide give ellipsisEnd 76 and overflow -20. Without centring the result is
                    // -20 - 24 = -44; centred it is -20 - 12 = -32.
                    return overflow - ellipsisX
                }
            }
            return 0.0f
        }
    }
}

/**
 * Retrofit converters through kotlinx.serialization's string format: response bodies are decoded from their text
 * with the serializer of the declared type, request bodies encoded to text of the given content type.
 */
private class JsonConverterFactory(private val contentType: okhttp3.MediaType, private val json: Json) :
    retrofit2.Converter.Factory() {

    /**
     * This factory never returns null, so it claims every type, and Retrofit does not fall through
     * to a later factory.
     */
    override fun responseBodyConverter(
        type: java.lang.reflect.Type,
        annotations: Array<out Annotation>,
        retrofit: retrofit2.Retrofit
    ): retrofit2.Converter<okhttp3.ResponseBody, *> {
        // The serializer is looked up once, when Retrofit asks for the converter, and reused for
        // every response of that type. A type with no serializer throws at that point.
        val loader = json.serializersModule.serializer(type)
        // The whole body is read into a string first and then decoded. Decoding errors propagate
        // to the caller.
        return retrofit2.Converter<okhttp3.ResponseBody, Any?> { body -> json.decodeFromString(loader, body.string()) }
    }

    override fun requestBodyConverter(
        type: java.lang.reflect.Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: retrofit2.Retrofit
    ): retrofit2.Converter<*, okhttp3.RequestBody> {
        // The serializer is looked up once per declared parameter type, as for responses.
        val saver = json.serializersModule.serializer(type)
        // The value is encoded to text and wrapped with contentType, which also decides the
        // charset of the bytes sent.
        return retrofit2.Converter<Any?, okhttp3.RequestBody> { value ->
            okhttp3.RequestBody.create(contentType, json.encodeToString(saver, value))
        }
    }
}
