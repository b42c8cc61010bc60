@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.bumptech.glide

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
import androidx.collection.ArrayMap
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ColorFilter
import java.time.format.DateTimeFormatter
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import app.units.WeatherUnit
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TabRow
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.sp
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.leanback.transition.FadeAndShortSlide
import app.compose.invokeComposable
import com.android.volley.Header
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.VolleyLog
import com.android.volley.toolbox.ByteArrayPool
import com.android.volley.toolbox.PoolingByteArrayOutputStream
import com.zenvitix.marine.data.network.models.Reference
import com.zenvitix.marine.data.network.models.ReferenceContent
import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import com.zenvitix.marine.data.network.models.forecasts.hourly.ForecastHourly
import com.zenvitix.marine.data.network.models.forecasts.hourly.ForecastsHourlyContent
import com.zenvitix.marine.data.network.models.users.reference.UserReference
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.ui.map.components.MapPopup
import com.eldetra.component.map.ui.map.settings.providers.MapProviders
import com.eldetra.component.map.ui.map.settings.providers.ProviderDialogState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import java.time.ZoneId
import app.editorial.IdLabel
import app.enumswitch.CoefficientCategory
import app.enumswitch.Couple
import app.enumswitch.Slack
import app.enumswitch.TideType
import app.enumswitch.Tides
import com.zenvitix.marine.androidapp.ui.article.ArticleViewModel
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.data.model.PictureMode
import com.eldetra.component.news.ui.news.components.NewsLargeItem
import com.eldetra.component.news.ui.news.components.NewsNoneItem
import com.eldetra.component.news.ui.news.components.NewsSmallItem
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import weather.Direction
import weather.HourForecast
import weather.Millimeters
import weather.Seconds
import mapping.LegendCellFactory
import app.helpers.ComposeHelpers
import app.ui.color.MarineColors
import app.net.CachedResponse
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import weather.Meters
import weather.Nebulosity
import weather.RiskValue
import weather.Celsius
import weather.UvValue
import weather.Kilometers
import weather.legend.CloudFullItem
import weather.legend.FeltTemperature
import weather.legend.GlobalTemperature
import weather.legend.PrecipitationQuantity
import weather.legend.RainRiskItem
import weather.legend.SeaTemperatureItem
import weather.legend.StormRiskItem
import weather.legend.SwellDirection
import weather.legend.SwellPeriod
import weather.legend.WaveHeight
import weather.legend.WaveMaxHeight
import weather.legend.WeatherNebulosity
import weather.legend.WeatherUV
import weather.legend.WeatherVisibilityItem
import weather.legend.WindDirection
import weather.legend.WindSeaHeight
import weather.legend.WindSeaPeriod

