package com.bumptech.glide

import app.ui.a1_2
import app.ui.b2_2
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Path
import android.os.Binder
import android.os.Build
import android.os.Process
import android.transition.TransitionValues
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.FrameLayout
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.leanback.transition.FadeAndShortSlide
import app.lambdas.o2_2
import c3.t1_2
import com.zenvitix.marine.data.network.models.Reference
import com.zenvitix.marine.data.network.models.ReferenceContent
import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import com.zenvitix.marine.data.network.models.forecasts.hourly.ForecastHourly
import com.zenvitix.marine.data.network.models.forecasts.hourly.ForecastsHourlyContent
import com.zenvitix.marine.data.network.models.users.reference.UserReference
import com.eldetra.component.map.data.network.model.parameters.Provider
import app.meteo.util.e0_2
import g0.c2_2
import g0.e2_2
import g0.i1_2
import g0.k0_2
import g0.u_2
import g0.y1_2
import app.ui4.g4_2
import app.ui4.k4_2
import app.ui4.m6_2
import app.ui4.w3_2
import app.ui4.w6_2
import app.ui4.y3_2
import app.ui.theme.c0_2
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeSet
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.coroutine3.i0_2
import app.coroutine3.j2_2
import app.coroutine3.w0_2
import app.channel.codec.l0_2
import app.editorial.z_2
import app.helpers.g0_2
import weather.d1
import weather.k1_2
import weather.o1_2
import weather.p0_2
import weather.p1_2
import weather.s0_2
import weather.z0_2
import r3.v_2
import weather.legend.a0_2
import weather.legend.d0_2
import weather.legend.p_2
import weather.legend.q0_2
import weather.legend.r0_2
import weather.legend.u0_2
import weather.legend.y0_2
import weather.legend.y_2
import v.v0_2
import wu.q_2
import y.v1
import zt.b0_2
import zt.n_2
import zt.o_2

/**
 * The open members default to a drag range of 0, an edge size of 0 and no-op edge and capture
 * handlers. Subclasses must supply the abstract capture, clamp and movement callbacks.
 */
abstract class d_2 {

    open fun getViewHorizontalDragRange(view: View): Int {
        return 0
    }

    open fun getEdgeSize(): Int {
        return 0
    }

