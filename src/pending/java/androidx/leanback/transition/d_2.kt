package androidx.leanback.transition

import app.dispatch.w_2
import app.ui.b2_2
import app.ui.g1_2
import app.ui.g2_2
import app.ui.h_2
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.util.Log
import android.util.Property
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.core.CorruptionException
import com.zenvitix.marine.data.network.models.ReferenceContent
import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastComparator
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastsComparatorContent
import com.zenvitix.marine.data.network.models.users.account.User
import com.eldetra.component.bulletin.R
import db.q_2
import g0.c2_2
import g0.e2_2
import g0.k0_2
import g0.u0_2
import g0.y1_2
import app.ui4.w2_2
import app.ui4.w6_2
import app.ui4.y3_2
import app.ui.theme.c0_2
import app.lambda.v_2
import j3.u_2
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
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.Json
import app.coroutine3.l
import app.coroutine3.p_2
import app.coroutine3.w0_2
import app.channel.codec.d0_2
import app.channel.codec.m0_2
import app.channel.codec.y_2
import nc.k_2
import o0.n0_2
import p8.g0_2
import p8.z_2
import app.state.n_2
import weather.Forecast
import weather.e0_2
import weather.f0_2
import weather.j0_2
import weather.l1_2
import weather.q0_2
import weather.r0_2
import weather.t0_2
import weather.v1
import weather.w1_2
import weather.z0_2
import sb.r_2
import weather.legend.WindDirection
import weather.legend.o0_2
import user.profile.UserProfile
import y1.j_2

// 0 slides through the top edge, any other value through the bottom edge.
class d_2(@JvmField val a: Int) : e_2 {
    /**
     * The start value is one view height beyond the current translation. With height 200 and
     * translationY 0, mode 0 starts at -200 and any other mode at 200.
     */
    override fun a(view: View): Float {
        return when (a) {
            0 -> view.translationY - view.height
            else -> view.translationY + view.height
        }
    }

    /**
     * The end value is the current translation, so the slide finishes where the view already sits.
     */
    override fun b(view: View): Float {
        return view.translationY
    }

    /**
     * Both values apply to View.TRANSLATION_Y.
     */
    override fun c(): Property<View, Float> {
        return View.TRANSLATION_Y
    }