/**
 * Subclasses must supply the six abstract callbacks; the five open ones default to a range or size
 * of 0 and to doing nothing, so a subclass overrides them only when it needs edge or capture
 * handling.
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
        var sharedFontFactory: FontScaleConverterFactory? = null
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_FLAG: Int = 0
        @JvmField
        var isSupported = false
        @JvmField
        var sharedText: String = ""
        /** Whether the ad SDK reports its native-ad events to its global listener (off until the SDK turns it on). */
        @JvmField
        var d: Boolean = false

        /** The ad SDK's event of [kind] with its [data] for [context] (a view's or a listener's event context); `a()` sends it. */
        @JvmStatic
        fun x(kind: Int, data: Map<*, *>?, context: Any?): adview.SdkEvent = adview.SdkEvent(kind, data, context)

        /** Hands the ad event [action] to the ad SDK's global listener, when one is set. */
        @JvmStatic
        fun O(action: adview.AdClickAction) {
            adview.NativeAdView.globalListener?.accept(action)
        }

        /**
         * Size of the scratch buffer taken from the pool for each read in readStreamToBytes; the
         * pool may hand back a larger array, and read then fills up to that array's full length.
         */
        private const val ARRAY_POOL_SIZE = 1024
        /**
         * Entries per call in forEachChunked; a map of 2,000 entries becomes calls with 999, 999
         * and 2 entries.
         */
        private const val CHUNK_SIZE = 999

        // Runs a library composable that returns a value on the decompiled composable's explicit Composer.
        @Suppress("UNCHECKED_CAST")
        private fun <T> Composer.composed(block: @androidx.compose.runtime.Composable () -> T): T =
            (block as Function2<Composer, Int, T>).invoke(this, 0)

        /**
         * The alert editor's header: the place's [name], the [subtitle] under it and the label of its entity type
         * ([typeLabel], a string resource; none when 0).
         */
        @androidx.compose.runtime.Composable
        fun l(name: String, subtitle: String, typeLabel: Int) {
            androidx.compose.foundation.layout.Column(Modifier.padding(bottom = Dp(8f))) {
                Text(name, style = MaterialTheme.typography.titleLarge)
                Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                // A typeLabel of 0 means no type line; 0 is never a valid resource id, so it
                // cannot clash with a real label.
                if (typeLabel != 0) Text(stringResource(typeLabel), style = MaterialTheme.typography.bodySmall)
            }
        }

        /**
         * Builds the response for a 304 Not Modified reply: the body comes from the request's
         * cache entry, and the headers are the reply's own headers followed by each cached header
         * whose name the reply did not send. Names are compared ignoring case, so a reply's ETag
         * replaces a cached etag. Example: reply [ETag: b] and cache [etag: a, Content-Type: json]
         * give [ETag: b, Content-Type: json]. The response is flagged not-modified with a network
         * time of 0.
         */
        @JvmStatic
        fun mergeHeaders(
            parameters: Request<*>,
            defaultHeaders: List<Header>
        ): NetworkResponse {
            // Without a cache entry there is nothing to revalidate, so the response carries no
            // data and only the reply's headers.
            val optionalHeaders = parameters.cacheEntry
                ?: return NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, null, true, 0L, defaultHeaders)

            // Holds the reply's header names; the case-insensitive order makes contains match a
            // name in any letter case.
            val headersSet = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
            val mergedHeaders = mutableListOf<Header>()

            if (defaultHeaders.isNotEmpty()) {
                for (header in defaultHeaders) {
                    headersSet.add(header.name)
                }
                // Reply headers go in first as a whole list, so repeated names sent by the server
                // are all kept.
                mergedHeaders.addAll(defaultHeaders)
            }

            // The full header list, which can hold a name more than once, is preferred; the
            // name-to-value map, with one value per name, is the fallback when the cache entry has
            // no list.
            val headerList = optionalHeaders.allResponseHeaders
            if (headerList != null) {
                if (headerList.isNotEmpty()) {
                    for (header in headerList) {
                        // Only names absent from the reply are copied; the set is not updated in
                        // this loop, so several cached headers sharing such a name are all kept.
                        if (!headersSet.contains(header.name)) {
                            mergedHeaders.add(header)
                        }
                    }
                }
            } else if (optionalHeaders.responseHeaders.isNotEmpty()) {
                for ((key, value) in optionalHeaders.responseHeaders) {
                    if (!headersSet.contains(key)) {
                        mergedHeaders.add(Header(key, value))
                    }
                }
            }

            return NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, optionalHeaders.data, true, 0L, mergedHeaders)
        }

        // Returns the first reference whose [min, max] range contains the value, or a white/black default.
        @JvmStatic
        fun findReference(references: List<Reference>, value: Double): Reference {
            // Written as a negated comparison so that NaN, for which every comparison is false, is
            // rejected along with negative values.
            if (!(value >= 0.0)) {
                throw IllegalArgumentException("Value cannot be negative")
            }
            for (reference in references) {
                val min = reference.min
                if (value <= reference.max && min <= value) {
                    return reference
                }
            }
            return Reference(0.0, 0.0, "#FFFFFF", "#000000")
        }

        /**
         * Reads the stream to its end into a pooled output stream and returns the bytes.
         * bufferSize only sets the output stream's starting capacity; it grows past it as needed.
         * The input stream is closed in every case, even when a read throws, and the scratch
         * buffer goes back to the pool. An IOException from reading reaches the caller; one from
         * closing is only logged.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readStreamToBytes(inputStream: InputStream, bufferSize: Int, arrayPool: ByteArrayPool): ByteArray {
            var buffer: ByteArray? = null
            val bos = PoolingByteArrayOutputStream(arrayPool, bufferSize)
            try {
                buffer = arrayPool.getBuf(ARRAY_POOL_SIZE)
                var n: Int
                // read returns -1 only at the end of the stream; a return of 0 simply loops again,
                // and each chunk of n bytes is appended as it arrives.
                while (inputStream.read(buffer).also { n = it } != -1) {
                    bos.write(buffer, 0, n)
                }
                // toByteArray returns a new array sized to the bytes written, so the result stays
                // valid after the pooled stream is closed below.
                return bos.toByteArray()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    VolleyLog.v("Error occurred when closing InputStream")
                }
                arrayPool.returnBuf(buffer)
                // Closing the pooled output stream hands its internal buffer back to the same pool
                // as the scratch buffer.
                bos.close()
            }
        }

        /**
         * Wraps the continuation so that resuming it goes through the ContinuationInterceptor of
         * its context, usually a dispatcher; with no interceptor in the context the continuation
         * itself comes back. The standard library's own continuation classes cache the wrapper, so
         * repeated calls on them return the same object.
         */
        @JvmStatic
        fun intercept(continuation: Continuation<Any?>): Continuation<Any?> =
            continuation.intercepted()

        /**
         * Every method except GET and HEAD counts as one that carries a body, including DELETE and
         * OPTIONS. The match is case-sensitive, so "get" is treated as a body method.
         */
        @JvmStatic
        fun isBodyMethod(method: String): Boolean {
            return !("GET" == method || "HEAD" == method)
        }

        /**
         * Passes the map's entries in index order to operation in batches of at most CHUNK_SIZE,
         * always through the same temporary map. Since that map is cleared after each full batch,
         * operation must be done with its argument when it returns and must not keep it. An empty
         * map causes no call, and exactly 999 entries cause one call with no empty trailing call.
         */
        @JvmStatic
        fun forEachChunked(
            map: ArrayMap<Any?, Any?>,
            operation: Function1<ArrayMap<Any?, Any?>, Unit>
        ) {
            // Sized up front for a full batch, so filling it does not reallocate.
            val temporaryMap: ArrayMap<Any?, Any?> = ArrayMap(CHUNK_SIZE)
            var i = 0
            var index = 0

            while (i < map.size) {
                temporaryMap.put(map.keyAt(i), map.valueAt(i))
                i++
                index++
                if (index == CHUNK_SIZE) {
                    operation.invoke(temporaryMap)
                    temporaryMap.clear()
                    index = 0
                }
            }
            if (index > 0) {
                operation.invoke(temporaryMap)
            }
        }

        /** The root view of the activity that [context] belongs to (the ad's on-screen frame of reference). */
        @JvmStatic
        fun o(context: android.content.Context): View = (context as android.app.Activity).window.decorView.rootView

        /** The screen's width and height in pixels. */
        @JvmStatic
        fun p(context: android.content.Context): IntArray =
            context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }

        /**
         * Runs r on the thread pool behind Dispatchers.Default, which is sized for CPU work, so
         * blocking work here holds threads that default-dispatcher coroutines also need.
         */
        @JvmStatic
        fun executeOnDefault(r: Runnable) = Dispatchers.Default.asExecutor().execute(r)

        /**
         * Keeps the order of references and copies only id and name; the result list is allocated
         * at the input's size.
         */
        @JvmStatic
        fun mapUserReferences(references: List<UserReference>): ArrayList<IdLabel> {
            return references.mapTo(ArrayList(references.size)) { IdLabel(it.id, it.name) }
        }

        /**
         * Reports the whole field to the input method as full text rather than as a partial
         * change: startOffset 0, partialStartOffset -1, which marks full text, and
         * partialEndOffset at the text's end.
         */
        @JvmStatic
        fun toExtractedText(imeTextFieldValue: TextFieldValue): ExtractedText = imeTextFieldValue.run {
            val token = ExtractedText()
            token.text = text
            token.startOffset = 0
            token.partialEndOffset = text.length
            token.partialStartOffset = -1
            // min and max order the two ends, so a selection made backwards, say from 8 to 3, is
            // reported as 3 to 8.
            token.selectionStart = selection.min
            token.selectionEnd = selection.max
            // Text with no line break is flagged single-line; an empty text counts as single-line
            // too.
            token.flags = if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            token
        }

        /**
         * Turns hourly forecasts into rows per day for the forecast table. Forecasts are sorted by
         * time, optionally cut to the legend's hour count, grouped by calendar date, filtered to
         * visible hours and each turned into an HourForecast whose cells follow a fixed order.
         * Each day's extremes are taken over all of that day's forecasts before the visibility
         * filter, so a hidden morning low still decides which visible row, if any, gets the low
         * colour.
         */
        @JvmStatic
        fun buildHourlyReferenceMap(
            hourly: ForecastsHourlyContent,
            legend: LegendContent?,
            clearData: Boolean,
            references: ReferenceContent
        ): LinkedHashMap<LocalDate, List<HourForecast>> {
            // Parsing limit hours, group by days and convert to weather models
            val maxHours: Int? = if (!clearData && legend != null) {
                // The limit applies only when clearData is false, a legend is given and its
                // display sets hours; otherwise every forecast is kept.
                legend.display?.hours
            } else {
                null
            }
            val nowStationTZ = ZonedDateTime.now()
            val nowSystemTZ = LocalDate.now()
            val timeSystemTZ = LocalTime.now()

            // Sorting by datetime first makes the cut keep the earliest hours: with 48 forecasts
            // and a limit of 24, the first 24 in time order remain, whatever order the server sent
            // them in.
            var limited: Sequence<ForecastHourly> = hourly.forecasts.asSequence().sortedWith(compareBy { it.datetime })
            if (maxHours != null) {
                val count: Int = maxHours
                // A negative limit is rejected with the same message take would give; a limit of 0
                // yields no forecasts and therefore an empty map.
                if (count < 0) {
                    val message = "Requested element count $count is less than zero."
                    throw IllegalArgumentException(message)
                }
                limited = if (count == 0) {
                    emptySequence()
                } else {
                    limited.take(count)
                }
            }

            // This LinkedHashMap is filled from the sorted sequence, so days come out in ascending
            // date order and, within each day, hours ascend.
            val forecastsByDay = LinkedHashMap<LocalDate, MutableList<ForecastHourly>>()
            val iterator = limited.iterator()
            while (iterator.hasNext()) {
                val forecast = iterator.next()
                val day = forecast.datetime.toLocalDate()
                forecastsByDay.getOrPut(day) { ArrayList() }.add(forecast)
            }

            val forecastsPerDay = LinkedHashMap<LocalDate, List<HourForecast>>(forecastsByDay.size)
            for ((day, forecasts) in forecastsByDay) {
                // Daily temperature extremes, used to highlight the minimum and maximum rows
                val first = forecasts.first()
                // Seeding with the first forecast lets the loop fold min and max over the day
                // without sentinel values; a day's list is never empty, because a day is only
                // created when a forecast is added to it.
                var range = TemperatureRange(first.temperature, first.temperature, first.temperatureFelt, first.temperatureFelt)
                for (forecast in forecasts) {
                    range = TemperatureRange(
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
                for (forecast in forecasts) {
                    // A forecast stays when it is later than the current instant, or when its date
                    // is the system's today and its hour is not after the system's current hour.
                    // With the system clock at 14:30, today's 09:00 and 14:00 stay through the
                    // second test, tomorrow's hours through the first, and yesterday's 23:00 is
                    // dropped.
                    if (forecast.datetime.isAfter(nowStationTZ) ||
                        (forecast.datetime.toLocalDate().isEqual(nowSystemTZ) &&
                                timeSystemTZ.hour >= forecast.datetime.hour)
                    ) {
                        visibleForecasts.add(forecast)
                    }
                }

                val models = ArrayList<HourForecast>(visibleForecasts.size)
                for (forecast in visibleForecasts) {
                    val time = forecast.datetime.toLocalTime()
                    val isDay = forecast.daylight == 1
                    // Every row stores its cells under this single key of 0.
                    val key = 0L
                    val data = ArrayList<Any>()
                    // Compared with the day's extremes by value, so every hour that reaches the
                    // maximum is red and every hour at the minimum deep blue; when a day's maximum
                    // equals its minimum the first branch wins and all its rows are red. Hours in
                    // between get no colour.
                    val temperatureColor = when (forecast.temperature) {
                        maxTemperature -> Color(MarineColors.RED)
                        minTemperature -> Color(MarineColors.DEEP_BLUE)
                        else -> null
                    }
                    val temperatureFeltColor = when (forecast.temperatureFelt) {
                        maxTemperatureFelt -> Color(MarineColors.RED)
                        minTemperatureFelt -> Color(MarineColors.DEEP_BLUE)
                        else -> null
                    }
                    // The order of the adds below fixes the order of the row's cells: wind speed,
                    // gust, optional storm gust, wind direction, the three wave heights, wind-sea
                    // period, swell direction, swell height, swell period, sky, air, felt and sea
                    // temperature, clouds, storm risk, rainfall, rain risk, visibility, pressure
                    // and UV.
                    data.add(LegendCellFactory.createWindSpeedPoint(forecast.windSpeed, references))
                    data.add(LegendCellFactory.createWindReference(forecast.windGust, references, false))
                    val windGustStorm = forecast.windGustStorm
                    // The storm-gust cell is added only for a value above zero, so a row with it
                    // is one cell longer and every later cell sits one position further on; a null
                    // or zero value adds nothing.
                    if (windGustStorm != null && windGustStorm.toDouble() > 0.0) {
                        data.add(LegendCellFactory.createWindGustStorm(windGustStorm.toDouble(), references))
                    }
                    data.add(WindDirection(Direction(forecast.windDirection.toDouble())))

                    val waveHeight = forecast.waveHeight
                    // Wave, maximum-wave and wind-sea heights are all coloured from the
                    // waveHeights scale; findReference throws IllegalArgumentException for a
                    // negative height, which aborts the whole build.
                    val waveReference = findReference(references.waveHeights, waveHeight)
                    // A reference without a text colour leaves the cell's text colour null, while
                    // its background colour is always parsed from the reference's hex string.
                    val waveTextColor = waveReference.textColor?.let { Color(ComposeHelpers.parseHexColorLong(it)) }
                    data.add(WaveHeight(Meters(waveHeight), waveTextColor, Color(ComposeHelpers.parseHexColorLong(waveReference.color))))

                    val waveHeightMax = forecast.waveHeightMax
                    val waveMaxReference = findReference(references.waveHeights, waveHeightMax)
                    val waveMaxTextColor = waveMaxReference.textColor?.let { Color(ComposeHelpers.parseHexColorLong(it)) }
                    data.add(WaveMaxHeight(Meters(waveHeightMax), waveMaxTextColor, Color(ComposeHelpers.parseHexColorLong(waveMaxReference.color))))

                    val windSeaHeight = forecast.windSeaHeight
                    val windSeaReference = findReference(references.waveHeights, windSeaHeight)
                    val windSeaTextColor = windSeaReference.textColor?.let { Color(ComposeHelpers.parseHexColorLong(it)) }
                    data.add(WindSeaHeight(Meters(windSeaHeight), windSeaTextColor, Color(ComposeHelpers.parseHexColorLong(windSeaReference.color))))

                    data.add(WindSeaPeriod(Seconds(forecast.windSeaPeriod)))
                    data.add(SwellDirection(Direction(forecast.swellDirection.toDouble())))
                    data.add(LegendCellFactory.buildWaveHeightStyle(forecast.swellHeight, references))
                    data.add(SwellPeriod(Seconds(forecast.swellPeriod)))
                    data.add(WeatherNebulosity(Nebulosity(forecast.daylight == 1, forecast.weatherIcon)))
                    // Air and felt temperature pass the same highlight colour for both of the
                    // cell's colour arguments, or null for both when the hour is not an extreme.
                    data.add(GlobalTemperature(Celsius(forecast.temperature.toDouble()), temperatureColor, temperatureColor))
                    data.add(FeltTemperature(Celsius(forecast.temperatureFelt.toDouble()), temperatureFeltColor, temperatureFeltColor))
                    data.add(SeaTemperatureItem(Celsius(forecast.temperatureSea.toDouble())))
                    data.add(CloudFullItem(RiskValue(forecast.cloudsFull.toDouble())))
                    data.add(StormRiskItem(RiskValue(forecast.stormRisk.toDouble())))
                    data.add(PrecipitationQuantity(Millimeters(forecast.precipitationQuantity)))
                    data.add(RainRiskItem(RiskValue(forecast.precipitationRisk.toDouble())))
                    data.add(WeatherVisibilityItem(Kilometers(forecast.visibility.toDouble())))
                    data.add(LegendCellFactory.buildPressureStyle(forecast.pressure, references))

                    val uvIndex = forecast.uvIndex.toDouble()
                    // UV has its own uvIndex scale; an index in none of its ranges falls back to
                    // findReference's default colours.
                    val uvReference = findReference(references.uvIndex, uvIndex)
                    val uvTextColor = uvReference.textColor?.let { Color(ComposeHelpers.parseHexColorLong(it)) }
                    data.add(WeatherUV(UvValue(uvIndex), uvTextColor, Color(ComposeHelpers.parseHexColorLong(uvReference.color))))

                    // toList copies the cells, so the stored row does not share the mutable
                    // builder list.
                    val weatherData = mapOf<Long?, List<Any>>(key to data.toList())
                    models.add(HourForecast(time, isDay, weatherData))
                }
                // Stored even when no hour of the day passed the filter, which gives that date an
                // empty list.
                forecastsPerDay[day] = models
            }

            return forecastsPerDay
        }

        // The day's lowest and highest temperature (a, b) and felt temperature (c, d).
        private data class TemperatureRange(val a: Int, val b: Int, val c: Int, val d: Int)

        /**
         * Unpacks a corner radius held as two 32-bit float bit patterns in one Long, x in the high
         * half and y in the low half, and prints it as circular when both halves are equal floats,
         * otherwise as elliptical with x then y; each number is formatted by e_2.P. As the halves
         * are compared as floats, NaN halves never match and +0 and -0 do, so those cases print as
         * elliptical and circular respectively.
         */
        @JvmStatic
        fun cornerRadiusToString(cornerRadius: Long): String {
            val x = cornerRadius shr 32
            /**
             * The mask keeps the low 32 bits, which hold y; shr 32 is arithmetic, but toInt keeps
             * only the low 32 bits of x, so the sign extension has no effect.
             */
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
            completion: Continuation<Any?>
        ): Any? {
            val context = completion.context
            // The check is by identity against EmptyCoroutineContext, which decides whether the context is
            // passed to the wrapper.
            @Suppress("UNCHECKED_CAST") val wrapped = function as (suspend Any?.() -> Any?)
            // Runs the suspend function at once on the calling thread, without dispatching,
            // calling it with the receiver and completion as its two arguments. The return is the
            // function's result when it finished without suspending, or the COROUTINE_SUSPENDED
            // marker, in which case completion is resumed later with the result.
            return wrapped.startCoroutineUninterceptedOrReturn(receiver, completion)
        }

        /**
         * Shows the article screen for the view model's article state: a centred progress
         * indicator while loading, a Scaffold around the library's article screen once a result
         * arrives, and nothing for a null or any other state. Each branch opens a replace group
         * with its own key, so switching states replaces the previous content instead of reusing
         * its slots. The library screen gets article, flag and navigateUp directly and the two
         * navigation callbacks wrapped in lambdas.
         */
        @JvmStatic
        fun ArticleScreen(
            viewModel: ArticleViewModel,
            flag: Boolean,
            navigateToArticle: Function1<Any?, Unit>,
            navigateToLocation: Function1<Any?, Unit>,
            navigateUp: Function0<Unit>,
            function: Function2<Any?, Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-30905952)
            // Each argument contributes one of two flags: the higher when the composer sees a
            // changed value or instance, the lower when it is the same.
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changed(flag)) 32 else 16) or
                    (if (composer.changedInstance(navigateToArticle)) 256 else 128) or
                    (if (composer.changedInstance(navigateToLocation)) 2048 else 1024) or
                    (if (composer.changedInstance(navigateUp)) 16384 else 8192) or
                    (if (composer.changedInstance(function)) 131072 else 65536)
            // The body is skipped only when the flags show every argument unchanged, no forced
            // recomposition is requested and the composer is skipping; a restart call, which sets
            // the force bit, always runs it.
            if ((0x12493 and dirty) != 74898 || !composer.skipping) {
                // observeAsState subscribes to the LiveData while this composable is in the
                // composition and recomposes it on each new value; it starts from the LiveData's
                // current value, null when there is none yet, which falls through to the empty
                // branch.
                val state = composer.composed { viewModel.articleState.observeAsState() }
                val value = state.value as ArticleViewModel.ArticleState?
                if (value is ArticleViewModel.ArticleState.Loading) {
                    composer.startReplaceGroup(-1595780128)
                    val modifier = Modifier.fillMaxSize()
                    val alignment = Alignment.CenterHorizontally
                    val measurePolicy = composer.composed { columnMeasurePolicy(Arrangement.Center, alignment) }
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the column node: a new node on first composition, the existing one on
                    // recomposition; measure policy, locals, key hash and modifier are then
                    // applied before the child, and endNode below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The progress indicator is the column's only child, centred vertically by the
                    // arrangement and horizontally by the alignment.
                    composer.invokeComposable { CircularProgressIndicator() }
                    composer.endNode()
                    composer.endReplaceGroup()
                } else if (value is ArticleViewModel.ArticleState.Result) {
                    composer.startReplaceGroup(-1595451683)
                    val result = state.value as ArticleViewModel.ArticleState.Result
                    val article = result.article
                    // The content lambda is kept under a fixed key and tracked, so the Scaffold
                    // receives the same lambda object on every recomposition while its captured
                    // article and callbacks are refreshed.
                    val content = composableLambda(
                            composer,
                            862822768, true,
                            { _: androidx.compose.foundation.layout.PaddingValues, c: Composer, _: Int -> c.invokeComposable { com.eldetra.component.article.ui.article.ArticleScreen(article, flag, { navigateToArticle(it) }, { navigateToLocation(it) }, navigateUp) } }
                        )
                    composer.invokeComposable { Scaffold(content = content.composable<@androidx.compose.runtime.Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit>()) }
                    composer.endReplaceGroup()
                } else {
                    // A null or other state leaves an empty group, so the slot table keeps the
                    // same shape in every case.
                    composer.startReplaceGroup(-1594904812)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // Re-runs with the same arguments when only this scope is invalidated; setting the
                // force bit makes that call run its body rather than skip.
                restartScope.updateScope { c, _ -> ArticleScreen(viewModel, flag, navigateToArticle, navigateToLocation, navigateUp, function, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws a 40 dp circle coloured by the tide's coefficient class, with the coefficient in
         * its centre. Classes come from inclusive ranges: up to 39, 40–59, 60–79, 80–100, and 101
         * upward; a coefficient of 85, for example, lands in SPRING. A null coefficient gives a
         * transparent circle with no text, which still takes its 40 dp in the row.
         */
        @JvmStatic
        fun TideCoefficientBadge(tide: Couple, composer: Composer, changed: Int) {
            val coefficient = tide.coefficient
            composer.startRestartGroup(1057569048)
            // changedInstance compares by identity, so a new Couple object counts as changed even
            // when its contents are equal.
            if (((changed or (if (composer.changedInstance(tide)) 4 else 2)) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val category: CoefficientCategory? = if (coefficient != null && coefficient in Int.MIN_VALUE..39) {
                    CoefficientCategory.DEAD
                } else if (coefficient != null && coefficient in 40..59) {
                    CoefficientCategory.LOW
                } else if (coefficient != null && coefficient in 60..79) {
                    CoefficientCategory.NEAP
                } else if (coefficient != null && coefficient in 80..100) {
                    CoefficientCategory.SPRING
                } else if (coefficient != null && coefficient in 101..Int.MAX_VALUE) {
                    CoefficientCategory.EXTRAORDINARY
                } else {
                    null
                }
                val alignment = Alignment.Center
                val sized = Modifier.size(Dp(40.0F))
                // Each class has its own fill; the when is exhaustive over CoefficientCategory
                // without an else, so a new category will not compile until it gets a colour here
                // and in the text colour below.
                val backgroundColor = if (category != null) {
                    when (category) {
                        CoefficientCategory.DEAD -> Color(4293522169L)
                        CoefficientCategory.LOW -> Color(4287414499L)
                        CoefficientCategory.NEAP -> Color(4280977094L)
                        CoefficientCategory.SPRING -> Color(4278215337L)
                        CoefficientCategory.EXTRAORDINARY -> Color(4278207348L)
                    }
                } else {
                    Color.Transparent
                }
                val background = sized.background(backgroundColor, CircleShape)
                val boxPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(background)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only when the node is new or the hash differs
                // from the remembered one, sparing a node update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(1680456302)
                // Text is drawn only for a classified coefficient; a non-null category implies a
                // non-null coefficient, so toString never prints null.
                if (category != null) {
                    val text = coefficient.toString()
                    // DEAD and LOW share one text colour, and NEAP, SPRING and EXTRAORDINARY share
                    // another.
                    val textColor = when (category) {
                        CoefficientCategory.DEAD -> Color(4278190080L)
                        CoefficientCategory.LOW -> Color(4278190080L)
                        CoefficientCategory.NEAP -> Color(4294967295L)
                        CoefficientCategory.SPRING -> Color(4294967295L)
                        CoefficientCategory.EXTRAORDINARY -> Color(4294967295L)
                    }
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.composed { MaterialTheme.typography }
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(text, color = textColor, style = typography.bodyMedium) }
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> TideCoefficientBadge(tide, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Draws the selected-tab bar and slides it when selectedIndex changes. Two spring
         * animations on one transition move the bar's left edge from the current tab's left to the
         * target tab's left, and its right edge from the current tab's right to the target's
         * right; the bar sits at the left edge and is as wide as the gap between them. From a tab
         * spanning 0–100 dp to one spanning 100–250 dp, the left edge runs from 0 to 100 while the
         * width grows from 100 to 150.
         */
        @JvmStatic
        fun TabIndicator(tabPositions: List<TabPosition>, selectedIndex: Int, composer: Composer, changed: Int) {
            composer.startRestartGroup(498867678)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(tabPositions)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selectedIndex)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The transition keeps the settled index as currentState and the new one as
                // targetState until the animation finishes; both edges read both states, so
                // selectedIndex and the previous index must both be valid indices into
                // tabPositions.
                val transition = composer.composed { updateTransition(selectedIndex) }
                val targetState = transition.targetState
                val currentState = transition.currentState
                val converter = Dp.VectorConverter
                val currentIndex = currentState
                composer.startReplaceGroup(305025522)
                val currentLeft = tabPositions[currentIndex].left
                composer.endReplaceGroup()
                val fromLeft = currentLeft
                val targetValueState = targetState
                val targetIndex = targetValueState
                composer.startReplaceGroup(305025522)
                val targetLeft = tabPositions[targetIndex].left
                composer.endReplaceGroup()
                val toLeft = targetLeft
                composer.startReplaceGroup(-1473286580)
                // A damping ratio of 1 settles without overshoot, so the bar never passes the
                // target tab; the stiffness of 500 sets how quickly it gets there.
                val leftSpec = spring<Dp>(1.0F, 500.0F)
                composer.endReplaceGroup()
                val indicatorStart = composer.composed { transition.createTransitionAnimation(fromLeft, toLeft, leftSpec, converter, "") }
                val currentRightIndex = currentState
                composer.startReplaceGroup(886066027)
                val currentTab = tabPositions[currentRightIndex]
                val currentRight = currentTab.left + currentTab.width
                composer.endReplaceGroup()
                val fromRight = currentRight
                val targetRightIndex = targetValueState
                composer.startReplaceGroup(886066027)
                val targetTab = tabPositions[targetRightIndex]
                val targetRight = targetTab.left + targetTab.width
                composer.endReplaceGroup()
                val toRight = targetRight
                composer.startReplaceGroup(624997957)
                val rightSpec = spring<Dp>(1.0F, 500.0F)
                composer.endReplaceGroup()
                val indicatorEnd = composer.composed { transition.createTransitionAnimation(fromRight, toRight, rightSpec, converter, "") }
                val start = indicatorStart.value
                // The bar is offset to the animated left edge, anchored at the bottom start, given
                // the animated width and inset by 4 dp on each side before filling the space that
                // remains.
                val modifier = Modifier.offset(x = start).wrapContentSize(Alignment.BottomStart)
                    .width(
                        indicatorEnd.value - indicatorStart.value
                    )
                    .padding(
                    Dp(4.0F)
                ).then(Modifier.fillMaxSize())
                composer.startReplaceGroup(-1816442436)
                val colors = composer.composed { MaterialTheme.colorScheme }
                composer.endReplaceGroup()
                composer.invokeComposable { Box(modifier.background(colors.primary, MaterialTheme.shapes.extraSmall)) }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda is an app.ui3.ListLambda built from the same tabPositions,
                // selectedIndex and changed flags.
                restartScope.updateScope(app.ui3.ListLambda(tabPositions, selectedIndex, changed, 0) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Builds a Density from the context's display density and font scale, with a converter
         * that maps sp to dp for that scale. When the factory has no converter for the scale, a
         * linear one multiplies by the font scale; at a font scale of 1.5, 10 sp then becomes 15
         * dp.
         */
        @JvmStatic
        fun createDensity(context: Context): Density {
            val fontScale = context.resources.configuration.fontScale
            return androidx.compose.ui.unit.DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                FontScaleConverterFactory.forScale(fontScale) ?: androidx.compose.ui.unit.LinearFontScaleConverter(fontScale)
            )
        }

        // A tide height in the user's altitude unit (metres, or feet when FOOT is chosen), with one decimal.
        private fun formatHeight(height: Meters, context: Context): String {
            val feet = UnitPreferences.getInstance().altitudeUnit == WeatherUnit.FOOT
            // 0.3048 is the exact number of metres in a foot, so 1 m becomes about 3.28 ft and
            // prints as 3.3 ft.
            val value = if (feet) height.value / 0.3048 else height.value
            // The first configured locale picks the decimal separator, so the same height can
            // print as 3.3 ft or 3,3 ft.
            return String.format(context.resources.configuration.locales[0], "%.1f %s", value, if (feet) "ft" else "m")
        }

        /**
         * Lays out one tide as a full-width row: the tide icon, a 15 dp gap, the high- or
         * low-water label, the time and the height in the user's unit. Label, time and height each
         * take weight 2 of the width left over, so they share it in equal thirds. High water is
         * drawn in the theme's primary colour at full opacity and low water at 60 %, the icon
         * included through its tint.
         */
        @JvmStatic
        fun TideDetails(tide: Slack, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1058919517)
            if (((changed or (if (composer.changedInstance(tide)) 4 else 2)) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val isHigh = tide.phase == TideType.HIGH
                val contentColor = composer.composed { MaterialTheme.colorScheme }.primary.copy(alpha = if (isHigh) 1.0F else 0.6F)
                val base = Modifier
                val rowModifier = base.fillMaxWidth(1.0F)
                val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The tide icon points down for low water
                val iconModifier = base.rotate(if (isHigh) 0.0F else 180.0F).width(Dp(25.0F))
                composer.invokeComposable { Image(
                    painterResource(com.eldetra.component.bulletin.R.drawable.ic_ue098_menu_tides),
                    "", iconModifier, colorFilter = ColorFilter.tint(contentColor)
                ) }
                composer.invokeComposable { Spacer(base.width(Dp(15.0F))) }
                val rowScope = RowScopeInstance
                val labelModifier = with(rowScope) { base.weight(2.0F, true) }
                val label = composer.composed { stringResource(
                    if (isHigh) com.eldetra.component.bulletin.R.string.high_water
                    else com.eldetra.component.bulletin.R.string.low_water
                ) }
                val labelStyle = composer.composed { MaterialTheme.typography }.bodyMedium
                composer.invokeComposable { Text(label, modifier = labelModifier, color = contentColor, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = labelStyle) }
                val timeModifier = with(rowScope) { base.weight(2.0F, true) }
                // HH gives a 24-hour clock whatever the device's 12/24-hour setting, and only the
                // time of day from tide.date is shown.
                val time = tide.date.format(DateTimeFormatter.ofPattern("HH:mm"))
                val timeStyle = composer.composed { MaterialTheme.typography }.bodyMedium
                composer.invokeComposable { Text(time, modifier = timeModifier, textAlign = TextAlign.End, style = timeStyle) }
                val heightModifier = with(rowScope) { base.weight(2.0F, true) }
                // LocalContext supplies the resources whose locale formats the height.
                val height = formatHeight(tide.height, composer.composed { LocalContext.current })
                val heightStyle = composer.composed { MaterialTheme.typography }.bodyMedium
                composer.invokeComposable { Text(height, modifier = heightModifier, textAlign = TextAlign.End, style = heightStyle) }
                composer.endNode()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> TideDetails(tide, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Calls onEvent each time the lifecycle owner reaches event, for as long as this
         * composable is in the composition. onEvent is read through rememberUpdatedState, so a new
         * callback takes effect at the next event without removing and re-adding the observer;
         * only a different owner replaces the observer.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun LifecycleEventEffect(
            event: Lifecycle.Event,
            lifecycleOwner: LifecycleOwner?,
            onEvent: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            var owner = lifecycleOwner
            composer.startRestartGroup(-709389590)
            // The owner's flag is fixed as unchanged here; a different owner is detected below
            // through changedInstance when the effect is rebuilt.
            val dirty = changed or 0x10 or (if (composer.changedInstance(onEvent)) 256 else 128)
            if ((dirty and 0x93) != 146 || !composer.skipping) {
                composer.startDefaults()
                // On a restart call, with the force bit set and defaults still valid, the default
                // block is skipped and the owner passed in, the one resolved earlier, is kept; on
                // any other call the owner is taken from LocalLifecycleOwner, whatever was passed.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    owner = composer.composed { LocalLifecycleOwner.current }
                }
                composer.endDefaults()
                // Checked each time the body runs, so the exception is thrown during composition
                // rather than when the event arrives.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    throw IllegalArgumentException("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.")
                }
                val currentOnEvent = composer.composed { rememberUpdatedState(onEvent) }
                val invalid = composer.changed(currentOnEvent) or composer.changedInstance(owner)
                var effect = composer.rememberedValue()
                // The effect lambda is rebuilt when the callback state object or the owner
                // changes; DisposableEffect, keyed on owner, then removes the old observer in
                // onDispose and adds one to the new owner.
                if (invalid || effect == Composer.Empty) {
                    effect = { scope: DisposableEffectScope ->
                        val lifecycleOwner = owner!!
                        val observer = LifecycleEventObserver { _, e -> if (e == event) currentOnEvent.value() }
                        lifecycleOwner.lifecycle.addObserver(observer)
                        scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
                    }
                    composer.updateRememberedValue(effect)
                }
                composer.invokeComposable { DisposableEffect(owner, effect as DisposableEffectScope.() -> DisposableEffectResult) }
            } else {
                composer.skipToGroupEnd()
            }
            val resolvedOwner = owner
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> LifecycleEventEffect(event, resolvedOwner, onEvent, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Runs start/stop effects on the owner's lifecycle and restarts them when key1, key2 or
         * the owner change. A LifecycleStartStopEffectScope for the owner's lifecycle is
         * remembered and replaced on such a change; since LifecycleEffectImpl keys its effect on
         * that scope, a new scope disposes the old observer, running its stop effect, and
         * registers a fresh one. The owner is resolved the same way as in LifecycleEventEffect.
         */
        @JvmStatic
        fun LifecycleEffectWithKeys(
            key1: Boolean?,
            key2: Any?,
            lifecycleOwner: LifecycleOwner?,
            effects: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            var owner = lifecycleOwner
            composer.startRestartGroup(696924721)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(key1)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(key2)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The owner's slot is marked unchanged; the owner is compared below through
                // composer.changed together with the keys.
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(effects)) 2048 else 1024)
            }
            if ((dirty and 0x493) != 1170 || !composer.skipping) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    owner = composer.composed { LocalLifecycleOwner.current }
                }
                // Only the effects flag survives the shift and mask below, landing in the slot
                // LifecycleEffectImpl reads for its third argument; the callee works out the owner
                // and scope flags for itself.
                val maskedDirty = dirty and 0x380.inv()
                composer.endDefaults()
                // composer.changed compares with equals, so keys that are equal but different
                // objects do not restart the effects.
                val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(owner)
                var effectScope = composer.rememberedValue()
                if (invalid || effectScope == Composer.Empty) {
                    // owner!! requires a resolved owner and throws NullPointerException when there
                    // is none.
                    effectScope = LifecycleStartStopEffectScope(owner!!.lifecycle)
                    composer.updateRememberedValue(effectScope)
                }
                LifecycleEffectImpl(owner, effectScope as LifecycleStartStopEffectScope, effects, composer, (maskedDirty shr 3) and 0x380)
            } else {
                composer.skipToGroupEnd()
            }
            val resolvedOwner = owner
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> LifecycleEffectWithKeys(key1, key2, resolvedOwner, effects, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Registers an observer that runs effects with the scope at every ON_START, keeps the
         * returned result and runs its stop-or-dispose effect at ON_STOP. When the effect is
         * disposed, on leaving the composition or on a new owner or scope, onDispose removes the
         * observer and runs the stop-or-dispose effect of the stored result, if any. A
         * LifecycleRegistry replays events up to its current state to a new observer, so an owner
         * that is already started runs effects as soon as the observer is added.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun LifecycleEffectImpl(
            lifecycleOwner: LifecycleOwner?,
            effectScope: LifecycleStartStopEffectScope,
            effects: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(228371534)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(lifecycleOwner)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(effectScope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(effects)) 256 else 128)
            }
            if ((dirty and 0x93) != 146 || !composer.skipping) {
                // The effect lambda is rebuilt when the scope or owner object changes or the
                // effects flag reads as changed; DisposableEffect is keyed only on owner and
                // scope, so a rebuilt lambda is run only when one of those keys also changes.
                val invalid = composer.changedInstance(effectScope) or ((dirty and 0x380) == 256) or composer.changedInstance(lifecycleOwner)
                var effect = composer.rememberedValue()
                if (invalid || effect == Composer.Empty) {
                    effect = { scope: DisposableEffectScope ->
                        val owner = lifecycleOwner!!
                        var result: LifecycleStopOrDisposeEffectResult? = null
                        val observer = LifecycleEventObserver { _, e ->
                            when (e) {
                                // The cast requires effects to return a
                                // LifecycleStopOrDisposeEffectResult; each start replaces the
                                // stored result, so the following stop runs the latest one.
                                Lifecycle.Event.ON_START -> result = effects(effectScope) as LifecycleStopOrDisposeEffectResult
                                Lifecycle.Event.ON_STOP -> result?.runStopOrDisposeEffect()
                                else -> {}
                            }
                        }
                        owner.lifecycle.addObserver(observer)
                        scope.onDispose { owner.lifecycle.removeObserver(observer); result?.runStopOrDisposeEffect() }
                    }
                    composer.updateRememberedValue(effect)
                }
                composer.invokeComposable { DisposableEffect(lifecycleOwner, effectScope, effect as DisposableEffectScope.() -> DisposableEffectResult) }
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> LifecycleEffectImpl(lifecycleOwner, effectScope, effects, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows the map's provider list and, while a provider problem is held in the remembered
         * selection state, a popup. Picking an item calls onProviderSelected with selectedIndex
         * and the picked provider. currentDate is placed in the system's default time zone before
         * it reaches MapProviders. provider and state must not be null: both are unwrapped with
         * !!, and a null throws NullPointerException during composition.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun ProviderSelector(
            modifier: Modifier,
            providers: List<*>,
            selectedIndex: Int,
            items: List<*>?,
            currentDate: LocalDateTime,
            provider: Provider?,
            state: MapLocation?,
            onProviderSelected: Function2<Any?, Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(816680313)
            val dirty1 = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                    (if (composer.changedInstance(providers)) 32 else 16) or
                    (if (composer.changed(selectedIndex)) 256 else 128) or
                    (if (composer.changedInstance(items)) 2048 else 1024)
            val dirty2 = (if ((changed and 0x6000) == 0) dirty1 or (if (composer.changedInstance(currentDate)) 16384 else 8192) else dirty1) or
                    (if (composer.changedInstance(provider)) 131072 else 65536)
            val dirty3 = if ((0x180000 and changed) == 0) dirty2 or (if (composer.changed(state)) 1048576 else 524288) else dirty2
            val dirty = (if (composer.changedInstance(onProviderSelected)) 8388608 else 4194304) or dirty3
            if ((0x492493 and dirty) != 4793490 || !composer.skipping) {
                val listState = composer.composed { rememberLazyListState() }
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                // The selection state is created on first composition and survives recompositions;
                // in this function only the popup's two buttons write to it, setting it back to
                // null.
                if (remembered == empty) {
                    remembered = mutableStateOf<ProviderDialogState?>(null)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST") val selection = remembered as MutableState<ProviderDialogState?>
                // The click handler is rebuilt when the callback, providers, date, items, state,
                // selectedIndex or provider change, so it calls the current onProviderSelected
                // with the current selectedIndex.
                val invalid = ((0x1c00000 and dirty) == 8388608) or
                        (composer.changedInstance(providers) or composer.changedInstance(currentDate) or composer.changedInstance(items) or ((dirty and 0x380000) == 1048576)) or
                        ((dirty and 0x380) == 256) or composer.changedInstance(provider)
                var onItemClick = composer.rememberedValue()
                if (invalid || onItemClick == empty) {
                    onItemClick = { selected: Provider -> onProviderSelected(selectedIndex, selected) }
                    composer.updateRememberedValue(onItemClick)
                }
                composer.invokeComposable { MapProviders(
                    modifier, providers as List<Provider>, items as List<Model>?, currentDate.atZone(ZoneId.systemDefault()), provider!!, state!!,
                    onItemClick as (Provider) -> Unit
                ) }
                val value = selection.value
                // The two replace-group keys differ, so showing or hiding the popup swaps the
                // group instead of reusing its slots.
                if (value == null) {
                    composer.startReplaceGroup(-1261662798)
                } else {
                    composer.startReplaceGroup(-1261662797)
                    val content = composableLambda(composer, 812732441, true) { _: ColumnScope, c: Composer, _: Int ->
                        val resId = when (value.name) {
                            "ERROR_DATE" -> com.eldetra.component.map.R.string.provider_popup_error_date
                            else -> com.eldetra.component.map.R.string.provider_popup_error_location
                        }
                        c.invokeComposable { Text(text = stringResource(resId)) }
                    }
                    // Dismiss and confirm are each remembered once and both just clear the
                    // selection, which closes the popup on the next composition.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == empty) {
                        onDismiss = { selection.value = null }
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    var onConfirm = composer.rememberedValue()
                    if (onConfirm == empty) {
                        onConfirm = { selection.value = null }
                        composer.updateRememberedValue(onConfirm)
                    }
                    composer.invokeComposable { MapPopup(content.composable<@androidx.compose.runtime.Composable ColumnScope.() -> Unit>(), onConfirm as () -> Unit, dismiss) }
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> ProviderSelector(modifier, providers, selectedIndex, items, currentDate, provider, state, onProviderSelected, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * The editable favourites list: a lazy column on [dragState]'s list state with a row per favourite of
         * [favorites] (com.google.ads.interactivemedia.v3.impl.f_2.b: its name, a delete button handing it to
         * [onRemove], a drag handle).
         */
        @JvmStatic
        fun m(
            modifier: Modifier,
            favorites: ArrayList<*>,
            dragState: app.dradalin.DradaLinState,
            onRemove: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            // Runs the LazyColumn straight on composer, with no restart group or skip check here,
            // so it recomposes whenever its caller does.
            composer.invokeComposable {
                androidx.compose.foundation.lazy.LazyColumn(modifier, dragState.listState) {
                    // Each element is cast to FavoriteImpl?, so a non-null element of another type
                    // throws ClassCastException when its row composes; rows are keyed only by
                    // position.
                    items(favorites.size) { index ->
                        com.google.ads.interactivemedia.v3.impl.f_2.b(
                            null, dragState, favorites[index] as com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl?,
                            onRemove, currentComposer, 0
                        )
                    }
                }
            }
        }

        /**
         * The page tabs of the bulletin archive (app.bulletin.ui2.StickyHeaderContent): [titles] in page order, the
         * tab of [page] selected; a tap hands the tab's page to [onPageChange].
         */
        @JvmStatic
        fun m(
            modifier: Modifier,
            titles: ArrayList<*>,
            page: app.bulletin.model.Page,
            onPageChange: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            // The unchecked cast succeeds at once; a callback that cannot take a Page fails only
            // when a tab is tapped.
            @Suppress("UNCHECKED_CAST")
            val change = onPageChange as (app.bulletin.model.Page) -> Unit
            composer.invokeComposable {
                // The selected tab is the page's ordinal and a tapped index maps back through
                // Page.entries, so titles must follow Page's declaration order and hold no more
                // titles than Page has entries; a tab beyond them throws IndexOutOfBoundsException
                // when tapped.
                androidx.compose.material3.TabRow(page.ordinal, modifier) {
                    titles.forEachIndexed { index, title ->
                        androidx.compose.material3.Tab(
                            index == page.ordinal,
                            { change(app.bulletin.model.Page.entries[index]) },
                            text = { Text(title.toString()) }
                        )
                    }
                }
            }
        }

        /**
         * Applies MeteoMarineTheme to content, which is kept in a composableLambda under a fixed
         * key, so the theme receives the same lambda object across recompositions and only the
         * parts reading changed state recompose.
         */
        @JvmStatic
        fun AppTheme(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1466136978)
            val dirty = changed or 6
            if ((dirty and 0x13) != 18 || !composer.skipping) {
                composer.invokeComposable { MeteoMarineTheme(content = composableLambda(composer, 413077907, true, content) as @androidx.compose.runtime.Composable () -> Unit) }
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> AppTheme(content, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Picks the news row layout from the picture mode's ordinal: 0 the large item, 1 the item
         * with no picture, 2 the small item; the large and small ones also receive flag. Any other
         * ordinal leaves an empty group. The choice rests on declaration order, so reordering
         * PictureMode's entries changes which layout each mode gets.
         */
        @JvmStatic
        fun NewsItem(modifier: Modifier, news: News, flag: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(553560342)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(news)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(flag)) 256 else 128)
            }
            // modifier, news and flag are compared with changed, which uses equals, so an equal
            // News object in a new instance still lets the row skip.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                when (news.pictureMode.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(1151122609)
                        composer.invokeComposable { NewsLargeItem(modifier, news, flag) }
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(1151127711)
                        composer.invokeComposable { NewsNoneItem(modifier, news) }
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(1151131345)
                        composer.invokeComposable { NewsSmallItem(modifier, news, flag) }
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(1325465172)
                        composer.endReplaceGroup()
                    }
                }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> NewsItem(modifier, news, flag, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Stacks the spot's name in bold title style over its sub-name in body style, in a
         * full-width column padded 8 dp above and below; subNameStyle takes part in the change
         * flags, so a new value recomposes the header.
         */
        @JvmStatic
        fun SpotHeader(spotName: String, spotSubName: String, subNameStyle: Int, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1620795416)
            val dirty = changed or (if (composer.changed(spotName)) 4 else 2) or (if (composer.changed(spotSubName)) 32 else 16) or
                    (if (composer.changed(subNameStyle)) 256 else 128)
            if ((dirty and 0x93) != 146 || !composer.skipping) {
                val modifier = Modifier.fillMaxWidth(1.0F).padding(vertical = Dp(8.0F))
                val columnPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(1931536693)
                val typography = composer.composed { MaterialTheme.typography }
                composer.endReplaceGroup()
                val nameStyle = typography.titleLarge
                composer.invokeComposable {
                    Text(spotName, fontWeight = FontWeight.Bold, style = nameStyle)
                }
                composer.invokeComposable { Text(spotSubName, style = MaterialTheme.typography.bodyMedium) }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> SpotHeader(spotName, spotSubName, subNameStyle, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows entries as tabs with the animated TabIndicator under the selected one and no
         * divider, on a container clipped to the theme's extra-small shape in the primary colour
         * at 60 % opacity. Each tab's text is its entry's toString, and a tap hands that entry to
         * onEntryClicked. selectedEntry must be one of entries: indexOf returns -1 otherwise, and
         * TabIndicator then indexes tabPositions with -1 and throws.
         */
        @JvmStatic
        fun EntryTabs(
            modifier: Modifier,
            entries: ArrayList<*>,
            selectedEntry: Any?,
            onEntryClicked: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2065674289)
            if (((changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(entries)) 32 else 16) or
                        (if (composer.changed(selectedEntry)) 256 else 128)) and 0x493) == 1170 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val density = composer.composed { LocalDensity.current }.density
                // indexOf matches with equals, so an equal entry object selects its tab, and with
                // duplicate entries the first one is selected.
                val selectedIndex = entries.indexOf(selectedEntry)
                val tabsModifier = modifier.clip(composer.composed { MaterialTheme.shapes.extraSmall })
                composer.startReplaceGroup(-1816442436)
                val colors = composer.composed { MaterialTheme.colorScheme }
                composer.endReplaceGroup()
                composer.invokeComposable { TabRow(
                    selectedIndex, tabsModifier, colors.primary.copy(alpha = 0.6F),
                    indicator = { tabPositions -> TabIndicator(tabPositions, selectedIndex, currentComposer, 0) },
                    divider = {},
                    tabs = { entries.forEachIndexed { index, entry -> Tab(index == selectedIndex, { onEntryClicked(entry) }, text = { Text(entry.toString()) }) } }
                ) }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { c, _ -> EntryTabs(modifier, entries, selectedEntry, onEntryClicked, c, updateChangedFlags(changed or 1)) }
            }
        }

        /**
         * Shows a tides card: the info title, 15 dp of space, a column of rows 20 dp apart, one
         * per Couple of tides, and an outlined button 40 dp high that calls onNavigateToTides.
         * Each row puts the first tide's details, and the second's when present, in a column that
         * takes the width left after a 30 dp gap and the 40 dp coefficient badge. Bit 0 of
         * defaults means no modifier was given and plain Modifier is used; otherwise modifier is
         * unwrapped with !! and must not be null.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun TidesCard(
            modifier: Modifier?,
            tides: Tides,
            onNavigateToTides: Function0<Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1772521542)
            val defaultModifier = defaults and 1
            var resolvedModifier = modifier
            val dirtyModifier = if (defaultModifier != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var dirty = dirtyModifier or (if (composer.changedInstance(tides)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNavigateToTides)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val base = Modifier
                if (defaultModifier != 0) {
                    resolvedModifier = base
                }
                val spacing = 20.0F
                // The card's horizontal padding and the gap between tide rows share this one
                // spacing value.
                val paddedModifier = resolvedModifier!!.padding(horizontal = Dp(spacing))
                val horizontalAlignment = Alignment.CenterHorizontally
                val columnPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
                val hash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(paddedModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash); composer.apply(hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                val title = tides.info
                composer.startReplaceGroup(1931536693)
                val typography = composer.composed { MaterialTheme.typography }
                composer.endReplaceGroup()
                val titleStyle = typography.titleMedium
                composer.startReplaceGroup(-1816442436)
                val colors = composer.composed { MaterialTheme.colorScheme }
                composer.endReplaceGroup()
                composer.invokeComposable { Text(title, color = colors.onSurface, style = titleStyle) }
                composer.invokeComposable { Spacer(base.height(Dp(15.0F))) }
                val listPolicy = composer.composed { columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), horizontalAlignment) }
                val listHash = composer.compoundKeyHash
                val listLocalMap = composer.currentCompositionLocalMap
                val listMaterialized = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(listPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(listLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != listHash) {
                    composer.updateRememberedValue(listHash); composer.apply(listHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(listMaterialized, setModifier)
                composer.startReplaceGroup(-1911980482)
                // The unchecked cast needs tides.tides to hold only Couple values; any other
                // element throws ClassCastException at its loop step.
                for (entry in tides.tides as List<Couple>) {
                    val rowPolicy = composer.composed { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically) }
                    val rowHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(base)
                    val rowFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowSetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, rowSetMeasurePolicy)
                    val rowSetLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, rowSetLocalMap)
                    val rowSetHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash); composer.apply(rowHash, rowSetHash)
                    }
                    val rowSetModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, rowSetModifier)
                    if (!(1.0F > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill lets the tide details take all of the row's width left
                    // after the spacer and the badge.
                    val weightModifier = LayoutWeightElement(1.0F, true)
                    val detailsPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val detailsHash = composer.compoundKeyHash
                    val detailsLocalMap = composer.currentCompositionLocalMap
                    val detailsMaterialized = composer.materialize(weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(detailsPolicy, rowSetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(detailsLocalMap, rowSetLocalMap)
                    if (composer.inserting || composer.rememberedValue() != detailsHash) {
                        composer.updateRememberedValue(detailsHash); composer.apply(detailsHash, rowSetHash)
                    }
                    Updater<ComposeUiNode>(composer).set(detailsMaterialized, rowSetModifier)
                    TideDetails(entry.first, composer, 0)
                    val secondTide = entry.second
                    composer.startReplaceGroup(619293407)
                    // A Couple may hold a single tide; without a second one the column shows one
                    // line, and the empty replace group keeps the slot layout the same.
                    if (secondTide != null) {
                        TideDetails(secondTide, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.invokeComposable { Spacer(base.width(Dp(30.0F))) }
                    TideCoefficientBadge(entry, composer, 0)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.invokeComposable { OutlinedButton(onNavigateToTides, base.height(Dp(40.0F)), content = app.defaults.DefaultsHolder.content.composable()) }
                // These close the inner list column and the outer card column, matching the two
                // startReusableNode calls made before the loop.
                composer.endNode()
                composer.endNode()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda is an app.alerts.ui.AlertsComposeLambda holding the resolved
                // modifier together with the original changed and defaults values.
                restartScope.updateScope(app.alerts.ui.AlertsComposeLambda(resolvedModifier, tides, onNavigateToTides, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        /**
         * The context must be an Activity, or the cast throws ClassCastException; the result is
         * null when the decor view is not a FrameLayout.
         */
        @JvmStatic
        fun getDecorFrameLayout(context: Context): FrameLayout? {
            val activity = context as Activity
            val decorView = activity.window.decorView
            return decorView as? FrameLayout
        }

        /**
         * Width and height in pixels as laid out, both 0 before the first layout pass; null when
         * getDecorFrameLayout finds no FrameLayout.
         */
        @JvmStatic
        fun getDecorViewSize(context: Context): IntArray? {
            val decorFrameLayout = getDecorFrameLayout(context)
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
            // A permission with no app op is granted by the permission check alone. When the
            // context reports no package name, the first package registered for the uid is used,
            // and a uid with no package counts as denied.
            if (packageName == null) {
                val packageNames = context.packageManager.getPackagesForUid(uid)
                if (packageNames == null || packageNames.size <= 0) {
                    return -1
                }
                packageName = packageNames[0]
            }
            val callingPackage = context.packageName
            val op = if (Process.myUid() == uid && Objects.equals(callingPackage, packageName)) {
                // From Android Q the op is checked without being recorded, first for the binder
                // calling uid and then, if that is allowed, for this uid with the context's op
                // package name; both must allow it. Outside a binder call getCallingUid returns
                // this process's own uid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOpsManager = context.getSystemService(
                        AppOpsManager::class.java
                    )
                    val callingUid = Binder.getCallingUid()
                    // A missing AppOpsManager counts as MODE_IGNORED, and so as denied.
                    var mode = appOpsManager?.checkOpNoThrow(appOperationManager, callingUid, packageName)
                        ?: AppOpsManager.MODE_IGNORED
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        val attributedPackage = context.opPackageName
                        mode = appOpsManager?.checkOpNoThrow(appOperationManager, uid, attributedPackage)
                            ?: AppOpsManager.MODE_IGNORED
                    }
                    mode
                } else {
                    // Before Q the op is noted as a proxy operation, which the system records; the
                    // NoThrow variant returns a mode instead of throwing on denial.
                    context.getSystemService(AppOpsManager::class.java)!!
                        .noteProxyOpNoThrow(appOperationManager, packageName)
                }
            } else {
                context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                    appOperationManager,
                    packageName
                )
            }
            // Every mode other than MODE_ALLOWED, including MODE_DEFAULT and MODE_FOREGROUND,
            // gives -2.
            return if (op != AppOpsManager.MODE_ALLOWED) -2 else 0
        }

        /**
         * Closes closeable for a block that ended with cause. Without a cause, an exception from
         * close propagates to the caller; with one, a close exception is attached to cause as
         * suppressed and swallowed, so cause stays the failure that carries the report. A null
         * closeable does nothing.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        /**
         * Builds the slide for one view: it moves the view to its start translation at once and
         * returns an animator carrying it in a straight line to endX and endY, or null when start
         * and end coincide. If the view in the hierarchy carries a position saved by a cancelled
         * slide, the start is recomputed from that screen position: a saved x of 150 with viewPosX
         * 100 and a current translation of 0 starts at 50 instead of startX. One
         * TransitionPositionListener follows both the transition and the animator.
         */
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
            // The view's translation on entry is its resting translation: the listener returns the
            // view to it when the animator pauses and when the transition ends.
            val terminalX = view.translationX
            val terminalY = view.translationY
            val startPosition = values.view.getTag(androidx.leanback.R.id.transitionPosition) as IntArray?
            if (startPosition != null) {
                fromX = startPosition[0] - viewPosX + terminalX
                fromY = startPosition[1] - viewPosY + terminalY
            }
            // Screen position of the start, from the rounded offset over the resting translation;
            // with fromX 50, terminalX 0 and viewPosX 100 it is 150.
            val startPosX = Math.round(fromX - terminalX) + viewPosX
            val startPosY = Math.round(fromY - terminalY) + viewPosY
            // The view is placed at the start before any animator runs, so it already stands there
            // even when null is returned.
            view.translationX = fromX
            view.translationY = fromY
            if (fromX == endX && fromY == endY) {
                return null
            }
            val path = Path()
            path.moveTo(fromX, fromY)
            path.lineTo(endX, endY)
            // A single ObjectAnimator drives both translation properties along the path, keeping x
            // and y in step.
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path)
            val listener = TransitionPositionListener(view, values.view, startPosX, startPosY, terminalX, terminalY)
            transition.addListener(listener)
            animator.addListener(listener)
            animator.addPauseListener(listener)
            animator.interpolator = interpolator
            return animator
        }

        /**
         * Creates, without starting, a coroutine that runs function on receiver and reports to
         * completion. The returned continuation is not intercepted: resuming it runs the body on
         * the resuming thread, so callers that need their dispatcher call intercepted() on it
         * before resuming it with Unit.
         */
        @JvmStatic
        fun createCoroutine(
            function: Function2<Any?, Any?, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Continuation<*> {
            // A suspend lambda builds its own continuation through create. Any other function is wrapped,
            // with the context chosen the same way as in invokeWithWrappedCompletion.
            @Suppress("UNCHECKED_CAST")
            return (function as (suspend Any?.() -> Any?)).createCoroutineUnintercepted(receiver, completion)
        }

        /**
         * Creates a NavHostController with navigators for Compose destinations: a graph navigator
         * built on the controller's provider, one for composable screens and one for dialogs. A
         * graph using another destination type needs its navigator added here as well.
         */
        @JvmStatic
        fun createNavController(context: Context): NavHostController {
            val builder = NavHostController(context)
            val options = builder
            val registry = options.navigatorProvider
            registry.addNavigator(ComposeNavGraphNavigator(registry))
            val decoders = options.navigatorProvider
            decoders.addNavigator(ComposeNavigator())
            decoders.addNavigator(DialogNavigator())
            return builder
        }

        /**
         * Stamps the entry with the current wall-clock time in milliseconds.
         */
        @JvmStatic
        fun createCacheEntry(
            code: Int,
            headers: HashMap<String, Any?>?,
            body: Any?
        ): CachedResponse = CachedResponse(code, System.currentTimeMillis(), headers, body)

        @JvmStatic
        fun longEquals(first: Long, second: Long): Boolean {
            return first == second
        }

        /**
         * The file name packageName + "_preferences" in private mode is the one
         * PreferenceManager.getDefaultSharedPreferences uses, so both read and write the same
         * values.
         */
        @JvmStatic
        fun getAppPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }
    }
}

/**
 * Listens to a translation slide (createTranslationAnimator) from both the transition and the animator: on cancel
 * it saves the view's screen position in the transitionPosition tag, so that the next slide starts from there; on
 * pause it parks the view at its end translation and puts it back on resume; when the transition ends the view is
 * left at its end translation.
 */
private class TransitionPositionListener(
    private val movingView: View,
    private val viewInHierarchy: View,
    startX: Int,
    startY: Int,
    private val terminalX: Float,
    private val terminalY: Float
) : android.animation.AnimatorListenerAdapter(), android.transition.Transition.TransitionListener {
    /**
     * Combined with the translation at construction, which createTranslationAnimator has just set
     * to the start, this yields the screen-space origin: a start position of 150 with a
     * translation of 50 leaves 100, so a later translation of 20 maps back to 120.
     */
    private val startX = startX - Math.round(movingView.translationX)
    private val startY = startY - Math.round(movingView.translationY)
    /**
     * A position left by an earlier cancelled slide; init clears the tag, so it is used only once,
     * and onAnimationCancel reuses this array for the next save.
     */
    private var transitionPosition = viewInHierarchy.getTag(androidx.leanback.R.id.transitionPosition) as IntArray?
    private var pausedX = 0f
    private var pausedY = 0f

    init {
        if (transitionPosition != null) {
            viewInHierarchy.setTag(androidx.leanback.R.id.transitionPosition, null)
        }
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
        // Reuses the earlier array when there was one, or makes a new one, and writes the view's
        // current screen position into the tag for the next slide to start from.
        val position = transitionPosition ?: IntArray(2).also { transitionPosition = it }
        position[0] = Math.round(startX + movingView.translationX)
        position[1] = Math.round(startY + movingView.translationY)
        viewInHierarchy.setTag(androidx.leanback.R.id.transitionPosition, position)
    }

    /**
     * While paused, the view shows at its resting translation; the animated values are kept, so
     * resume puts it back where the animation stopped.
     */
    override fun onAnimationPause(animation: android.animation.Animator) {
        pausedX = movingView.translationX
        pausedY = movingView.translationY
        movingView.translationX = terminalX
        movingView.translationY = terminalY
    }

    override fun onAnimationResume(animation: android.animation.Animator) {
        movingView.translationX = pausedX
        movingView.translationY = pausedY
    }

    override fun onTransitionStart(transition: android.transition.Transition) {}

    /**
     * Leaves the view at the translation it had before the slide began, whether or not the
     * animator ran to its end.
     */
    override fun onTransitionEnd(transition: android.transition.Transition) {
        movingView.translationX = terminalX
        movingView.translationY = terminalY
    }

    override fun onTransitionCancel(transition: android.transition.Transition) {}

    override fun onTransitionPause(transition: android.transition.Transition) {}

    override fun onTransitionResume(transition: android.transition.Transition) {}
}

// A composable lambda as the slot's function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