    open fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
    }

    open fun onEdgeLocked(edgeFlags: Int) {
    }

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {
    }

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    companion object {
        @JvmField
        var sharedFontFactory: o2.f_2? = null
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_FLAG: Int = 0
        @JvmField
        var isSupported = false
        @JvmField
        var sharedText: String = ""

        /**
         * This is the size of the read buffer taken from the array pool in readStreamToBytes.
         */
        private const val ARRAY_POOL_SIZE = 1024
        /**
         * This is the maximum number of entries passed to operation in a single forEachChunked
         * call.
         */
        private const val CHUNK_SIZE = 999

        @JvmStatic
        fun mergeHeaders(
            parameters: om.a_2,
            defaultHeaders: List<nc.c_2>
        ): uc.a_2 {
            // With no optional headers, the defaults are returned as they are and the first value
            // is null.
            val optionalHeaders = parameters.x
                ?: return uc.a_2(null, true, defaultHeaders)

            val headersSet = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            val mergedHeaders = mutableListOf<nc.c_2>()

            // Default headers take priority. Their names go into a set that ignores case, so an
            // optional "content-type" is dropped when a default "Content-Type" exists.
            if (defaultHeaders.isNotEmpty()) {
                for (header in defaultHeaders) {
                    headersSet.add(header.a)
                }
                mergedHeaders.addAll(defaultHeaders)
            }

            // The list h wins over the map g. The map is read only when h is null, not when h is
            // empty, so an empty non-null h adds nothing even if g has entries.
            val headerList = optionalHeaders.h
            if (headerList != null) {
                if (headerList.isNotEmpty()) {
                    for (header in optionalHeaders.h) {
                        if (!headersSet.contains(header.a)) {
                            mergedHeaders.add(header)
                        }
                    }
                }
            } else if (optionalHeaders.g.isNotEmpty()) {
                for ((key, value) in optionalHeaders.g) {
                    if (!headersSet.contains(key)) {
                        mergedHeaders.add(nc.c_2(key, value))
                    }
                }
            }

            return uc.a_2(optionalHeaders.a, true, mergedHeaders)
        }

        // Returns the first reference whose [min, max] range contains the value, or a white/black default.
        @JvmStatic
        fun findReference(references: List<Reference>, value: Double): Reference {
            // The negated test also rejects NaN, because every comparison with NaN is false.
            if (!(value >= 0.0)) {
                throw IllegalArgumentException("Value cannot be negative")
            }
            for (reference in references) {
                val min = reference.min
                // Both bounds are inclusive, and the first match in list order wins when ranges
                // overlap or touch.
                if (value <= reference.max && min <= value) {
                    return reference
                }
            }
            // A value that matches no range gets this fallback. It is never null, so callers do
            // not need to check.
            return Reference(0.0, 0.0, "#FFFFFF", "#000000")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readStreamToBytes(inputStream: InputStream, bufferSize: Int, arrayPool: oc.b_2): ByteArray {
            var buffer: ByteArray? = null
            val bos = oc.h_2(arrayPool, bufferSize)
            try {
                // The read buffer comes from the pool and is handed back in the finally block.
                // Nothing may keep a reference to it after this method returns.
                buffer = arrayPool.a(ARRAY_POOL_SIZE)
                var n: Int
                while (inputStream.read(buffer).also { n = it } != -1) {
                    bos.write(buffer, 0, n)
                }
                return bos.toByteArray()
            } finally {
                // The stream is closed on every path, including when reading fails. A failure to
                // close is only logged, so it never hides the bytes read or the original
                // exception.
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    nc.k_2.d("Error occurred when closing InputStream")
                }
                arrayPool.b(buffer)
                bos.close()
            }
        }

        @JvmStatic
        fun intercept(continuation: du.e_2<Any?>): du.e_2<Any?> =
            (continuation as? fu.c_2)?.intercepted() ?: continuation

        @JvmStatic
        fun isBodyMethod(method: String): Boolean {
            // The comparison is case-sensitive, so only the exact strings "GET" and "HEAD" count
            // as methods without a body. Anything else, including "get", counts as a body method.
            return !("GET" == method || "HEAD" == method)
        }

        @JvmStatic
        fun forEachChunked(
            map: v.e_2<Any?, Any?>,
            operation: Function1<v0_2<Any?, Any?>, Unit>
        ) {
            // The temporary map is reused for every chunk and cleared after each call. operation
            // must copy anything it needs to keep. Example: 2000 entries give calls with 999, 999
            // and 2 entries, and an empty map gives no call.
            val temporaryMap: v0_2<Any?, Any?> = v.e_2(CHUNK_SIZE)
            var i = 0
            var index = 0

            while (i < map.c) {
                temporaryMap.put(map.f(i), map.j(i))
                i++
                index++
                if (index == CHUNK_SIZE) {
                    operation.invoke(temporaryMap)
                    temporaryMap.clear()
                    index = 0
                }
            }
            // This sends the last partial chunk. When the size is an exact multiple of CHUNK_SIZE,
            // the loop has already sent everything and index is 0 here.
            if (index > 0) {
                operation.invoke(temporaryMap)
            }
        }

        @JvmStatic
        fun executeOnDefault(r: Runnable) = (rc.a_2.a.d as rc.b_2).execute(r)

        @JvmStatic
        fun mapUserReferences(references: List<UserReference>): ArrayList<z_2> {
            return references.mapTo(ArrayList(o_2.p(references, 10))) { z_2(it.id, it.name) }
        }

        @JvmStatic
        fun toExtractedText(imeTextFieldValue: v_2): ExtractedText = imeTextFieldValue.run {
            val token = ExtractedText()
            token.text = a.b
            token.startOffset = 0
            token.partialEndOffset = a.b.length
            // A negative partialStartOffset tells the input method that the whole text is being
            // replaced, not just a range.
            token.partialStartOffset = -1
            token.selectionStart = l0_2.f(b)
            token.selectionEnd = l0_2.e(b)
            token.flags = if (!q_2.A0(a.b, '\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            token
        }

        @JvmStatic
        fun buildHourlyReferenceMap(
            hourly: ForecastsHourlyContent,
            legend: LegendContent?,
            clearData: Boolean,
            references: ReferenceContent
        ): LinkedHashMap<LocalDate, List<qp.y0_2>> {
            // Parsing limit hours, group by days and convert to weather models
            val maxHours: Int? = if (!clearData && legend != null) {
                legend.display?.hours
            } else {
                null
            }
            val nowStationTZ = ZonedDateTime.now()
            val nowSystemTZ = LocalDate.now()
            val timeSystemTZ = LocalTime.now()

            var limited: vu.j_2<*> = vu.i_2(1, n_2.B(hourly.forecasts), ba.b_2(14))
            if (maxHours != null) {
                val count: Int = maxHours
                // A negative limit is rejected, and a limit of 0 gives an empty sequence, so the
                // result map is then empty.
                if (count < 0) {
                    val message = i6.a_2.k(count, "Requested element count ", " is less than zero.").toString()
                    throw IllegalArgumentException(message)
                }
                limited = if (count == 0) {
                    vu.e_2.a
                } else if (limited is vu.d_2<*>) {
                    limited.b(count)
                } else {
                    vu.c_2(limited, count, 1)
                }
            }

            val forecastsByDay = LinkedHashMap<LocalDate, MutableList<ForecastHourly>>()
            val iterator = limited.iterator()
            while (iterator.hasNext()) {
                val forecast = iterator.next() as ForecastHourly
                val day = forecast.datetime.toLocalDate()
                // getOrPut keeps days in the order they first appear in the forecast list, and
                // each day's rows keep their list order.
                forecastsByDay.getOrPut(day) { ArrayList() }.add(forecast)
            }

            val forecastsPerDay = LinkedHashMap<LocalDate, List<qp.y0_2>>(b0_2.c(forecastsByDay.size))
            for ((day, forecasts) in forecastsByDay) {
                // Daily temperature extremes, used to highlight the minimum and maximum rows
                val first = n_2.K(forecasts) as ForecastHourly
                var range = nl.a_2(first.temperature, first.temperature, first.temperatureFelt, first.temperatureFelt)
                for (forecast in forecasts) {
                    range = nl.a_2(
                        Math.min(range.a, forecast.temperature),
                        Math.max(range.b, forecast.temperature),
                        Math.min(range.c, forecast.temperatureFelt),
                        Math.max(range.d, forecast.temperatureFelt)
                    )
                }
                val minTemperature = range.a
                val maxTemperature = range.b
                val minTemperatureFelt = range.c
                val maxTemperatureFelt = range.d

                val visibleForecasts = ArrayList<ForecastHourly>()
                // A row is kept if it lies after the current zoned time. It is also kept if it
                // falls on today's system date at an hour no later than the current system hour.
                // So all rows dated today by the system clock stay visible, and past rows from
                // earlier days are dropped.
                for (forecast in forecasts) {
                    if (forecast.datetime.isAfter(nowStationTZ) ||
                        (forecast.datetime.toLocalDate().isEqual(nowSystemTZ) &&
                                timeSystemTZ.hour >= forecast.datetime.hour)
                    ) {
                        visibleForecasts.add(forecast)
                    }
                }

                val models = ArrayList<qp.y0_2>(o_2.p(visibleForecasts, 10))
                for (forecast in visibleForecasts) {
                    val time = forecast.datetime.toLocalTime()
                    val isDay = forecast.daylight == 1
                    val key = 0L
                    val data = yt.l0_2.d()
                    // Values are compared exactly, and max is tested before min. When every row of
                    // a day has the same temperature, each row gets the max colour.
                    val temperatureColor = when (forecast.temperature) {
                        maxTemperature -> i2.v_2(ln.c_2.k)
                        minTemperature -> i2.v_2(ln.c_2.l)
                        else -> null
                    }
                    val temperatureFeltColor = when (forecast.temperatureFelt) {
                        maxTemperatureFelt -> i2.v_2(ln.c_2.k)
                        minTemperatureFelt -> i2.v_2(ln.c_2.l)
                        else -> null
                    }
                    data.add(hf.a_2.p(forecast.windSpeed, references))
                    data.add(hf.a_2.n(forecast.windGust, references, false))
                    val windGustStorm = forecast.windGustStorm
                    // The storm gust cell is added only for a positive value, so the number of
                    // cells in a row differs between forecasts.
                    if (windGustStorm != null && windGustStorm.toDouble() > 0.0) {
                        data.add(hf.a_2.o(windGustStorm.toDouble(), references))
                    }
                    data.add(up.e_2(qp.k_2(forecast.windDirection.toDouble())))

                    val waveHeight = forecast.waveHeight
                    // Wave height, max wave height and wind sea height are all graded with the
                    // waveHeights references. findReference throws if any of them is negative or
                    // NaN.
                    val waveReference = findReference(references.waveHeights, waveHeight)
                    val waveTextColor = waveReference.textColor?.let { i2.v_2(g0_2.V(it)) }
                    data.add(up.j_2(p0_2(waveHeight), waveTextColor, i2.v_2(g0_2.V(waveReference.color))))

                    val waveHeightMax = forecast.waveHeightMax
                    val waveMaxReference = findReference(references.waveHeights, waveHeightMax)
                    val waveMaxTextColor = waveMaxReference.textColor?.let { i2.v_2(g0_2.V(it)) }
                    data.add(up.k_2(p0_2(waveHeightMax), waveMaxTextColor, i2.v_2(g0_2.V(waveMaxReference.color))))

                    val windSeaHeight = forecast.windSeaHeight
                    val windSeaReference = findReference(references.waveHeights, windSeaHeight)
                    val windSeaTextColor = windSeaReference.textColor?.let { i2.v_2(g0_2.V(it)) }
                    data.add(up.l(p0_2(windSeaHeight), windSeaTextColor, i2.v_2(g0_2.V(windSeaReference.color))))

                    data.add(up.v0_2(z0_2(forecast.windSeaPeriod)))
                    data.add(up.a_2(qp.k_2(forecast.swellDirection.toDouble())))
                    data.add(e0_2.G(forecast.swellHeight, references))
                    data.add(u0_2(z0_2(forecast.swellPeriod)))
                    data.add(up.o_2(qp.v0_2(forecast.daylight == 1, forecast.weatherIcon)))
                    data.add(q0_2(qp.f_2(forecast.temperature.toDouble()), temperatureColor, temperatureColor))
                    data.add(up.p0_2(qp.f_2(forecast.temperatureFelt.toDouble()), temperatureFeltColor, temperatureFeltColor))
                    data.add(r0_2(qp.f_2(forecast.temperatureSea.toDouble())))
                    data.add(p_2(k1_2(forecast.cloudsFull.toDouble())))
                    data.add(a0_2(k1_2(forecast.stormRisk.toDouble())))
                    data.add(d0_2(s0_2(forecast.precipitationQuantity)))
                    data.add(y_2(k1_2(forecast.precipitationRisk.toDouble())))
                    data.add(up.z0_2(p1_2(forecast.visibility.toDouble())))
                    data.add(com.google.ads.interactivemedia.v3.impl.f_2.z(forecast.pressure, references))

                    val uvIndex = forecast.uvIndex.toDouble()
                    val uvReference = findReference(references.uvIndex, uvIndex)
                    val uvTextColor = uvReference.textColor?.let { i2.v_2(g0_2.V(it)) }
                    data.add(y0_2(o1_2(uvIndex), uvTextColor, i2.v_2(g0_2.V(uvReference.color))))

                    val weatherData = b0_2.d(yt.o_2(key, yt.l0_2.c(data)))
                    models.add(qp.y0_2(time, isDay, weatherData))
                }
                forecastsPerDay[day] = models
            }

            return forecastsPerDay
        }

        @JvmStatic
        fun cornerRadiusToString(cornerRadius: Long): String {
            // The Long packs two float bit patterns, x in the high 32 bits and y in the low 32
            // bits. Equal halves print as circular.
            val x = cornerRadius shr 32
            // This is float equality, so a NaN half never matches and prints as elliptical, while
            // 0.0 and -0.0 count as equal.
            if (Float.fromBits(x.toInt()) == Float.fromBits((cornerRadius and 4294967295L).toInt())) {
                return "CornerRadius.circular(${e_2.P(Float.fromBits(x.toInt()))})"
            }
            return "CornerRadius.elliptical(${e_2.P(Float.fromBits(x.toInt()))}, " +
                    "${e_2.P(Float.fromBits((cornerRadius and 4294967295L).toInt()))})"
        }

        // Invokes the function with the completion wrapped in a continuation matching its context.
        @JvmStatic
        fun invokeWithWrappedCompletion(
            function: Function2<Any?, Any?, Any?>,
            receiver: Any?,
            completion: du.e_2<Any?>
        ): Any? {
            val context = completion.context
            // The check is by identity against du.k_2.a, which decides whether the context is
            // passed to the wrapper.
            val wrapped: fu.a_2 = if (context === du.k_2.a) eu.f_2(completion) else eu.g_2(completion, context)
            return function.invoke(receiver, wrapped)
        }

        @JvmStatic
        fun ArticleScreen(
            viewModel: wm.g_2,
            flag: Boolean,
            navigateToArticle: Function1<Any?, Unit>,
            navigateToLocation: Function1<Any?, Unit>,
            navigateUp: Function0<Unit>,
            function: Function2<Any?, Any?, Unit>,
            composer: m1.p_2,
            changed: Int
        ) {
            composer.Z(-30905952)
            // Each parameter has a two-bit slot in changed: 4, 32, 256 and so on mean changed, and
            // 2, 16, 128 and so on mean unchanged. 74898 is 0x12492, the state where all six are
            // unchanged, and only then is the body skipped.
            val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.g(flag)) 32 else 16) or
                    (if (composer.h(navigateToArticle)) 256 else 128) or
                    (if (composer.h(navigateToLocation)) 2048 else 1024) or
                    (if (composer.h(navigateUp)) 16384 else 8192) or
                    (if (composer.h(function)) 131072 else 65536)
            if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
                val state = a.b_2.F(viewModel.d, composer)
                val value = state.value as wm.e_2
                // There are three UI states: wm.c_2 shows w3_2.a centred, wm.d_2 shows the
                // article, and any other value draws nothing. Each uses its own group key so
                // switching state replaces the content.
                if (value is wm.c_2) {
                    composer.X(-1595780128)
                    val modifier = e2_2.c
                    val alignment = b2.d_2.E
                    val measurePolicy = u_2.a(g0.h_2.e, alignment, composer, 54)
                    val hash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(modifier, composer)
                    val factory = b3.g_2.b
                    composer.b0()
                    // When inserting, a new node is created from the factory, and otherwise the
                    // existing one is reused. The setters below then write into that node.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    m1.h_2.l(composer, hash, b3.g_2.j)
                    m1.h_2.o(composer, b3.g_2.k)
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    w3_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63)
                    composer.p(true)
                    composer.p(false)
                } else if (value is wm.d_2) {
                    composer.X(-1595451683)
                    val result = state.value as wm.d_2
                    val article = result.a
                    g4_2.a(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        u1.n_2.c(
                            862822768,
                            oo.b_2(article, flag, navigateToArticle, navigateToLocation, navigateUp, function),
                            composer
                        ),
                        composer, 805306368, 511
                    )
                    composer.p(false)
                } else {
                    composer.X(-1594904812)
                    composer.p(false)
                }
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                // The restart lambda passes the original changed value, not dirty, so a
                // recomposition recomputes the change bits itself.
                restartScope.d = b2_2(viewModel, flag, navigateToArticle, navigateToLocation, navigateUp, function, changed)
            }
        }

        @JvmStatic
        fun TideCoefficientBadge(tide: vp.c_2, composer: m1.p_2, changed: Int) {
            val coefficient = tide.c
            composer.Z(1057569048)
            if (((changed or (if (composer.h(tide)) 4 else 2)) and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                // The coefficient bands are inclusive: up to 39 DEAD, 40–59 LOW, 60–79 NEAP,
                // 80–100 SPRING, from 101 EXTRAORDINARY. Example: 95 gives SPRING. A null
                // coefficient gives no category, which means the fallback background and no text.
                val category: vp.a_2? = if (coefficient != null && tu.g_2(Int.MIN_VALUE, 39, 1).a(coefficient)) {
                    vp.a_2.DEAD
                } else if (coefficient != null && tu.g_2(40, 59, 1).a(coefficient)) {
                    vp.a_2.LOW
                } else if (coefficient != null && tu.g_2(60, 79, 1).a(coefficient)) {
                    vp.a_2.NEAP
                } else if (coefficient != null && tu.g_2(80, 100, 1).a(coefficient)) {
                    vp.a_2.SPRING
                } else if (coefficient != null && tu.g_2(101, Int.MAX_VALUE, 1).a(coefficient)) {
                    vp.a_2.EXTRAORDINARY
                } else {
                    null
                }
                val alignment = b2.d_2.e
                val sized = e2_2.j(b2.q_2.a, 40.0F)
                val backgroundColor = if (category != null) {
                    when (category) {
                        vp.a_2.DEAD -> c0_2.e(4293522169L)
                        vp.a_2.LOW -> c0_2.e(4287414499L)
                        vp.a_2.NEAP -> c0_2.e(4280977094L)
                        vp.a_2.SPRING -> c0_2.e(4278215337L)
                        vp.a_2.EXTRAORDINARY -> c0_2.e(4278207348L)
                    }
                } else {
                    i2.v_2.k
                }
                val background = a0.w_2.f(sized, backgroundColor, n0.e_2.a)
                val boxPolicy = g0.n_2.d(alignment, false)
                val hash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = b2.a_2.c(background, composer)
                val factory = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                m1.h_2.r(boxPolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                val setHash = b3.g_2.j
                if (composer.S || composer.L() != hash) {
                    a0.v_2.s(hash, composer, hash, setHash)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                composer.X(1680456302)
                // The number is drawn only when a category exists, that is when the coefficient is
                // not null. DEAD and LOW share one text colour, and the other three share another.
                if (category != null) {
                    val text = coefficient.toString()
                    val textColor = when (category) {
                        vp.a_2.DEAD -> c0_2.e(4278190080L)
                        vp.a_2.LOW -> c0_2.e(4278190080L)
                        vp.a_2.NEAP -> c0_2.e(4294967295L)
                        vp.a_2.SPRING -> c0_2.e(4294967295L)
                        vp.a_2.EXTRAORDINARY -> c0_2.e(4294967295L)
                    }
                    composer.X(1931536693)
                    val typography = composer.j(rs.e_2.a) as rs.d_2
                    composer.p(false)
                    w6_2.b(text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.e, composer, 0, 0, 65530)
                }
                composer.p(false)
                composer.p(true)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = o2_2(changed, 10, tide)
            }
        }

        @JvmStatic
        fun TabIndicator(tabPositions: List<m6_2>, selectedIndex: Int, composer: m1.p_2, changed: Int) {
            composer.Z(498867678)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(tabPositions)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(selectedIndex)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.A()) {
                composer.R()
            } else {
                // (dirty shr 3) and 0xe moves the selectedIndex bits into the first slot of v1.e.
                val transition = v1.e(selectedIndex, null, composer, (dirty shr 3) and 0xe, 2)
                val targetState = transition.d
                val currentState = transition.a
                val converter = y.d_2.l_2
                // The current and target indices must be valid positions in tabPositions. An
                // out-of-range index throws while indexing.
                val currentIndex = (currentState.p() as Number).toInt()
                composer.X(305025522)
                val currentLeft = tabPositions[currentIndex].a
                composer.p(false)
                val fromLeft = d4.f_2(currentLeft)
                val targetValueState = targetState as j2_2
                val targetIndex = (targetValueState.value as Number).toInt()
                composer.X(305025522)
                val targetLeft = tabPositions[targetIndex].a
                composer.p(false)
                val toLeft = d4.f_2(targetLeft)
                composer.X(-1473286580)
                val leftSpec = y.d_2.q(1.0F, 500.0F, null, 4)
                composer.p(false)
                val indicatorStart = v1.c(transition, fromLeft, toLeft, leftSpec, converter, composer, 196608)
                val currentRightIndex = (currentState.p() as Number).toInt()
                composer.X(886066027)
                val currentTab = tabPositions[currentRightIndex]
                // A tab's right edge is its a plus its b. Left and right edges use the same
                // spring, so both sides of the indicator move at the same pace.
                val currentRight = currentTab.a + currentTab.b
                composer.p(false)
                val fromRight = d4.f_2(currentRight)
                val targetRightIndex = (targetValueState.value as Number).toInt()
                composer.X(886066027)
                val targetTab = tabPositions[targetRightIndex]
                val targetRight = targetTab.a + targetTab.b
                composer.p(false)
                val toRight = d4.f_2(targetRight)
                composer.X(624997957)
                val rightSpec = y.d_2.q(1.0F, 500.0F, null, 4)
                composer.p(false)
                val indicatorEnd = v1.c(transition, fromRight, toRight, rightSpec, converter, composer, 196608)
                val start = (indicatorStart.value as d4.f_2).a
                // The indicator width is the animated right edge minus the animated left edge, so
                // it stretches or shrinks while it moves between tabs of different size.
                val modifier = g0.c_2.y(
                    e2_2.n(
                        e2_2.q(g0.c_2.v(b2.q_2.a, start), b2.d_2.g, 2),
                        (indicatorEnd.value as d4.f_2).a - (indicatorStart.value as d4.f_2).a
                    ),
                    4.0F
                ).e(e2_2.c)
                composer.X(-1816442436)
                val colors = composer.j(rs.a_2.a) as ln.b_2
                composer.p(false)
                g0.n_2.a(a0.w_2.f(modifier, colors.b().c(), k4_2.a(k1.w_2.c, composer)), composer, 0)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = aq.y_2(tabPositions, selectedIndex, changed, 0)
            }
        }

        @JvmStatic
        fun createDensity(context: Context): d4.e_2 {
            val fontScale = context.resources.configuration.fontScale
            return d4.e_2(
                context.resources.displayMetrics.density,
                fontScale,
                e4.b_2.a(fontScale) ?: d4.n_2(fontScale)
            )
        }

        @JvmStatic
        fun TideDetails(tide: vp.e_2, composer: m1.p_2, changed: Int) {
            composer.Z(-1058919517)
            if (((changed or (if (composer.h(tide)) 4 else 2)) and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                val isHigh = tide.c == vp.d_2.HIGH
                // Low water is drawn at 0.6 alpha of the content colour, and high water at full
                // alpha.
                val contentColor = i2.v_2.b(lv.l.C(composer).b().c(), if (isHigh) 1.0F else 0.6F)
                val base = b2.q_2.a
                val rowModifier = e2_2.d(base, 1.0F)
                val rowPolicy = y1_2.a(g0.h_2.a, b2.d_2.p, composer, 48)
                val hash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = b2.a_2.c(rowModifier, composer)
                val factory = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                m1.h_2.r(rowPolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                val setHash = b3.g_2.j
                if (composer.S || composer.L() != hash) {
                    a0.v_2.s(hash, composer, hash, setHash)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                // The tide icon points down for low water
                val iconModifier = e2_2.n(f2.g_2.h(base, if (isHigh) 0.0F else 180.0F), 25.0F)
                a0.w_2.c(
                    jh.b_2.v(com.eldetra.component.bulletin.R.drawable.ic_ue098_menu_tides, composer, 0),
                    "", iconModifier, null, null, 0.0F, i2.o_2(contentColor, 5), composer, 48, 56
                )
                g0.c_2.g(e2_2.n(base, 15.0F), composer)
                val rowScope = c2_2.a
                val labelModifier = rowScope.a(base, 2.0F, true)
                val label = lv.d_2.P(
                    if (isHigh) com.eldetra.component.bulletin.R.string.high_water
                    else com.eldetra.component.bulletin.R.string.low_water,
                    composer
                )
                val labelStyle = lv.l.L(composer).e
                w6_2.b(label, labelModifier, contentColor, 0L, q3.t_2.j, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0, labelStyle, composer, 196608, 0, 64984)
                val timeModifier = rowScope.a(base, 2.0F, true)
                val time = com.google.ads.interactivemedia.v3.impl.f_2.B(tide.a, jq.a_2.HOUR_MINUTES_SHORT)
                val timeStyle = lv.l.L(composer).e
                w6_2.b(time, timeModifier, 0L, 0L, null, null, 0L, x3.k_2(6), 0L, 0, false, 0, 0, timeStyle, composer, 0, 0, 65020)
                val heightModifier = rowScope.a(base, 2.0F, true)
                val height = uv.b_2.u(tide.b, composer.j(AndroidCompositionLocals_androidKt.b) as Context)
                val heightStyle = lv.l.L(composer).e
                w6_2.b(height, heightModifier, 0L, 0L, null, null, 0L, x3.k_2(6), 0L, 0, false, 0, 0, heightStyle, composer, 0, 0, 65020)
                composer.p(true)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = o2_2(changed, 9, tide)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun LifecycleEventEffect(
            event: androidx.lifecycle.u_2,
            lifecycleOwner: androidx.lifecycle.c0_2?,
            onEvent: Function0<Unit>,
            composer: m1.p_2,
            changed: Int
        ) {
            var owner = lifecycleOwner
            composer.Z(-709389590)
            val dirty = changed or 0x10 or (if (composer.h(onEvent)) 256 else 128)
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                composer.T()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                } else {
                    // Outside the skip branch the owner always comes from p6.d_2.a and replaces
                    // the lifecycleOwner argument.
                    owner = composer.j(p6.d_2.a) as androidx.lifecycle.c0_2
                }
                composer.q()
                // This check runs on every composition that is not skipped, so passing ON_DESTROY
                // fails at once and not only when the event arrives.
                if (event == androidx.lifecycle.u_2.ON_DESTROY) {
                    throw IllegalArgumentException("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.")
                }
                val currentOnEvent = androidx.compose.runtime.d_2.l(onEvent, composer)
                val invalid = composer.f(currentOnEvent) or composer.h(owner)
                var effect = composer.L()
                // The effect is rebuilt only when currentOnEvent or the owner report a change.
                // Otherwise the stored one is reused.
                if (invalid || effect == m1.l.a) {
                    effect = al.s0_2(owner, 24, event, currentOnEvent)
                    composer.i0(effect)
                }
                i0_2.b(owner, effect as Function1<Any?, Any?>, composer)
            } else {
                composer.R()
            }
            val resolvedOwner = owner
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = al.p0_2(event, resolvedOwner, onEvent, changed, 22)
            }
        }

        @JvmStatic
        fun LifecycleEffectWithKeys(
            key1: Boolean?,
            key2: Any?,
            lifecycleOwner: androidx.lifecycle.c0_2?,
            effects: Function1<Any?, Any?>,
            composer: m1.p_2,
            changed: Int
        ) {
            var owner = lifecycleOwner
            composer.Z(696924721)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(key1)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(key2)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(effects)) 2048 else 1024)
            }
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.T()
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                } else {
                    owner = composer.j(p6.d_2.a) as androidx.lifecycle.c0_2
                }
                // Clearing bits 0x380 removes the owner's slot. Shifting right by 3 moves the
                // effects bits into the third slot of LifecycleEffectImpl. Example: 2048 shr 3 =
                // 256, meaning "changed".
                val maskedDirty = dirty and 0x380.inv()
                composer.q()
                // The effect scope is rebuilt when key1, key2 or the owner change. Otherwise the
                // remembered scope is reused.
                val invalid = composer.f(key1) or composer.f(key2) or composer.f(owner)
                var effectScope = composer.L()
                if (invalid || effectScope == m1.l.a) {
                    // owner is never null here, because the branch above always sets it from the
                    // composition local.
                    effectScope = p6.c_2(owner!!.lifecycle)
                    composer.i0(effectScope)
                }
                LifecycleEffectImpl(owner, effectScope as p6.c_2, effects, composer, (maskedDirty shr 3) and 0x380)
            } else {
                composer.R()
            }
            val resolvedOwner = owner
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = al.h1_2(changed, 5, key1, key2, resolvedOwner, effects)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun LifecycleEffectImpl(
            lifecycleOwner: androidx.lifecycle.c0_2?,
            effectScope: p6.c_2,
            effects: Function1<Any?, Any?>,
            composer: m1.p_2,
            changed: Int
        ) {
            composer.Z(228371534)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(lifecycleOwner)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(effectScope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(effects)) 256 else 128)
            }
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                // (dirty and 0x380) == 256 means the effects lambda changed, and that also forces
                // a new effect.
                val invalid = composer.h(effectScope) or ((dirty and 0x380) == 256) or composer.h(lifecycleOwner)
                var effect = composer.L()
                if (invalid || effect == m1.l.a) {
                    effect = al.s0_2(lifecycleOwner, 25, effectScope, effects)
                    composer.i0(effect)
                }
                i0_2.a(lifecycleOwner, effectScope, effect as Function1<Any?, Any?>, composer)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = a1_2(lifecycleOwner, effectScope, effects, changed, 17)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun ProviderSelector(
            modifier: b2.t_2,
            providers: List<*>,
            selectedIndex: Int,
            items: List<*>?,
            currentDate: LocalDateTime,
            provider: Provider?,
            state: er.k_2?,
            onProviderSelected: Function2<Any?, Any?, Unit>,
            composer: m1.p_2,
            changed: Int
        ) {
            composer.Z(816680313)
            val dirty1 = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
                    (if (composer.h(providers)) 32 else 16) or
                    (if (composer.d(selectedIndex)) 256 else 128) or
                    (if (composer.h(items)) 2048 else 1024)
            val dirty2 = (if ((changed and 0x6000) == 0) dirty1 or (if (composer.h(currentDate)) 16384 else 8192) else dirty1) or
                    (if (composer.h(provider)) 131072 else 65536)
            val dirty3 = if ((0x180000 and changed) == 0) dirty2 or (if (composer.f(state)) 1048576 else 524288) else dirty2
            val dirty = (if (composer.h(onProviderSelected)) 8388608 else 4194304) or dirty3
            if (composer.O(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val listState = i0.z_2.a(composer)
                var remembered = composer.L()
                val empty = m1.l.a
                // The selection holder is created once with null and kept across recompositions. A
                // non-null value opens the dialog below.
                if (remembered == empty) {
                    remembered = androidx.compose.runtime.d_2.k(null)
                    composer.i0(remembered)
                }
                val selection = remembered as w0_2
                // The click handler captures every input listed here, so it is rebuilt whenever
                // any of them changes. Otherwise a stale list or callback would be used.
                val invalid = ((0x1c00000 and dirty) == 8388608) or
                        (composer.h(providers) or composer.h(currentDate) or composer.h(items) or ((dirty and 0x380000) == 1048576)) or
                        ((dirty and 0x380) == 256) or composer.h(provider)
                var onItemClick = composer.L()
                if (invalid || onItemClick == empty) {
                    onItemClick = ir.a_2(providers, currentDate, items, onProviderSelected, selectedIndex, state, selection, provider)
                    composer.i0(onItemClick)
                }
                com.google.ads.interactivemedia.v3.impl.f_2.e(
                    modifier, listState, null, null, null, null, false, null,
                    onItemClick as Function1<Any?, Unit>, composer, dirty and 0xe, 508
                )
                val value = selection.value as tr.e_2?
                if (value == null) {
                    composer.X(-1261662798)
                } else {
                    composer.X(-1261662797)
                    val content = u1.n_2.c(812732441, al.j_2(value, 21), composer)
                    var onDismiss = composer.L()
                    // The dismiss and confirm lambdas only capture the selection holder, which
                    // never changes, so they are created once.
                    if (onDismiss == empty) {
                        onDismiss = al.k1_2(selection, 25)
                        composer.i0(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    var onConfirm = composer.L()
                    if (onConfirm == empty) {
                        onConfirm = al.k1_2(selection, 26)
                        composer.i0(onConfirm)
                    }
                    jr.a_2.c(content, dismiss, onConfirm as Function0<Unit>, composer, 438)
                }
                composer.p(false)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = cq.l(modifier, providers, selectedIndex, items, currentDate, provider, state, onProviderSelected, changed)
            }
        }

        @JvmStatic
        fun AppTheme(content: u1.m_2, composer: m1.p_2, changed: Int) {
            composer.Z(-1466136978)
            val dirty = changed or 6
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                g0_2.m(ln.c_2.m, null, ln.e_2.a, u1.n_2.c(413077907, k0_2(content, 5, 0.toByte()), composer), composer, 3072)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = k0_2(content, changed, 6)
            }
        }

        @JvmStatic
        fun NewsItem(modifier: b2.t_2, news: ml.a_2, flag: Boolean, composer: m1.p_2, changed: Int) {
            composer.Z(553560342)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(news)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(flag)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.A()) {
                composer.R()
            } else {
                // The layout is chosen by enum ordinal, so reordering the enum constants changes
                // which layout a news item gets. Ordinals above 2 render nothing.
                when (news.c.ordinal) {
                    0 -> {
                        composer.X(1151122609)
                        e_2.f(modifier, news, flag, composer, dirty and 0x3fe)
                        composer.p(false)
                    }
                    1 -> {
                        composer.X(1151127711)
                        com.google.ads.interactivemedia.v3.impl.f_2.j(modifier, news, composer, dirty and 0x7e)
                        composer.p(false)
                    }
                    2 -> {
                        composer.X(1151131345)
                        e0_2.p(modifier, news, flag, composer, dirty and 0x3fe)
                        composer.p(false)
                    }
                    else -> {
                        composer.X(1325465172)
                        composer.p(false)
                    }
                }
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = bs.a_2(modifier, news, flag, changed, 0)
            }
        }

        @JvmStatic
        fun SpotHeader(spotName: String, spotSubName: String, subNameStyle: Int, composer: m1.p_2, changed: Int) {
            composer.Z(-1620795416)
            val dirty = changed or (if (composer.f(spotName)) 4 else 2) or (if (composer.f(spotSubName)) 32 else 16) or
                    (if (composer.d(subNameStyle)) 256 else 128)
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                val modifier = g0.c_2.A(e2_2.d(b2.q_2.a, 1.0F), 0.0F, 8.0F, 1)
                val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val hash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = b2.a_2.c(modifier, composer)
                val factory = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                m1.h_2.r(columnPolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                m1.h_2.l(composer, hash, b3.g_2.j)
                m1.h_2.o(composer, b3.g_2.k)
                m1.h_2.r(materialized, b3.g_2.d, composer)
                composer.X(1931536693)
                val typography = composer.j(rs.e_2.a) as rs.d_2
                composer.p(false)
                val nameStyle = typography.a
                w6_2.d(
                    spotName, null, 0L, 0L, q3.t_2.j, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer,
                    (dirty and 0xe) or 0x180000, 0, 131006
                )
                cc.g_2.d(spotSubName, subNameStyle, composer, (dirty shr 3) and 0x7e)
                composer.p(true)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = a0.i0_2(spotName, spotSubName, subNameStyle, changed)
            }
        }

        @JvmStatic
        fun EntryTabs(
            modifier: b2.t_2,
            entries: ArrayList<d1>,
            selectedEntry: d1,
            onEntryClicked: Function1<Any?, Unit>,
            composer: m1.p_2,
            changed: Int
        ) {
            composer.Z(2065674289)
            if (((changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(entries)) 32 else 16) or
                        (if (composer.f(selectedEntry)) 256 else 128)) and 0x493) == 1170 && composer.A()
            ) {
                composer.R()
            } else {
                val density = (composer.j(t1_2.h) as d4.c_2).k0()
                // indexOf returns -1 when selectedEntry is not in entries, and that -1 is passed
                // on as the selected index.
                val selectedIndex = entries.indexOf(selectedEntry)
                val tabsModifier = f2.g_2.b(modifier, k4_2.a(k1.w_2.c, composer))
                composer.X(-1816442436)
                val colors = composer.j(rs.a_2.a) as ln.b_2
                composer.p(false)
                y3_2.l(
                    selectedIndex, tabsModifier, i2.v_2.b(colors.b().c(), 0.6F), 0L,
                    u1.n_2.c(-1733769831, aq.z_2(selectedIndex), composer),
                    aq.f_2.a,
                    u1.n_2.c(940069785, aq.a0_2(entries, density, onEntryClicked, selectedIndex), composer),
                    composer, 1794048
                )
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = al.r0_2(modifier, entries, selectedEntry, onEntryClicked, changed, 1)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun TidesCard(
            modifier: b2.t_2?,
            tides: vp.f_2,
            onNavigateToTides: Function0<Unit>,
            composer: m1.p_2,
            changed: Int,
            defaults: Int
        ) {
            composer.Z(1772521542)
            // Bit 1 of defaults means no modifier was given. That case is treated as unchanged and
            // replaced with the empty base modifier.
            val defaultModifier = defaults and 1
            var resolvedModifier = modifier
            val dirtyModifier = if (defaultModifier != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var dirty = dirtyModifier or (if (composer.h(tides)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onNavigateToTides)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.A()) {
                composer.R()
            } else {
                val base = b2.q_2.a
                if (defaultModifier != 0) {
                    resolvedModifier = base
                }
                val spacing = 20.0F
                val paddedModifier = g0.c_2.A(resolvedModifier, spacing, 0.0F, 2)
                val horizontalAlignment = b2.d_2.E
                val columnPolicy = u_2.a(g0.h_2.c, horizontalAlignment, composer, 48)
                val hash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = b2.a_2.c(paddedModifier, composer)
                val factory = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = b3.g_2.g
                m1.h_2.r(columnPolicy, setMeasurePolicy, composer)
                val setLocalMap = b3.g_2.f
                m1.h_2.r(localMap, setLocalMap, composer)
                val setHash = b3.g_2.j
                if (composer.S || composer.L() != hash) {
                    a0.v_2.s(hash, composer, hash, setHash)
                }
                val setModifier = b3.g_2.d
                m1.h_2.r(materialized, setModifier, composer)
                val title = tides.a
                composer.X(1931536693)
                val typography = composer.j(rs.e_2.a) as rs.d_2
                composer.p(false)
                val titleStyle = typography.f
                composer.X(-1816442436)
                val colors = composer.j(rs.a_2.a) as ln.b_2
                composer.p(false)
                w6_2.b(title, null, colors.g().d(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530)
                g0.c_2.g(e2_2.e(base, 15.0F), composer)
                val listPolicy = u_2.a(g0.h_2.g(spacing), horizontalAlignment, composer, 54)
                val listHash = java.lang.Long.hashCode(composer.T)
                val listLocalMap = composer.l()
                val listMaterialized = b2.a_2.c(base, composer)
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                m1.h_2.r(listPolicy, setMeasurePolicy, composer)
                m1.h_2.r(listLocalMap, setLocalMap, composer)
                if (composer.S || composer.L() != listHash) {
                    a0.v_2.s(listHash, composer, listHash, setHash)
                }
                m1.h_2.r(listMaterialized, setModifier, composer)
                composer.X(-1911980482)
                // Each entry shows its first tide, then its second tide if there is one, with the
                // coefficient badge at the end of the row.
                for (entry in tides.b as List<vp.c_2>) {
                    val rowPolicy = y1_2.a(g0.h_2.g, b2.d_2.p, composer, 54)
                    val rowHash = java.lang.Long.hashCode(composer.T)
                    val rowLocalMap = composer.l()
                    val rowMaterialized = b2.a_2.c(base, composer)
                    val rowFactory = b3.g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(rowFactory)
                    } else {
                        composer.l0()
                    }
                    val rowSetMeasurePolicy = b3.g_2.g
                    m1.h_2.r(rowPolicy, rowSetMeasurePolicy, composer)
                    val rowSetLocalMap = b3.g_2.f
                    m1.h_2.r(rowLocalMap, rowSetLocalMap, composer)
                    val rowSetHash = b3.g_2.j
                    if (composer.S || composer.L() != rowHash) {
                        a0.v_2.s(rowHash, composer, rowHash, rowSetHash)
                    }
                    val rowSetModifier = b3.g_2.d
                    m1.h_2.r(rowMaterialized, rowSetModifier, composer)
                    if (!(1.0F > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = i1_2(1.0F, true)
                    val detailsPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                    val detailsHash = java.lang.Long.hashCode(composer.T)
                    val detailsLocalMap = composer.l()
                    val detailsMaterialized = b2.a_2.c(weightModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(rowFactory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(detailsPolicy, rowSetMeasurePolicy, composer)
                    m1.h_2.r(detailsLocalMap, rowSetLocalMap, composer)
                    if (composer.S || composer.L() != detailsHash) {
                        a0.v_2.s(detailsHash, composer, detailsHash, rowSetHash)
                    }
                    m1.h_2.r(detailsMaterialized, rowSetModifier, composer)
                    TideDetails(entry.a, composer, 0)
                    val secondTide = entry.b
                    composer.X(619293407)
                    if (secondTide != null) {
                        TideDetails(secondTide, composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                    g0.c_2.g(e2_2.n(base, 30.0F), composer)
                    TideCoefficientBadge(entry, composer, 0)
                    composer.p(true)
                }
                composer.p(false)
                uv.b_2.d(((dirty shr 6) and 0xe) or 0x1b0, e2_2.e(base, 40.0F), onNavigateToTides, composer, iq.b_2.a)
                composer.p(true)
                composer.p(true)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                // resolvedModifier already holds the default modifier, and defaults is passed back
                // unchanged for the restart.
                restartScope.d = gp.a_2(resolvedModifier, tides, onNavigateToTides, changed, defaults)
            }
        }

        @JvmStatic
        fun getDecorFrameLayout(context: Context): FrameLayout? {
            // context must be an Activity, otherwise this cast throws ClassCastException.
            val activity = context as Activity
            val decorView = activity.window.decorView
            // Returns null when the decor view is not a FrameLayout.
            return decorView as? FrameLayout
        }

        @JvmStatic
        fun getDecorViewSize(context: Context): IntArray? {
            val decorFrameLayout = getDecorFrameLayout(context)
            // The sizes are read as they are now, so before the first layout pass they are 0.
            return decorFrameLayout?.let { intArrayOf(it.width, it.height) }
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
        @JvmStatic
        fun checkAppPermission(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            // It first check if your app has the permission.
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return -1
            }

            // Otherwise it is checking the AppOpManager.
            val appOperationManager = AppOpsManager.permissionToOp(permission) ?: return 0
            if (packageName == null) {
                val packageNames = context.packageManager.getPackagesForUid(uid)
                // A uid with no packages is reported as denied permission, not as a denied app op.
                if (packageNames == null || packageNames.size <= 0) {
                    return -1
                }
                packageName = packageNames[0]
            }
            val callingPackage = context.packageName
            // uid is always this process's own uid, so this test really compares package names. If
            // packageName had to be looked up from the uid, context.packageName was null, so
            // Objects.equals is false and the proxy branch runs.
            val op = if (Process.myUid() == uid && Objects.equals(callingPackage, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = context.getSystemService(
                        AppOpsManager::class.java
                    )
                    val callingUid = Binder.getCallingUid()
                    // A missing AppOpsManager counts as MODE_IGNORED, so the method then returns
                    // -2 instead of throwing.
                    var mode = appOpsManager?.checkOpNoThrow(appOperationManager, callingUid, packageName)
                        ?: AppOpsManager.MODE_IGNORED
                    // The op is checked first for the calling uid. Only if that allows it is the
                    // op checked again for the attributed package under this app's uid, so both
                    // must allow it.
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        val attributedPackage = z4.f_2.a(context)
                        mode = appOpsManager?.checkOpNoThrow(appOperationManager, uid, attributedPackage)
                            ?: AppOpsManager.MODE_IGNORED
                    }
                    mode
                } else {
                    // Before API 29 the proxy op is noted, not just checked. The access is
                    // recorded by the system and can be seen by the user.
                    context.getSystemService(AppOpsManager::class.java)!!
                        .noteProxyOpNoThrow(appOperationManager, packageName)
                }
            } else {
                context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                    appOperationManager,
                    packageName
                )
            }
            return if (op != AppOpsManager.MODE_ALLOWED) -2 else 0
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without a pending cause, a failure to close is thrown to the caller.
                if (cause == null) {
                    closeable.close()
                    return
                }
                // With a pending cause, a failure to close goes to yt.f_2.a together with that
                // cause and is not thrown, so the caller's original exception is the one that
                // propagates.
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    yt.f_2.a(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun createTranslationAnimator(
            view: View,
            values: TransitionValues,
            viewPosX: Int,
            viewPosY: Int,
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            interpolator: TimeInterpolator,
            transition: FadeAndShortSlide
        ): ObjectAnimator? {
            var fromX = startX
            var fromY = startY
            val terminalX = view.translationX
            val terminalY = view.translationY
            val startPosition = values.view.getTag(androidx.leanback.R.id.transitionPosition) as IntArray?
            if (startPosition != null) {
                // A saved transitionPosition tag makes the slide start from that screen spot,
                // offset by the current translation. Example: tag [100, 200], view at (80, 150),
                // translation (0, 0) gives a start of (20, 50).
                fromX = startPosition[0] - viewPosX + terminalX
                fromY = startPosition[1] - viewPosY + terminalY
            }
            // This turns the start translation back into an absolute position. With the example
            // above, round(20 - 0) + 80 = 100, which is the tagged x again.
            val startPosX = Math.round(fromX - terminalX) + viewPosX
            val startPosY = Math.round(fromY - terminalY) + viewPosY
            // The view is moved to the start translation at once, so the first frame of the slide
            // is drawn from there and not from the end position.
            view.translationX = fromX
            view.translationY = fromY
            // When start and end are the same there is nothing to animate and no listener is
            // attached. The view is left at the start translation, which is the end translation in
            // that case.
            if (fromX == endX && fromY == endY) {
                return null
            }
            val path = Path()
            path.moveTo(fromX, fromY)
            path.lineTo(endX, endY)
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path)
            val listener = androidx.leanback.transition.g_2(view, values.view, startPosX, startPosY, terminalX, terminalY)
            // The same listener is registered on the transition and on the animator, including
            // pause events, so it sees the transition and the animation from both sides.
            transition.addListener(listener)
            animator.addListener(listener)
            animator.addPauseListener(listener)
            animator.interpolator = interpolator
            return animator
        }

        @JvmStatic
        fun createCoroutine(
            function: Function2<Any?, Any?, Any?>,
            receiver: Any?,
            completion: du.e_2<Any?>
        ): du.e_2<*> {
            // An fu.a_2 builds its own continuation through create. Any other function is wrapped,
            // with the context chosen the same way as in invokeWithWrappedCompletion.
            if (function is fu.a_2) {
                return function.create(receiver, completion)
            }
            val context = completion.context
            return if (context === du.k_2.a) {
                eu.d_2(function, receiver, completion)
            } else {
                eu.e_2(completion, context, function, receiver)
            }
        }

        @JvmStatic
        fun createImageLoaderBuilder(context: Context): p8.z_2 {
            val builder = p8.z_2(context)
            val options = builder.b
            val registry = options.t
            registry.a(q8.g_2(registry))
            val decoders = options.t
            decoders.a(q8.i_2())
            decoders.a(q8.m_2())
            return builder
        }

        @JvmStatic
        fun createCacheEntry(
            code: Int,
            headers: HashMap<String, Any?>?,
            body: sc.a_2
        ): sc.b_2 = sc.b_2(code, System.currentTimeMillis(), headers, body)

        @JvmStatic
        fun longEquals(first: Long, second: Long): Boolean {
            return first == second
        }

        @JvmStatic
        fun getAppPreferences(context: Context): SharedPreferences {
            // The name packageName + "_preferences" in private mode is the same file that
            // PreferenceManager uses for the default shared preferences.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }
    }
}