    companion object {

        @JvmField
        var b: o2.f_2? = null

        const val c: Int = 0

        /**
         * Last element of the progression going from [start] toward [end] with [step].
         */
        @JvmStatic
        fun A(start: Int, end: Int, step: Int): Int {
            // Example: start 0, end 10, step 3 walks 0, 3, 6, 9 and returns 9. With start 1 it
            // reaches 10 exactly and returns 10.
            if (step > 0) {
                // Toward end.
                if (start < end) {
                    // Kotlin % keeps the sign of the dividend, so negative remainders are shifted
                    // by step into the range 0 until step before they are compared.
                    val endMod = end % step
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val difference = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    // This is end minus the distance from the last reachable value up to end.
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                // Both zero and negative steps reach this point; zero is rejected here.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Toward start.
                if (start > end) {
                    // Example: start 10, end 0, step -3 walks 10, 7, 4, 1 and returns 1.
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startPositive = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val difference = (startPositive - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            // An empty progression, where start equals end or lies past it in the step's
            // direction, returns end unchanged.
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
            // Directions are the View focus constants: 17 FOCUS_LEFT, 33 FOCUS_UP, 66 FOCUS_RIGHT,
            // 130 FOCUS_DOWN. Any other value throws.
            when (direction) {
                // destRect must start further left than srcRect and either end further left or lie
                // wholly left of it. A dest spanning 0..30 around a source at 10..20 fails, so an
                // enclosing rect never counts.
                17 -> return ((srcRect.right > destRect.right || srcRect.left >= destRect.right) &&
                        srcRect.left > destRect.left)

                66 -> return ((srcRect.left < destRect.left || srcRect.right <= destRect.left) &&
                        srcRect.right < destRect.right)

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
            // Overlapping or touching rects give 0. For FOCUS_UP, rect1.top 100 with rect2.bottom
            // 80 gives 20, while rect2.bottom 120 gives 0.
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
                // width()/2 is integer division, so centers of odd sizes round down. Up and down
                // compare horizontal centers; left and right compare vertical ones.
                33, 130 -> Math.abs((rect1.left + rect1.width() / 2) - (rect2.left + rect2.width() / 2))
                17, 66 -> Math.abs((rect1.top + rect1.height() / 2) - (rect2.top + rect2.height() / 2))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Builds a cache entry from the response headers, or null when caching is not allowed.
         */
        @JvmStatic
        fun E(response: uc.a_2): nc.a_2? {
            // Read once, so the soft and final expiry below share the same base time.
            val now = System.currentTimeMillis()

            @Suppress("UNCHECKED_CAST")
            val headers: Map<String, String> = response.d as Map<String, String>? ?: return null

            var serverDate: Long
            var serverExpires: Long
            var softExpire: Long
            var finalExpire: Long
            var maxAge: Long
            var staleWhileRevalidate: Long
            var hasCacheControl = false
            var mustRevalidate = false
            var lastModified: Long

            serverDate = 0
            serverExpires = 0
            maxAge = 0
            staleWhileRevalidate = 0
            lastModified = 0
            val headerDate = headers["Date"]
            if (headerDate != null) {
                serverDate = G(headerDate)
            }

            val headerCacheControl = headers["Cache-Control"]
            if (headerCacheControl != null) {
                hasCacheControl = true
                // Directives are comma separated. Limit 0 drops trailing empty pieces.
                val parts = headerCacheControl.split(",".toRegex(), limit = 0).toTypedArray()
                for (token in parts) {
                    // Trims spaces and control characters, meaning everything up to ' ', around
                    // each directive.
                    val trimmedToken = token.trim { it <= ' ' }
                    // Either directive rules out caching, even when a max-age was already read
                    // earlier in the same header.
                    if (trimmedToken == "no-cache" || trimmedToken == "no-store") {
                        return null
                    } else if (trimmedToken.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=". An unparsable number keeps the
                            // previous value, which is 0 unless an earlier max-age was read.
                            maxAge = trimmedToken.substring(8).toLong()
                        } catch (e: Exception) {
                            // Malformed value is ignored.
                        }
                    } else if (trimmedToken.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=". A bad number keeps
                            // the previous value.
                            staleWhileRevalidate = trimmedToken.substring(23).toLong()
                        } catch (e: Exception) {
                            // Malformed value is ignored.
                        }
                    } else if (trimmedToken == "must-revalidate" || trimmedToken == "proxy-revalidate") {
                        // Revalidation directives remove the stale window, so the final expiry
                        // then equals the soft expiry.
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

            val serverEtag: String? = headers["ETag"]

            // Cache-Control takes precedence over an Expires header, even if both exist and Expires
            // is more restrictive.
            if (hasCacheControl) {
                // Header values are in seconds. With max-age=60 and stale-while-revalidate=30,
                // soft expiry is now + 60000 ms and final expiry is now + 90000 ms. Cache-Control
                // without max-age leaves maxAge at 0, so the entry is stale at once.
                softExpire = now + maxAge * 1000
                finalExpire = if (mustRevalidate) {
                    softExpire
                } else {
                    softExpire + staleWhileRevalidate * 1000
                }
            } else {
                // Only the span between Expires and Date is used, added to the local clock. A
                // server clock that differs from ours therefore does not shift the expiry. Date
                // 10:00 with Expires 10:05 gives now + 300000 ms. A missing or unparsable Date, or
                // Expires before Date, gives 0.
                softExpire = if (serverDate > 0 && serverExpires >= serverDate) {
                    now + (serverExpires - serverDate)
                } else {
                    0
                }
                finalExpire = softExpire
            }

            // f holds the soft expiry and e the final one.
            val entry: nc.a_2 = nc.a_2()
            entry.a = response.c as ByteArray?
            entry.b = serverEtag
            entry.f = softExpire
            entry.e = finalExpire
            entry.c = serverDate
            entry.d = lastModified
            entry.g = headers
            @Suppress("UNCHECKED_CAST")
            entry.h = response.e as List<Nothing>?

            return entry
        }

        /**
         * Charset from the Content-Type header, ISO-8859-1 when none is given.
         */
        @JvmStatic
        fun F(headers: Map<String, String>?): String {
            if (headers != null) {
                val contentType = headers["Content-Type"]
                if (contentType != null) {
                    // The first piece is the media type itself, so parameters are read from index
                    // 1.
                    val params = contentType.split(";").dropLastWhile { it.isEmpty() }
                    for (i in 1..<params.size) {
                        // The key must be exactly "charset" in lower case, and the value is
                        // returned as written, quotes included. "charset=" with no value splits
                        // into one piece and is skipped.
                        val pair = params[i].trim { it <= ' ' }.split("=").dropLastWhile { it.isEmpty() }
                        if (pair.size == 2) {
                            if (pair[0] == "charset") {
                                return pair[1]
                            }
                        }
                    }
                }
            }

            // This default is also returned when headers or Content-Type are missing.
            return "ISO-8859-1"
        }

        /**
         * Parse date in RFC1123 format, and return its value as epoch
         */
        @JvmStatic
        fun G(dateStr: String): Long {
            try {
                // A new formatter is built per call because SimpleDateFormat is not safe to share
                // across threads. Locale.US makes day and month names parse in English whatever
                // the device locale.
                val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                // This zone applies when the text carries none of its own.
                format.timeZone = TimeZone.getTimeZone("GMT")
                return format.parse(dateStr).time
            } catch (e: ParseException) {
                // Date in invalid format, fallback to 0
                if ("0" != dateStr && "-1" != dateStr) {
                    Log.e("Volley", k_2.a("Unable to parse dateStr: %s, falling back to 0", dateStr), e)
                } else {
                    k_2.d("Unable to parse dateStr: %s, falling back to 0", dateStr)
                }
                // 0 stands for no date, and E treats a 0 Date as absent.
                return 0L
            }
        }

        /**
         * Reads all bytes of the stream.
         */
        @JvmStatic
        fun H(inputStream: InputStream): ByteArray {
            // Capacity is at least 8192, or available() when the stream reports more.
            val bytes = ByteArrayOutputStream(Math.max(8192, inputStream.available()))

            val buffer = ByteArray(8192)
            var count: Int
            // Loops until read returns -1. The stream is left open for the caller.
            while ((inputStream.read(buffer).also { count = it }) >= 0) {
                bytes.write(buffer, 0, count)
            }

            return bytes.toByteArray()
        }

        @JvmStatic
        fun I(values: Array<g0_2>, composer: Composer): z_2 {
            val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
            // A copy of values is passed as the inputs.
            val inputs = Arrays.copyOf(values, values.size)
            val saver = o3.e_2(y_2(28), v_2(context, 27))
            val contextChanged = composer.changedInstance(context)
            var factory = composer.rememberedValue()
            // The factory is rebuilt when the context changes or the slot still holds l.a;
            // otherwise the remembered one is reused.
            if (contextChanged || factory === l.a) {
                factory = q_2(context, 3)
                composer.updateRememberedValue(factory)
            }
            val instance = j_2.e(inputs, saver, factory as Function0<*>, composer, 0, 4) as z_2
            for (value in values) {
                instance.b.t.a(value)
            }
            return instance
        }

        @JvmStatic
        fun J(activity: h_2, listener: n_2) {
            // 1. Vérifier si la permission est déjà accordée
            if (a5.c_2.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
                a5.c_2.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0
            ) {
                // 2. Demander la permission
                z4.b_2.a(
                    activity,
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ),
                    1001
                )
                // The listener is not called on this path. The outcome arrives through the
                // activity's permission result with request code 1001.
                return
            }
            listener.f()
        }

        /**
         * Fills the collection item info of a node from its position among its flagged siblings.
         */
        @JvmStatic
        fun K(node: j3.q_2, info: n5.f_2) {
            if (node.k().a.g(u_2.g) != null) {
                throw ClassCastException()
            }
            // A node without a parent gets no collection item info.
            val parent = node.l() ?: return
            if (parent.k().a.g(u_2.e) == null) return
            val parentRange = parent.k().a.g(u_2.f) as j3.c_2?
            if (parentRange != null && (parentRange.a < 0 || parentRange.b < 0)) return
            // Only flagged nodes are positioned; unflagged siblings are ignored entirely.
            if (!node.k().a.c(u_2.I)) return

            val flaggedSiblings = ArrayList<j3.q_2>()
            var index = 0
            val children = j3.q_2.j(4, parent)
            val size = children.size
            // index counts flagged siblings whose c.v() is strictly smaller than this node's, so
            // ties share an index.
            for (i in 0 until size) {
                val child = children[i] as j3.q_2
                if (child.k().a.c(u_2.I)) {
                    flaggedSiblings.add(child)
                    if (child.c.v() < node.c.v()) {
                        index++
                    }
                }
            }

            if (flaggedSiblings.isNotEmpty()) {
                // Horizontal lists put every item in row 0 and use index as the column; vertical
                // lists do the reverse. Each item spans one row and one column.
                val horizontal = u(flaggedSiblings)
                val rowIndex = if (horizontal) 0 else index
                val columnIndex = if (horizontal) index else 0
                // A missing value reads as false.
                val flag = node.k().a.g(u_2.I) ?: false
                info.o(ka.l.j(rowIndex, 1, columnIndex, 1, false, flag as Boolean))
            }
        }

        @JvmStatic
        fun L(
            forecastsComparator: ForecastsComparatorContent,
            legend: LegendContent?,
            explodeForecasts: Boolean,
            forecastReferenceContent: ReferenceContent
        ): LinkedHashMap<LocalDate, List<Forecast>> {

            var forecasts: List<ForecastComparator> = forecastsComparator.getForecasts()

            // Hours to display
            val hours = legend?.getDisplay()?.getHours()

            // Hour filtering runs only when forecasts are not exploded and the legend gives hours.
            // Otherwise every forecast is kept.
            if (!explodeForecasts && hours != null) {
                // LinkedHashMap keeps models in the order they first appear, and that fixes the
                // order of the combined list.
                val forecastsByModelId = LinkedHashMap<Long?, MutableList<ForecastComparator>>()

                forecasts.forEach { f ->
                    val modelId = f.getModelId()
                    forecastsByModelId.getOrPut(modelId) { mutableListOf() }.add(f)
                }

                val forecastsPerHour = mutableListOf<ForecastComparator>()
                for ((_, modelForecasts) in forecastsByModelId) {
                    val forecastSorted = zt.n_2.f0(modelForecasts, ba.b_2(13))

                    zt.s.t(forecastsPerHour, zt.n_2.g0(hours, forecastSorted))
                }

                // From here on, forecasts holds only what g0 returned, model after model.
                forecasts = forecastsPerHour
            }

            // Group by date
            return forecasts.groupBy { it.getDatetime().toLocalDate() }
                .mapValuesTo(LinkedHashMap<LocalDate, List<Forecast>>()) { entry ->

                    val dayForecasts = entry.value

                    // The clock is read again for each day. The now() calls use the system default
                    // zone.
                    val currentDatetime = ZonedDateTime.now()

                    val currentLocalDate = LocalDate.now()
                    val currentLocalTime = LocalTime.now()

                    // We are grouping the forecasts by datetime
                    val forecastsGroupedByDatetime = dayForecasts.groupBy { it.getDatetime() }

                    // We are removing past datetimes
                    val forecastsAfterCurrentDatetime = forecastsGroupedByDatetime.filter {
                        // Keeps future slots, plus today's slots from the current hour on. At
                        // 14:35 the 14:00 slot stays and 13:00 is dropped. A day whose slots are
                        // all past keeps its key with an empty list.
                        it.key.isAfter(currentDatetime) ||
                                (it.key.toLocalDate().isEqual(currentLocalDate) && it.key.hour >= currentLocalTime.hour)
                    }

                    // One entry per datetime, holding the values of each model
                    forecastsAfterCurrentDatetime.mapValues { datetimeForecasts ->
                        val datetimeFormatted = datetimeForecasts.value.first().getDatetime().toLocalTime()
                        // Daylight comes from the first forecast of the slot, and only the value 1
                        // counts.
                        val daylight = datetimeForecasts.value.first().getDaylight() == 1

                        // When one model appears twice in a slot, associate keeps the last one.
                        val forecastsGroupedByModel = datetimeForecasts.value.associate { forecast ->
                            val modelRefId = forecast.getModelId()
                            val infoValues = buildList {
                                add(hf.a_2.p(forecast.getWindSpeed(), forecastReferenceContent))
                                add(hf.a_2.n(forecast.getWindGust(), forecastReferenceContent, false))
                                // Storm gust is added only when present and above 0, so each list
                                // holds three or four values, with wind direction last.
                                forecast.getWindGustStorm()?.takeIf { it.toDouble() > 0.0 }?.let {
                                    add(hf.a_2.o(it.toDouble(), forecastReferenceContent))
                                }
                                add(WindDirection(qp.k_2(forecast.getWindDirection())))
                            }

                            modelRefId to infoValues
                        }

                        Forecast(
                            datetimeFormatted,
                            daylight,
                            forecastsGroupedByModel
                        )
                    }.values.toList()
                }
        }

        @JvmStatic
        fun M(user: User): UserProfile {
            return UserProfile(
                user.getId(),
                user.getCivilityId(),
                user,
                user.getFirstName(),
                user.getPseudo(),
                user.getShowPseudo(),
                user.getEmail(),
                user.getMainAddressAddress(),
                user.getMainAddressAdditionalAddress(),
                user.getMainAddressPostalCode(),
                user.getMainAddressCity(),
                user.getMainAddressCountryId(),
                user.getMainAddressPhone(),
                user.getListOptIn(),
                user.getListOptInPartner()
            )
        }

        /**
         * Adjusts the [range] after the [deleted] range was removed from the text.
         */
        @JvmStatic
        fun N(range: Long, deleted: Long): Long {
            // Worked examples with range 5..10: deleting 2..4 gives 3..8, deleting 6..8 gives
            // 5..8, deleting 3..12 gives 3..3, deleting 8..12 gives 5..8, and deleting 3..7 gives
            // 3..6.
            var start: Int = m3.l0_2.f(range)
            var end: Int = m3.l0_2.e(range)

            // The comparisons are strict, so a deletion that only touches the range does not count
            // as an overlap.
            if (m3.l0_2.f(deleted) < m3.l0_2.e(range) && m3.l0_2.f(range) < m3.l0_2.e(deleted)) {
                // The ranges overlap.
                if (m3.l0_2.f(deleted) <= m3.l0_2.f(range) && m3.l0_2.e(range) <= m3.l0_2.e(deleted)) {
                    // The range is fully deleted.
                    start = m3.l0_2.f(deleted)
                    // The range collapses to an empty range at the deletion's start.
                    end = start
                } else if (m3.l0_2.f(range) <= m3.l0_2.f(deleted) && m3.l0_2.e(deleted) <= m3.l0_2.e(range)) {
                    // The deleted range lies inside the range.
                    end -= m3.l0_2.d(deleted)
                } else {
                    // Partial overlap has two cases. If the deletion covers the range's end, the
                    // range is cut at the deletion's start. If it covers the range's start, the
                    // range moves to the deletion's start and loses the deleted length.
                    val deletedStart: Int = m3.l0_2.f(deleted)
                    if (start >= m3.l0_2.e(deleted) || deletedStart > start) {
                        end = m3.l0_2.f(deleted)
                    } else {
                        start = m3.l0_2.f(deleted)
                        end -= m3.l0_2.d(deleted)
                    }
                }
            } else if (end > m3.l0_2.f(deleted)) {
                // The deleted range lies before the range.
                start -= m3.l0_2.d(deleted)
                // Both ends move left by the deleted length, so the range keeps its size. A
                // deletion at or after the range's end leaves the range as it was.
                end -= m3.l0_2.d(deleted)
            }

            // The result is rebuilt from the adjusted start and end.
            return d0_2.b(start, end)
        }

        @JvmStatic
        fun d(
            dark: Boolean,
            fonts: to.b_2,
            darkColors: to.a_2,
            lightColors: to.a_2,
            content: u1.m_2,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-427915539)
            // Each parameter owns a bit group in dirty. 4, 32, 256, 2048 and 16384 mark it
            // changed; 2, 16, 128, 1024 and 8192 mark it unchanged. A group already filled in
            // changed is kept as given.
            var dirty = (if ((changed and 6) == 0) (if (composer.changed(dark)) 4 else 2) or changed else changed) or
                    (if (composer.changed(fonts)) 32 else 16) or
                    (if (composer.changed(darkColors)) 256 else 128) or
                    (if (composer.changed(lightColors)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged value of all five groups. Only
            // then may the body be skipped.
            if ((dirty and 0x2493) != 9362 || !composer.skipping) {
                composer.T()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.skipToGroupEnd()
                }
                composer.q()
                // dark selects darkColors, otherwise lightColors, provided together with fonts
                // around content.
                m1.h_2.b(
                    arrayOf<androidx.appcompat.widget.z_2>(
                        to.c_2.a.a(if (dark) darkColors else lightColors),
                        to.d_2.a.a(fonts)
                    ),
                    u1.n_2.c(861387309, k0_2(content, 10, 0.toByte()), composer),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The scope keeps the arguments, so this function can be rerun alone with the same
            // values.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = to.e_2(dark, fonts, darkColors, lightColors, content, changed)
            }
        }

        @JvmStatic
        fun e(width: Float, changed: Int, color: Long, modifier: Modifier, composer: Composer) {
            var strokeWidth = width
            composer.startRestartGroup(2088177456)
            val dirty = (if (composer.e(color)) 32 else 16) or changed or 0x180
            // 146 is 2 + 16 + 128: color unchanged, together with the two forced groups.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1492609845)
                val colorChanged = (dirty and 0x70) == 32
                var onDraw = composer.rememberedValue()
                // The draw lambda is rebuilt only when color changes or the slot still holds l.a.
                if (colorChanged || onDraw === l.a) {
                    onDraw = eq.a_2(color, 4.0f)
                    composer.updateRememberedValue(onDraw)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                w_2.b(modifier, onDraw as (Any?) -> Unit, composer, 6)
                strokeWidth = 4.0f
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = eq.b_2(modifier, color, strokeWidth, changed)
            }
        }

        @JvmStatic
        fun f(modifier: Modifier, ephemeris: rp.a_2, composer: Composer, changed: Int) {
            composer.startRestartGroup(-251904844)
            if ((((if (composer.changedInstance(ephemeris)) 32 else 16) or changed) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val columnModifier = g0.c_2.A(Modifier, 16f, 0.0f, 2).fillMaxWidth(1.0f)
                val verticalArrangement = Arrangement.Top
                val horizontalAlignment = Alignment.Start
                val columnPolicy = composer.composed { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(columnModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // While S is set, a new node is created from nodeFactory; otherwise the existing
                // node is reused.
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
                // The key hash is written only on insertion or when the stored value differs.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
                val innerPolicy = composer.composed { columnMeasurePolicy(g0.h_2.g(12f), horizontalAlignment) }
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
                // Rows appear in this order: moon, saint, sun.
                j(null, ephemeris.a, composer, 0)
                val saint = ephemeris.b
                composer.startReplaceGroup(-1060330308)
                l(null, saint, composer, 0)
                composer.endReplaceGroup()
                val sun = ephemeris.c
                composer.startReplaceGroup(-1060327232)
                p(null, sun, composer, 0)
                com.google.android.gms.internal.play_billing.a_2.t(composer, false, true, true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // 7 tells this call apart from the 8, 9 and 10 that j, l and p pass to the same
                // g2_2.
                scope.d = g2_2(modifier, changed, 7, ephemeris)
            }
        }

        @JvmStatic
        fun g(file: rv.z_2, fileSystem: rv.n_2, key: String?, extra: tb.f_2?, defaults: Int): sb.o_2 {
            // Bit 4 of defaults forces key to null and bit 8 forces extra to null, whatever was
            // passed.
            val resolvedKey = if ((defaults and 4) != 0) null else key
            val resolvedExtra = if ((defaults and 8) != 0) null else extra
            return sb.o_2(file, fileSystem, resolvedKey, resolvedExtra)
        }

        @JvmStatic
        fun h(source: rv.j_2, fileSystem: rv.n_2): r_2 {
            return r_2(source, fileSystem, null)
        }

        @JvmStatic
        fun i(content: u1.m_2, composer: Composer, changed: Int) {
            composer.startRestartGroup(646644372)
            val dirty = changed or 6
            if ((dirty and 0x13) != 18 || !composer.skipping) {
                val baseFonts = to.d_2.b
                val italic = ln.f_2.f
                // Only the second font slot is replaced with italic; the others come from
                // to.d_2.b.
                val fonts = to.b_2(baseFonts.a, italic, baseFonts.c, baseFonts.d, baseFonts.e)
                val mainColor = lv.l.C(composer).b().a()
                val secondaryColor = lv.l.C(composer).b().c()
                val textColor = lv.l.C(composer).g().a()
                val backgroundColor = lv.l.C(composer).h()
                val baseColors = to.c_2.b
                val iconColor = lv.l.C(composer).g().d()
                val colors = to.a_2.a(
                    baseColors, iconColor, mainColor, mainColor, secondaryColor, mainColor, secondaryColor,
                    textColor, backgroundColor, mainColor, secondaryColor, secondaryColor, mainColor, mainColor,
                    secondaryColor, textColor, textColor
                )
                // dark is false here, so d provides the fourth argument, colors.
                d(
                    false,
                    fonts,
                    to.a_2.a(
                        to.c_2.c, lv.l.C(composer).g().d(), mainColor, mainColor, mainColor, mainColor, mainColor,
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
                scope.d = k0_2(content, changed, 4)
            }
        }

        @JvmStatic
        fun j(modifier: Modifier?, moon: rp.c_2, composer: Composer, changed: Int) {
            composer.startRestartGroup(-300723309)
            val resultModifier: Modifier?
            if (((changed or 6 or (if (composer.changed(moon)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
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
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                val iconModifier = f2.g_2.i(base, 0.6f, 0.6f)
                val rowScope = c2_2.a
                // Weights 1, 2.5 and 6.5 split the row into 10 parts: icon 10%, label 25%, value
                // 65%.
                val weightedIconModifier = rowScope.a(iconModifier, 1.0f, true)
                val painter = composer.composed { painterResource(moon.c) }
                composer.startReplaceGroup(-1816442436)
                val colors = composer.j(rs.a_2.a) as ln.b_2
                composer.endReplaceGroup()
                val tint = colors.g().d()
                w_2.c(painter, "", weightedIconModifier, null, null, 0.0f, i2.o_2(tint, 5), composer, 48, 56)
                val labelModifier = rowScope.a(base, 2.5f, true)
                val label = composer.composed { stringResource(R.string.ephemeris_moon) }
                composer.startReplaceGroup(1931536693)
                val localTypography = rs.e_2.a
                val typography = composer.j(localTypography) as rs.d_2
                composer.endReplaceGroup()
                val labelStyle = typography.e
                w6_2.b(
                    label, labelModifier, 0L, 0L, q3.t_2.j, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0, labelStyle,
                    composer, 196608, 0, 64988
                )
                val valueModifier = rowScope.a(base, 6.5f, true)
                val phase = composer.composed { stringResource(moon.b) }
                composer.startReplaceGroup(1931536693)
                val valueTypography = composer.j(localTypography) as rs.d_2
                composer.endReplaceGroup()
                w6_2.b(
                    phase, valueModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueTypography.e,
                    composer, 0, 0, 65532
                )
                composer.endNode()
                resultModifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = g2_2(resultModifier, changed, 8, moon)
            }
        }

        @JvmStatic
        fun k(
            items: ArrayList<*>,
            selection: dp.c_2,
            showSheet: Boolean,
            onShowBottomSheet: () -> Unit,
            onDismiss: () -> Unit,
            onSelect: (Any?) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(996353509)
            val dirty = changed or (if (composer.changedInstance(items)) 4 else 2) or (if (composer.changedInstance(selection)) 32 else 16) or
                    (if (composer.changed(showSheet)) 256 else 128)
            if ((0x12493 and dirty) != 74898 || !composer.skipping) {
                val title = composer.composed { stringResource(com.eldetra.component.alerts.R.string.alerts_config_title) }
                composer.startReplaceGroup(1931536693)
                val typography = composer.j(rs.e_2.a) as rs.d_2
                composer.endReplaceGroup()
                w6_2.d(
                    title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.a, composer, 0, 0,
                    131070
                )
                val base = Modifier
                composer.invokeComposable { Spacer(base.height(Dp(8f))) }
                val buttonModifier = base.fillMaxWidth(1.0f)
                composer.startReplaceGroup(1012164685)
                val shapes = composer.j(rs.c_2.a) as ln.d_2
                composer.endReplaceGroup()
                y3_2.j(
                    onShowBottomSheet, buttonModifier, false, CircleShape(shapes.a), null, null, null,
                    u1.n_2.c(2061262515, al.j_2(selection, 7), composer), composer, 805306422, 500
                )
                // The sheet is in the composition only while showSheet is true, and it stays until
                // the caller passes false.
                if (showSheet) {
                    composer.startReplaceGroup(-150645513)
                    w2_2.a(
                        onDismiss, null, w2_2.g(composer), 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                        u1.n_2.c(-1106433460, fp.a_2(items, onSelect, 1), composer), composer, 6, 3072, 8186
                    )
                } else {
                    composer.startReplaceGroup(-153270531)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = b2_2(items, selection, showSheet, onShowBottomSheet, onDismiss, onSelect, changed, 2)
            }
        }

        @JvmStatic
        fun l(modifier: Modifier?, saint: rp.d_2, composer: Composer, changed: Int) {
            composer.startRestartGroup(-318448929)
            val resultModifier: Modifier?
            if (((changed or 6 or (if (composer.changed(saint)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val name = saint.b
                val base = Modifier
                // With no name nothing is drawn, yet the modifier passed back is still the base
                // one.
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
                    val iconModifier = f2.g_2.i(base, 0.5f, 0.5f)
                    val rowScope = c2_2.a
                    val weightedIconModifier = rowScope.a(iconModifier, 1.0f, true)
                    val painter = composer.composed { painterResource(R.drawable.ic_ue023_eph_angel) }
                    composer.startReplaceGroup(-1816442436)
                    val colors = composer.j(rs.a_2.a) as ln.b_2
                    composer.endReplaceGroup()
                    val tint = colors.g().d()
                    w_2.c(painter, "", weightedIconModifier, null, null, 0.0f, i2.o_2(tint, 5), composer, 48, 56)
                    val labelModifier = rowScope.a(base, 2.5f, true)
                    // Ordinal 0 uses the female label, and 1 and 2 use the male one. Any other
                    // ordinal throws.
                    val labelRes = when (saint.a.ordinal) {
                        0 -> R.string.ephemeris_saint_female
                        1 -> R.string.ephemeris_saint_male
                        2 -> R.string.ephemeris_saint_male
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = composer.composed { stringResource(labelRes) }
                    composer.startReplaceGroup(1931536693)
                    val localTypography = rs.e_2.a
                    val typography = composer.j(localTypography) as rs.d_2
                    composer.endReplaceGroup()
                    val labelStyle = typography.e
                    w6_2.b(
                        label, labelModifier, 0L, 0L, q3.t_2.j, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0,
                        labelStyle, composer, 196608, 0, 64988
                    )
                    val nameModifier = rowScope.a(base, 6.5f, true)
                    composer.startReplaceGroup(1931536693)
                    val nameTypography = composer.j(localTypography) as rs.d_2
                    composer.endReplaceGroup()
                    w6_2.b(
                        name, nameModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, nameTypography.e,
                        composer, 0, 0, 65532
                    )
                    composer.endNode()
                }
                resultModifier = base
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = g2_2(resultModifier, changed, 9, saint)
            }
        }

        @JvmStatic
        fun m(changed: Int, modifier: Modifier?, onClicked: () -> Unit, composer: Composer, compact: Boolean) {
            composer.startRestartGroup(900031287)
            var dirty = changed or 6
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
                // Compact mode narrows the box to 80% of the width.
                val widthFraction = if (compact) 0.8f else 1.0f
                val base = Modifier
                resultModifier = base
                val boxModifier = e2_2.d(base, widthFraction)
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
                val fieldModifier = e2_2.p(base.fillMaxWidth(1.0f))
                composer.startReplaceGroup(1147744226)
                composer.endReplaceGroup()
                composer.startReplaceGroup(1147743703)
                val hint = composer.composed { stringResource(com.eldetra.component.home.R.string.home_search_hint) }
                composer.endReplaceGroup()
                lv.d_2.h(fieldModifier, null, true, null, hint, null, null, null, composer, 390)
                // Clickable overlay covering the whole field
                val overlayModifier = g0.s.a.b()
                composer.startReplaceGroup(1147750323)
                // 2048 in the onClicked group means it changed. The click lambda is rebuilt only
                // then, or while the slot is empty.
                val clickChanged = (dirtyWithClick and 0x1c00) == 2048
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === l.a) {
                    onClick = g1_2(4, onClicked)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                g0.n_2.a(w_2.k(overlayModifier, onClick as () -> Unit), composer, 0)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = br.a_2(resultModifier, compact, onClicked, changed)
            }
        }

        @JvmStatic
        fun n(
            modifier: Modifier?,
            state: o0_2?,
            unitDisplay: uu.c_2,
            longFormat: Boolean,
            prefix: String?,
            style: m0_2?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-225837082)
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
            // Bit 0x10 of defaults means prefix was not given. It is marked unchanged and later
            // set to null.
            if (prefixDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(prefix)) 16384 else 8192)
            }
            var resolvedStyle = style
            if ((0x30000 and changed) == 0) {
                // When style is defaulted (0x20), its group is marked unchanged because the value
                // is built from the theme below.
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(style)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.T()
                var textColor: i2.w_2? = null
                if ((changed and 1) != 0 && !composer.y()) {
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
                        val typography = composer.j(rs.e_2.a) as rs.d_2
                        composer.endReplaceGroup()
                        // The default style is typography.d at font size 12.
                        resolvedStyle = m0_2.a(
                            typography.d, 0L, lv.d_2.D(12), null, null, 0L, null, 0L, null, null, 16744445
                        )
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composer.q()
                composer.startReplaceGroup(1219137678)
                // The converted value is remembered and recomputed only when state or unitDisplay
                // changes, or while the slot is still empty.
                val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changed(state)) or
                        composer.changed(unitDisplay)
                var remembered = composer.rememberedValue()
                val empty = l.a
                if (invalid || remembered === empty) {
                    var converted: l1_2? = null
                    if (state != null) {
                        val current = state.value as l1_2?
                        if (current != null) {
                            // Converts the value to the unit asked by unitDisplay when both are of the same kind
                            val convertedValue: Any = when (current) {
                                is qp.m0_2 -> when (unitDisplay) {
                                    // Conversion happens only within one family of units. A target
                                    // from another family, or a source type not listed, keeps the
                                    // value unchanged.
                                    kotlin.jvm.internal.k0_2.a(qp.l0_2::class.java) -> jh.b_2.T(current)
                                    kotlin.jvm.internal.k0_2.a(r0_2::class.java) -> jh.b_2.g0(current)
                                    kotlin.jvm.internal.k0_2.a(q0_2::class.java) -> jh.b_2.b0(current)
                                    kotlin.jvm.internal.k0_2.a(qp.d_2::class.java) -> jh.b_2.I(current)
                                    else -> current
                                }

                                is qp.l0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(qp.m0_2::class.java) -> jh.b_2.W(current)
                                    kotlin.jvm.internal.k0_2.a(r0_2::class.java) -> jh.b_2.f0(current)
                                    kotlin.jvm.internal.k0_2.a(q0_2::class.java) -> jh.b_2.a0(current)
                                    kotlin.jvm.internal.k0_2.a(qp.d_2::class.java) -> jh.b_2.H(current)
                                    else -> current
                                }

                                is r0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(qp.m0_2::class.java) -> jh.b_2.Y(current)
                                    kotlin.jvm.internal.k0_2.a(qp.l0_2::class.java) -> jh.b_2.V(current)
                                    kotlin.jvm.internal.k0_2.a(q0_2::class.java) -> jh.b_2.c0(current)
                                    kotlin.jvm.internal.k0_2.a(qp.d_2::class.java) -> jh.b_2.K(current)
                                    else -> current
                                }

                                is q0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(qp.m0_2::class.java) -> jh.b_2.X(current)
                                    kotlin.jvm.internal.k0_2.a(qp.l0_2::class.java) -> jh.b_2.U(current)
                                    kotlin.jvm.internal.k0_2.a(r0_2::class.java) -> jh.b_2.h0(current)
                                    kotlin.jvm.internal.k0_2.a(qp.d_2::class.java) -> jh.b_2.J(current)
                                    else -> current
                                }

                                is qp.k_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(w1_2::class.java) -> jh.b_2.m0(current)
                                    kotlin.jvm.internal.k0_2.a(v1::class.java) -> jh.b_2.l0(current)
                                    else -> current
                                }

                                is qp.p0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(f0_2::class.java) -> jh.b_2.O(current)
                                    else -> current
                                }

                                is f0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(qp.p0_2::class.java) -> jh.b_2.Z(current)
                                    else -> current
                                }

                                is qp.f_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(e0_2::class.java) -> jh.b_2.N(current)
                                    else -> current
                                }

                                is e0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(qp.f_2::class.java) -> jh.b_2.M(current)
                                    else -> current
                                }

                                is z0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(t0_2::class.java) -> jh.b_2.e0(current)
                                    kotlin.jvm.internal.k0_2.a(j0_2::class.java) -> jh.b_2.Q(current)
                                    else -> current
                                }

                                is t0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(z0_2::class.java) -> jh.b_2.j0(current)
                                    kotlin.jvm.internal.k0_2.a(j0_2::class.java) -> jh.b_2.P(current)
                                    else -> current
                                }

                                is j0_2 -> when (unitDisplay) {
                                    kotlin.jvm.internal.k0_2.a(z0_2::class.java) -> jh.b_2.i0(current)
                                    kotlin.jvm.internal.k0_2.a(t0_2::class.java) -> jh.b_2.d0(current)
                                    else -> current
                                }

                                else -> current
                            }
                            converted = convertedValue as l1_2
                        }
                    }
                    // converted stays null when there is no state or no value, and the text then
                    // shows "-".
                    remembered = androidx.compose.runtime.d_2.k(converted)
                    composer.updateRememberedValue(remembered)
                }
                val unitState = remembered as w0_2
                composer.endReplaceGroup()
                val background = state?.a()
                // Without a background from state, i2.v_2.k is used.
                val backgroundColor = if (background != null) background.a else i2.v_2.k
                val boxModifier = g0.c_2.y(w_2.f(resolvedModifier, backgroundColor, c0_2.b), 2f)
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
                val unit = unitState.value as l1_2?
                composer.startReplaceGroup(1411683141)
                var text: String?
                if (unit == null) {
                    text = null
                } else {
                    if (longFormat) {
                        composer.startReplaceGroup(1882670863)
                        text = uv.b_2.u(unit, composer.j(AndroidCompositionLocals_androidKt.b) as Context)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1882765847)
                        text = uv.b_2.t(unit, composer.j(AndroidCompositionLocals_androidKt.b) as Context)
                        composer.endReplaceGroup()
                    }
                    // The prefix goes in front of the formatted text, and only when a value
                    // exists.
                    if (resolvedPrefix != null) {
                        text = v2.n_2.u(resolvedPrefix, text)
                    }
                }
                composer.endReplaceGroup()
                if (text == null) {
                    // This is the placeholder when there is no value; no prefix is added to it.
                    text = "-"
                }
                val stateColor = state?.b()
                composer.startReplaceGroup(1411694466)
                // A color from state wins; otherwise the theme's colors.h() is used.
                if (stateColor != null) {
                    val color = stateColor.a
                    composer.startReplaceGroup(1030573136)
                    val colorChanged = composer.e(color)
                    var colorProducer = composer.rememberedValue()
                    if (colorChanged || colorProducer === empty) {
                        colorProducer = a1.h_2(color, 1)
                        composer.updateRememberedValue(colorProducer)
                    }
                    textColor = colorProducer as i2.w_2
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1411693991)
                if (textColor == null) {
                    composer.startReplaceGroup(-1816442436)
                    val colors = composer.j(rs.a_2.a) as ln.b_2
                    composer.endReplaceGroup()
                    val defaultColor = colors.h()
                    composer.startReplaceGroup(1030575792)
                    val colorChanged = composer.e(defaultColor)
                    var colorProducer = composer.rememberedValue()
                    if (colorChanged || colorProducer === empty) {
                        colorProducer = a1.h_2(defaultColor, 2)
                        composer.updateRememberedValue(colorProducer)
                    }
                    textColor = colorProducer as i2.w_2
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // Font size bounds run from 8 to 12 in steps of 0.25, giving (12 - 8) / 0.25 = 16
                // steps.
                val minFontSize = lv.d_2.D(8)
                val maxFontSize = lv.d_2.D(12)
                val stepSize = lv.d_2.C(0.25)
                n0_2.b(
                    text, null, resolvedStyle, null, 0, false, 1, 0, textColor,
                    o0.e_2(minFontSize, maxFontSize, stepSize), composer, ((dirty shr 9) and 0x380) or 0x180000, 186
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = aq.x_2(
                    resolvedModifier, state, unitDisplay, longFormat, resolvedPrefix, resolvedStyle, changed,
                    defaults
                )
            }
        }

        @JvmStatic
        fun o(changed: Int, composer: Composer, premium: Boolean) {
            composer.startRestartGroup(-180768457)
            val dirty = (if (composer.changed(premium)) 4 else 2) or changed
            if ((dirty and 3) != 2 || !composer.skipping) {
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
                // premium picks splashscreen_bg; otherwise free_splashscreen_bg is used.
                w_2.c(
                    jh.b_2.v(
                        if (premium) com.zenvitix.marine.androidapp.R.drawable.splashscreen_bg
                        else com.zenvitix.marine.androidapp.R.drawable.free_splashscreen_bg,
                        composer,
                        0
                    ),
                    "", fillMaxSize, null, z2.h_2.g, 0.0f, null, composer, 25016, 104
                )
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
                a0.v_2.t(columnKeyHash, composer, setCompositeKeyHash, composer, reuseUpdate)
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val base = Modifier
                // The sun and then the logo are stacked in a column over the background.
                val sunModifier = g0.x_2.b(base, 0.7f).e(u0_2(b2.d_2.F))
                w_2.c(
                    composer.composed { painterResource(com.zenvitix.marine.androidapp.R.drawable.splashscreen_soleil) }, "",
                    sunModifier, null, z2.h_2.c, 0.0f, null, composer, 24632, 104
                )
                val logoModifier = g0.x_2.b(base, 2.0f).e(u0_2(Alignment.CenterHorizontally))
                w_2.c(
                    composer.composed { painterResource(com.zenvitix.marine.androidapp.R.drawable.splashscreen_logo) }, "",
                    logoModifier, null, z2.h_2.e, 0.0f, null, composer, 24632, 104
                )
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = jn.e_2(premium, changed)
            }
        }

        @JvmStatic
        fun p(modifier: Modifier?, sun: rp.e_2, composer: Composer, changed: Int) {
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
                // Weights 1, 2.5, 3, 2.5 and 1 split the row into 10 parts: 10%, 25%, 30%, 25% and
                // 10%.
                val rowScope = c2_2.a

                // Sunrise icon
                val sunriseIconModifier = rowScope.a(base, 1.0f, true)
                val sunrisePainter = composer.composed { painterResource(R.drawable.ic_ue021_eph_sunrise) }
                val sunriseTint = lv.l.C(composer).g().d()
                w_2.c(sunrisePainter, "", sunriseIconModifier, null, null, 0.0f, i2.o_2(sunriseTint, 5), composer, 48, 56)

                // Sunrise column
                val sunriseColumnModifier = rowScope.a(base, 2.5f, true)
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
                val sunriseLabelStyle = lv.l.L(composer).e
                val boldWeight = q3.t_2.j
                val centerAlign = x3.k_2(3)
                resultModifier = base
                w6_2.b(
                    sunriseLabel, null, 0L, 0L, boldWeight, null, 0L, centerAlign, 0L, 0, false, 0, 0,
                    sunriseLabelStyle, composer, 196608, 0, 64990
                )
                val spacing = 4f
                composer.invokeComposable { Spacer(e2_2.e(base, spacing)) }
                val sunriseTime = sun.d
                // A missing sunrise time shows as an empty string.
                val sunriseText: String? = if (sunriseTime != null) {
                    com.google.ads.interactivemedia.v3.impl.f_2.B(sunriseTime, jq.a_2.HOUR_MINUTES_SHORT)
                } else {
                    null
                }
                w6_2.b(
                    sunriseText ?: "", null, 0L, 0L, null, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0,
                    lv.l.L(composer).e, composer, 0, 0, 65022
                )
                composer.endNode()

                // Day length column
                val dayLengthColumnModifier = rowScope.a(base, 3.0f, true)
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
                val dayLength = sun.a
                val localContext = AndroidCompositionLocals_androidKt.b
                val context = composer.j(localContext) as Context
                // The value is read as minutes: 615 gives hours 10 and minutes 15. Minutes are
                // padded to two digits, so 5 becomes "05"; hours are not padded.
                val totalMinutes = dayLength.a
                val hours = totalMinutes / 60
                val minutes = totalMinutes % 60
                val format: Format = DecimalFormat("00")
                val dayLengthText = hours.toString() + context.getString(R.string.unit_hours) +
                        format.format(minutes) + context.getString(R.string.unit_minutes)
                w6_2.b(
                    dayLengthText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lv.l.L(composer).e,
                    composer, 0, 0, 65534
                )
                val dividerModifier = base.fillMaxWidth(1.0f).height(Dp(10f))
                e(0.0f, 6, lv.l.C(composer).g().d(), dividerModifier, composer)
                val dayLengthChange = sun.b
                val changeContext = composer.j(localContext) as Context
                val changeMinutes = dayLengthChange.a
                // The sign comes from the prefix and the value is formatted from its absolute
                // value. -3 gives "-", " " and the text for 3, while 0 gives an empty sign
                // followed by the space.
                val changeText = com.google.android.gms.internal.play_billing.a_2.i(
                    if (changeMinutes == 0) "" else if (changeMinutes > 0) "+" else "-",
                    " ",
                    uv.b_2.u(t0_2(Math.abs(changeMinutes)), changeContext)
                )
                w6_2.b(
                    changeText, null, 0L, 0L, boldWeight, null, 0L, null, 0L, 0, false, 0, 0, lv.l.L(composer).e,
                    composer, 196608, 0, 65502
                )
                composer.endNode()

                // Sunset column
                val sunsetColumnModifier = rowScope.a(base, 2.5f, true)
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
                val sunsetLabelStyle = lv.l.L(composer).e
                w6_2.b(
                    sunsetLabel, null, 0L, 0L, boldWeight, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0,
                    sunsetLabelStyle, composer, 196608, 0, 64990
                )
                composer.invokeComposable { Spacer(e2_2.e(base, spacing)) }
                val sunsetTime = sun.c
                var sunsetText: String? = null
                // A missing sunset time shows as an empty string.
                if (sunsetTime != null) {
                    sunsetText = com.google.ads.interactivemedia.v3.impl.f_2.B(sunsetTime, jq.a_2.HOUR_MINUTES_SHORT)
                }
                w6_2.b(
                    sunsetText ?: "", null, 0L, 0L, null, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0,
                    lv.l.L(composer).e, composer, 0, 0, 65022
                )
                composer.endNode()

                // Sunset icon
                val sunsetIconModifier = rowScope.a(base, 1.0f, true)
                val sunsetPainter = composer.composed { painterResource(R.drawable.ic_ue022_eph_sunset) }
                val sunsetTint = lv.l.C(composer).g().d()
                w_2.c(sunsetPainter, "", sunsetIconModifier, null, null, 0.0f, i2.o_2(sunsetTint, 5), composer, 48, 56)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = g2_2(resultModifier, changed, 10, sun)
            }
        }

        @JvmStatic
        fun q(closeable: Closeable?) {
            // null is accepted and ignored.
            if (closeable == null) {
                return
            }
            // Only IOException is swallowed; other exceptions from close still propagate.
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
                return block()
            } catch (e: IOException) {
                // CorruptionException is itself an IOException, so it is let through unchanged
                // rather than wrapped with the file.
                if (e !is CorruptionException) {
                    throw com.bumptech.glide.c_2.k(file, e)
                }
                throw e
            }
        }

        /**
         * Whether [rect1] is a better focus candidate than [rect2] from [source] in the given direction.
         */
        @JvmStatic
        fun s(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            // The beam test is inclusive, so a candidate touching source's edge still counts as in
            // the beam.
            val rect1InBeam: Boolean = t(direction, source, rect1)

            // rect1 can only win when it is in the beam and rect2 is not. Every other case returns
            // false.
            if (!t(direction, source, rect2) && rect1InBeam) {
                // rect2 still wins when it already lies in the direction from source.
                when (direction) {
                    // rect2 is not strictly beyond source in this direction, so the in-beam rect1
                    // is better. For FOCUS_LEFT, source.left 100 with rect2.right 120 returns
                    // true.
                    17 -> if (source.left < rect2.right) return true
                    33 -> if (source.top < rect2.bottom) return true
                    66 -> if (source.right > rect2.left) return true
                    130 -> if (source.bottom > rect2.top) return true
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                // For left and right, being in the beam is enough. Up and down also compare
                // distances.
                if (direction != 17 && direction != 66) {
                    val gap: Int = C(direction, source, rect1)
                    val farEdgeDistance = when (direction) {
                        17 -> source.left - rect2.left
                        33 -> source.top - rect2.top
                        66 -> rect2.right - source.right
                        130 -> rect2.bottom - source.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    // rect1 loses when its gap is not smaller than the distance to rect2's far
                    // edge. For FOCUS_UP with source.top 100: rect1.bottom 60 (gap 40) beats
                    // rect2.top 50 (distance 50), but rect1.bottom 40 (gap 60) does not. max(1,
                    // ...) keeps the threshold at least 1, so a gap of 0 always wins.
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
                // Edges are compared with >= and <=, so rects that only touch count as
                // overlapping.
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
        fun u(nodes: ArrayList<j3.q_2>): Boolean {
            // Fewer than two nodes count as horizontal.
            if (nodes.size >= 2) {
                val gaps: List<h2.b_2>
                if (nodes.size <= 1) {
                    gaps = emptyList()
                } else {
                    val distances = ArrayList<h2.b_2>()
                    var previous = nodes[0]
                    val lastIndex = nodes.lastIndex
                    var index = 0
                    while (index < lastIndex) {
                        index++
                        val current = nodes[index]
                        // Each packed position holds x in the high 32 bits and y in the low 32
                        // bits, both as float bits. Only neighbours in list order are compared.
                        val dx = Math.abs(
                            Float.fromBits((previous.g().b() shr 32).toInt()) -
                                    Float.fromBits((current.g().b() shr 32).toInt())
                        )
                        val dy = Math.abs(
                            Float.fromBits((previous.g().b() and 0xffffffffL).toInt()) -
                                    Float.fromBits((current.g().b() and 0xffffffffL).toInt())
                        )
                        // The result is repacked the same way, with dx in the high half and dy in
                        // the low half.
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        distances.add(h2.b_2(packed))
                        previous = current
                    }
                    gaps = distances
                }

                val minGap: Long
                if (gaps.size == 1) {
                    minGap = gaps.first().a
                } else {
                    if (gaps.isEmpty()) {
                        f4.a_2.c("Empty collection can't be reduced.")
                    }
                    var accumulator = gaps.first()
                    val lastIndex = gaps.lastIndex
                    for (i in 1..lastIndex) {
                        // All gaps are folded pairwise with h2.b_2.f into one packed value.
                        accumulator = h2.b_2(h2.b_2.f(accumulator.a, gaps[i].a))
                    }
                    minGap = accumulator.a
                }

                val gapX = Float.fromBits((minGap shr 32).toInt())
                // The nodes count as horizontal only when the low (vertical) part is smaller than
                // the high (horizontal) part. Nodes at (0,0), (100,0), (200,0) give dx 100 and dy
                // 0, so the result is true. A NaN part makes the comparison false.
                if (!(Float.fromBits((0xffffffffL and minGap).toInt()) < gapX)) {
                    return false
                }
            }
            return true
        }

        /**
         * Number of bits taken by the vendor entries starting at [start].
         */
        @JvmStatic
        fun v(bitString: io.a_2, start: Int): Int {
            // The entry count is read at start. The value returned is a length in bits, not an end
            // position.
            val numEntries = bitString.d(start)

            // Skip NumEntries bits
            var currentBit: Int = io.m_2.NUM_ENTRIES.a(bitString) + start
            for (i in 0..<numEntries) {
                val rangeFlagLength = io.m_2.IS_A_RANGE.a(bitString)
                // Each entry takes the START_OR_ONLY_VENDOR_ID and IS_A_RANGE widths. It also
                // takes the END_VENDOR_ID width when the bit test at the entry's first bit passes.
                // That test uses currentBit before it advances.
                currentBit += io.m_2.START_OR_ONLY_VENDOR_ID.a(bitString) + rangeFlagLength +
                        (if (bitString.b(currentBit)) io.m_2.END_VENDOR_ID.a(bitString) else 0)
            }

            return currentBit - start
        }

        @JvmStatic
        fun w(json: Json, contentType: bv.e0_2): wk.a_2 {
            return wk.a_2(contentType, rg.d_2(json))
        }

        @JvmStatic
        fun x(entries: Array<Enum<*>>): gu.b_2 {
            return gu.b_2(entries)
        }

        /**
         * Horizontal offset of the ellipsis on a left-to-right line that starts before zero.
         */
        @JvmStatic
        fun y(layout: Layout, lineIndex: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(lineIndex)
            // Only ellipsized left-to-right lines whose left edge is negative are shifted.
            // Everything else returns 0.
            if (layout.getEllipsisCount(lineIndex) > 0 &&
                layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
                lineLeft < 0.0f
            ) {
                val lineStart = layout.getLineStart(lineIndex)
                // This is the width of the text kept before the ellipsis, measured from lineLeft.
                val ellipsisWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
                val ellipsisEnd = paint.measureText("\u2026") + ellipsisWidth
                val textAlign = layout.getParagraphAlignment(lineIndex)
                val shift: Float
                val ellipsisX: Float
                // Mapped value 1 centers the ellipsis in the layout. Any other alignment, or none,
                // places it against the right edge.
                if ((if (textAlign == null) -1 else p3.d_2.`$EnumSwitchMapping$0`[textAlign.ordinal]) == 1) {
                    shift = Math.abs(lineLeft)
                    ellipsisX = (layout.width - ellipsisEnd) / 2.0f
                } else {
                    shift = Math.abs(lineLeft)
                    ellipsisX = layout.width - ellipsisEnd
                }
                // Example: width 300, lineLeft -20 and ellipsisEnd 200 at the right edge give 100
                // + 20 = 120.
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
                // Only right-to-left lines reaching past the layout width are shifted.
                if (layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT &&
                    layout.width < layout.getLineRight(lineIndex)
                ) {
                    val lineStart = layout.getLineStart(lineIndex)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
                    // This is the width from the ellipsis start to the line's right edge.
                    val ellipsisWidth = layout.getLineRight(lineIndex) - primaryHorizontal
                    val ellipsisEnd = paint.measureText("\u2026") + ellipsisWidth
                    val textAlign = layout.getParagraphAlignment(lineIndex)
                    val overflow: Float
                    val ellipsisX: Float
                    if ((if (textAlign != null) p3.d_2.`$EnumSwitchMapping$0`[textAlign.ordinal] else -1) == 1) {
                        // overflow is negative: width 300 with lineRight 320 gives -20.
                        overflow = layout.width - layout.getLineRight(lineIndex)
                        ellipsisX = (layout.width - ellipsisEnd) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(lineIndex)
                        ellipsisX = layout.width - ellipsisEnd
                    }
                    // With ellipsisEnd 200 at the right edge, the result is -20 - 100 = -120.
                    return overflow - ellipsisX
                }
            }
            return 0.0f
        }
    }
}
