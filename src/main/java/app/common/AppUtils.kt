/*
 * Gathers unrelated static helpers: Android attribute and resource lookups, stream and buffer
 * reading, bit-level skipping of speaker fields in a ParsableBitArray, Compose screens and dialog
 * hosting, Compose slot-table trace walks, server-list and targeting-keyword setup, OkHttp
 * conversions, DataStore migrations and a zip directory scan. Most functions stand alone, but
 * toByteArray hands its chunk queue to combineBuffers, skipSpeakerConfig reads its speaker count
 * through readEscapedValue, and DialogHost lets PopulateVisibleList grow and shrink the list of
 * dialogs it draws. setupShakeDebugger keeps the process-wide flag shakeDebuggerActive so repeated
 * calls register its listener once. parseServer and findSubcompositionContextGroup call themselves
 * to descend into nested data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.util.NetworkHeaders
import app.util.NetworkRequest
import app.util.NetworkResponse
import app.util.SourceResponseBody
import androidx.appcompat.widget.TintTypedArray
import banners.SponsorBanner
import androidx.media3.common.util.ParsableBitArray
import cache.CachedValue
import androidx.media3.common.util.Assertions
import com.google.android.material.R
import com.google.common.math.IntMath
import com.eldetra.component.bulletin.R as BulletinR
import com.soltebex.util.MNGDebugLog
import com.soltebex.util.MNGPreference
import com.soltebex.util.MNGServer
import com.soltebex.util.MNGSharedPreferences
import com.soltebex.util.MNGUtilsCmp
import forecast.ForecastValue
import forecast.MeasuredForecastValue
import format.formatMeasurement
import holders.DatabaseRefHolder
import io.DecodedBytes
import language.Language
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.content.res.AppCompatResources
import sections.SectionTitle
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.ComposerImpl.CompositionContextHolder
import androidx.compose.runtime.reference
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotWriter
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.datastore.core.DataMigration
import storage.DataUpdater
import java.io.InputStream
import tables.ReportCard
import tables.ReportSection
import tables.TableContent
import theme.LocalAppColors
import theme.LocalAppTypography
import tracing.SourceTraceBuilder
import tracing.TraceBuilder
import weather.MapWeatherForecast
import widgets.MapVignette
import androidx.appcompat.content.res.AppCompatResources.getDrawable as loadDrawable
import zip.CentralDirectory
import java.io.EOFException
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.zip.ZipException

object AppUtils {
    /**
     * Zero, used by resolveLineHeight to mean that no text appearance resource was given.
     */
    const val defaultFlags: Int = 0

    const val defaultSize: Int = 0

    const val DEFAULT_ZERO: Int = 0

    @JvmField
    var sharedStrings: Array<String>? = null

    @JvmField
    var cachedInstance: CachedValue? = null

    /**
     * Set once setupShakeDebugger has registered the shake listener and cleared when it
     * unregisters it; it lives as long as the process, not per Context, so a later call in debug
     * mode takes the "already set" path.
     */
    @JvmField
    var shakeDebuggerActive = false

    /**
     * Resolves the line height for a given text appearance.
     */
    @JvmStatic
    fun resolveLineHeight(attrRes: Int, context: Context): Int {
        // A zero resource id means no text appearance was given, so 0 is returned without touching
        // the theme.
        if (attrRes == defaultFlags) return DEFAULT_ZERO

        val a = context.obtainStyledAttributes(attrRes, R.styleable.MaterialTextAppearance)
        val value = TypedValue()
        // The Material lineHeight attribute is tried first; the platform android:lineHeight is
        // read only when the first is absent.
        var hasLineHeight = a.getValue(R.styleable.MaterialTextAppearance_lineHeight, value)
        if (!hasLineHeight) {
            hasLineHeight = a.getValue(R.styleable.MaterialTextAppearance_android_lineHeight, value)
        }
        // Recycling before the unit check is fine because the value was already copied into the
        // local TypedValue.
        a.recycle()

        if (hasLineHeight) {
            // Sp values are scaled by density alone, so the user's font scale is not applied: 20sp
            // at density 2.0 gives 40 px at any font size setting. Other units go through
            // complexToDimensionPixelSize with their own conversion.
            return if (value.complexUnit == TypedValue.COMPLEX_UNIT_SP) {
                Math.round(
                    TypedValue.complexToFloat(value.data) *
                        context.resources.displayMetrics.density
                )
            } else {
                TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
            }
        }

        return DEFAULT_ZERO
    }

    /**
     * Returns the wrapper cached in [refHolder] when it wraps [database], otherwise creates and caches a new one.
     */
    @JvmStatic
    fun getDatabaseWrapper(refHolder: DatabaseRefHolder, database: SQLiteDatabase): FrameworkSQLiteDatabase {
        // The holder caches one wrapper; it is reused only when it wraps this very database,
        // otherwise a new wrapper replaces it, so alternating two databases through one holder
        // creates a wrapper on each switch.
        val cached = refHolder.db as FrameworkSQLiteDatabase?
        if (cached != null && cached.isDelegate(database)) {
            return cached
        }
        val wrapper = FrameworkSQLiteDatabase(database)
        refHolder.db = wrapper
        return wrapper
    }

    /**
     * True at a font scale of 1.3 or more; 1.29 gives false.
     */
    @JvmStatic
    fun isLargeFontScale(context: Context): Boolean {
        return context.resources.configuration.fontScale >= 1.3f
    }

    /**
     * Checks the first code points of [buffer] for control characters that are not whitespace.
     */
    @JvmStatic
    fun isProbablyUtf8(buffer: Buffer): Boolean {
        // Works on a copy of at most the first 64 bytes, so the caller's buffer is not consumed.
        // Up to 16 code points are checked and an empty buffer passes. A tab or newline passes as
        // whitespace, while a bell character (code 7) fails. A multibyte sequence cut off by the
        // 64-byte limit ends in EOFException, which is caught and yields false.
        try {
            val prefix = Buffer()
            val size = buffer.size
            buffer.copyTo(prefix, 0L, if (size <= 64L) size else 64L)
            var i = 0
            while (i < 16 && !prefix.exhausted()) {
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            return true
        } catch (e: EOFException) {
        }
        return false
    }

    /**
     * Starts from the live value when the LiveData has one and from [initial] otherwise. The state
     * is remembered with no keys, so passing a different LiveData keeps the old value until the
     * new one emits; the DisposableEffect, keyed on both LiveData and owner, moves the observer
     * and removes it when the call leaves the composition.
     */
    @Composable
    @JvmStatic
    fun <T> observeAsState(liveData: LiveData<T>, initial: T?): MutableState<T?> {
        val lifecycleOwner = LocalLifecycleOwner.current
        val state = remember {
            mutableStateOf(if (liveData.isInitialized) liveData.value else initial)
        }
        DisposableEffect(liveData, lifecycleOwner) {
            val observer = Observer<T> { state.value = it }
            liveData.observe(lifecycleOwner, observer)
            onDispose { liveData.removeObserver(observer) }
        }
        return state
    }

    /**
     * Uses the current value as the fallback, so for an uninitialised LiveData the state starts as
     * null.
     */
    @Composable
    @JvmStatic
    fun <T> observeCurrentAsState(liveData: LiveData<T>): MutableState<T?> {
        return observeAsState(liveData, liveData.value)
    }

    /**
     * Drains the whole body into one in-memory buffer and closes the body through use, also when
     * reading throws.
     */
    @JvmStatic
    suspend fun readBuffer(body: SourceResponseBody): Buffer {
        return body.use {
            val buffer = Buffer()
            it.source.readAll(buffer)
            buffer
        }
    }

    /**
     * Reads a value stored in up to three escaped bit fields; returns -1 when not enough bits are left.
     */
    @JvmStatic
    fun readEscapedValue(data: ParsableBitArray, bits1: Int, bits2: Int, bits3: Int): Int {
        // Each width must be at most 31 so the shifts stay in an Int, and checkedAdd throws
        // ArithmeticException when the largest possible sum would overflow, as with three widths
        // of 31.
        Assertions.checkArgument(Math.max(Math.max(bits1, bits2), bits3) <= 31)
        val escape1 = (1 shl bits1) - 1
        val escape2 = (1 shl bits2) - 1
        IntMath.checkedAdd(IntMath.checkedAdd(escape1, escape2), 1 shl bits3)
        if (data.bitsLeft() >= bits1) {
            // With widths 5, 8 and 16, as skipSpeakerConfig uses them: a first field of 12 returns
            // 12; 31, the all-ones escape, reads 8 more bits, so a second field of 10 gives 41; a
            // second field of 255 escapes again, and a third field of 1000 gives 31 + 255 + 1000 =
            // 1286.
            var value = data.readBits(bits1)
            if (value == escape1) {
                if (data.bitsLeft() < bits2) {
                    // Running out of bits at any stage returns -1 and leaves the bits already read
                    // consumed.
                    return -1
                }
                val value2 = data.readBits(bits2)
                value += value2
                if (value2 == escape2) {
                    if (data.bitsLeft() < bits3) {
                        return -1
                    }
                    return data.readBits(bits3) + value
                }
            }
            return value
        }
        return -1
    }

    /**
     * Skips one description: a fixed 3 then 8 bits, then both presence flags before either
     * optional field, then 5 bits for the first flag and 6 for the second, 13 to 24 bits in all.
     */
    @JvmStatic
    fun skipSpeakerDescription(data: ParsableBitArray) {
        data.skipBits(3)
        data.skipBits(8)
        val hasFirstField = data.readBit()
        val hasSecondField = data.readBit()
        if (hasFirstField) {
            data.skipBits(5)
        }
        if (hasSecondField) {
            data.skipBits(6)
        }
    }

    /**
     * The 2-bit layout type picks the shape: 0 is a fixed 6 bits, 1 holds 7 bits per speaker, 2
     * has a variable entry per speaker, and 3 ends right after the speaker count.
     */
    @JvmStatic
    fun skipSpeakerConfig(data: ParsableBitArray) {
        val layoutType = data.readBits(2)
        var azimuthBits = 6
        if (layoutType == 0) {
            data.skipBits(6)
            return
        }
        var elevationBits = 5
        // The count is stored minus one, so a value of 0 means one speaker; a -1 from
        // readEscapedValue, when bits run out, becomes 0 and nothing further is skipped.
        val speakerCount = readEscapedValue(data, 5, 8, 16) + 1
        if (layoutType == 1) {
            data.skipBits(speakerCount * 7)
            return
        }
        if (layoutType == 2) {
            // High precision uses 1-degree steps with 7 elevation and 8 azimuth bits; otherwise
            // steps are 5 degrees with 5 and 6 bits.
            val highPrecision = data.readBit()
            val angleStep: Int
            if (highPrecision) {
                angleStep = 1
            } else {
                angleStep = 5
            }
            if (highPrecision) {
                elevationBits = 7
            }
            if (highPrecision) {
                azimuthBits = 8
            }
            var speaker = 0
            while (speaker < speakerCount) {
                val azimuth: Int
                // A set flag means a 7-bit entry with no angles, counted as azimuth 0, so no
                // mirror flag follows it.
                if (data.readBit()) {
                    data.skipBits(7)
                    azimuth = 0
                } else {
                    // The elevation field is read only when the 2-bit value is 3, since && stops
                    // early; one more bit follows only when that elevation times the step is
                    // non-zero.
                    if (data.readBits(2) == 3 && data.readBits(elevationBits) * angleStep != 0) {
                        data.skipBit()
                    }
                    // In low precision an azimuth field of 18 means 90 degrees; any value other
                    // than 0 or 180 brings one extra bit, and one more bit always ends the entry.
                    azimuth = data.readBits(azimuthBits) * angleStep
                    if (azimuth != 0 && azimuth != 180) {
                        data.skipBit()
                    }
                    data.skipBit()
                }
                // A mirrored speaker also covers the next entry.
                if (azimuth != 0 && azimuth != 180 && data.readBit()) {
                    speaker++
                }
                speaker++
            }
        }
    }

    /**
     * Looks [attr] up in the platform Animation_Activity style rather than the current theme and
     * returns -1 when that style does not set it.
     */
    @JvmStatic
    fun resolveAnimationResource(attr: Int, context: Context): Int {
        val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        val resourceId = array.getResourceId(0, -1)
        array.recycle()
        return resourceId
    }

    /**
     * Reads [input] to its end into growing chunks and joins them into one array.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun toByteArray(input: InputStream): ByteArray {
        // Chunks are kept in order in a deque so combineBuffers can join them once at the end,
        // without copying while reading.
        val buffers = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so the first chunk is always 128 bytes.
        var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalLength = 0
        // 2147483639, eight below Int.MAX_VALUE, caps the total; the last chunk is trimmed so the
        // sum never passes it.
        while (totalLength < 2147483639) {
            val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
            val chunk = ByteArray(chunkSize)
            buffers.add(chunk)
            var offset = 0
            // Each chunk is filled completely before the next is allocated; end of stream at any
            // point joins what was read so far using the running total, which trims a partly
            // filled last chunk.
            while (offset < chunkSize) {
                val read = input.read(chunk, offset, chunkSize - offset)
                if (read == -1) {
                    return combineBuffers(buffers, totalLength)
                }
                offset += read
                totalLength += read
            }
            // Sizes grow four times while below 4096 and double after that: 128, 512, 2048, 8192,
            // 16384 and so on. The Long product and the clamp keep a doubling near Int.MAX_VALUE
            // from wrapping negative.
            val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            bufferSize = if (nextSize > Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else if (nextSize < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else {
                nextSize.toInt()
            }
        }
        // Reaching the cap with data still left throws OutOfMemoryError instead of returning a
        // truncated array.
        if (input.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return combineBuffers(buffers, 2147483639)
    }

    /**
     * Walks from [group] up to the root of the slot table and records each group on the trace.
     */
    @JvmStatic
    fun readerTraceFor(reader: SlotReader, group: Int, dataOffset: Int?): ArrayList<*> {
        // Each processEdge call gets the group key, the object key or Composer.Empty, the group's
        // source information and an offset: the caller's dataOffset for the first group, then the
        // anchor of the child just left, so each parent records where in it the walk came from.
        var currentGroup = group
        var offset: Any? = dataOffset
        val builder: TraceBuilder = SourceTraceBuilder(reader)
        var parentGroup = reader.parent(currentGroup)
        var anchor = reader.anchor(currentGroup)
        while (currentGroup >= 0) {
            val objectKey = if (reader.hasObjectKey(currentGroup)) {
                reader.groupObjectKey(currentGroup)
            } else {
                Composer.Empty
            }
            builder.processEdge(
                reader.groupKey(currentGroup),
                objectKey,
                reader.table.sourceInformationOf(currentGroup),
                offset
            )
            if (parentGroup >= 0) {
                val parentAnchor = reader.anchor(parentGroup)
                val grandParentGroup = reader.parent(parentGroup)
                val previousAnchor = anchor
                anchor = parentAnchor
                currentGroup = parentGroup
                parentGroup = grandParentGroup
                offset = previousAnchor
                continue
            }
            // Only the root has a negative parent; that value becomes currentGroup and ends the
            // loop.
            currentGroup = parentGroup
            offset = anchor
        }
        return builder.trace as ArrayList<*>
    }

    /**
     * Logs [errorMessage] under the ReflectionGuard tag when the check returns false. The three
     * lookup exceptions are logged with their kind as prefix and turn into false; any other
     * exception, such as IllegalAccessException or InvocationTargetException, is not caught and
     * reaches the caller.
     */
    @JvmStatic
    fun checkReflection(
        errorMessage: String,
        block: () -> Boolean
    ): Boolean {
        return try {
            val result = block()
            if (!result) Log.e("ReflectionGuard", errorMessage)
            result
        } catch (e: ClassNotFoundException) {
            Log.e("ReflectionGuard", "ClassNotFound: $errorMessage")
            false
        } catch (e: NoSuchMethodException) {
            Log.e("ReflectionGuard", "NoSuchMethod: $errorMessage")
            false
        } catch (e: NoSuchFieldException) {
            Log.e("ReflectionGuard", "NoSuchField: $errorMessage")
            false
        }
    }

    /**
     * Both branches decode URL-safe Base64. From API 26 the JDK URL decoder is used; older
     * releases map '-' to '+' and '_' to '/' and decode the standard alphabet with the platform
     * decoder. Bad input throws IllegalArgumentException on either path.
     */
    @JvmStatic
    fun decodeBase64Url(value: String): DecodedBytes {
        val bytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getUrlDecoder().decode(value)
        } else {
            android.util.Base64.decode(
                value.replace("-", "+").replace("_", "/").toByteArray(),
                android.util.Base64.NO_WRAP
            )
        }
        return DecodedBytes(bytes)
    }

    /**
     * Draws one Dialog per visible entry. visibleBackStack is rebuilt whenever the back stack
     * changes, keeping entries at least STARTED, or all of them in preview; PopulateVisibleList
     * then adds and removes entries as their lifecycles start and stop. dialogsToDispose holds
     * entries whose dialog content is composed, and their transitions finish when that content
     * leaves the composition.
     */
    @Composable
    @JvmStatic
    fun DialogHost(dialogNavigator: DialogNavigator) {
        val saveableStateHolder = rememberSaveableStateHolder()
        val dialogBackStack by dialogNavigator.backStack.collectAsState()
        val inInspection = LocalInspectionMode.current
        val visibleBackStack = remember(dialogBackStack) {
            val list = SnapshotStateList<NavBackStackEntry>()
            list.addAll(
                dialogBackStack.filter { entry ->
                    inInspection || entry.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0
                }
            )
            list
        }
        PopulateVisibleList(visibleBackStack, dialogBackStack)
        val transitionInProgress by dialogNavigator.transitionInProgress.collectAsState()
        val dialogsToDispose = remember { SnapshotStateList<NavBackStackEntry>() }
        visibleBackStack.forEach { backStackEntry ->
            val destination = backStackEntry.destination as DialogNavigator.Destination
            Dialog(
                onDismissRequest = { dialogNavigator.dismiss(backStackEntry) },
                properties = destination.dialogProperties
            ) {
                // The entry is added when its content first composes and removed on dispose, right
                // after the navigator is told its transition is done.
                DisposableEffect(backStackEntry) {
                    dialogsToDispose.add(backStackEntry)
                    onDispose {
                        dialogNavigator.onTransitionComplete(backStackEntry)
                        dialogsToDispose.remove(backStackEntry)
                    }
                }
                // Provides the entry's owners to the content, with saved state kept in
                // saveableStateHolder.
                backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                    (destination.content as @Composable (NavBackStackEntry) -> Unit)(backStackEntry)
                }
            }
        }
        // Entries in transition with no dialog content composed would never reach the dispose
        // above, so their transition is completed here; entries whose dialog is showing are
        // completed by that dispose instead. The effect reruns whenever transitionInProgress
        // changes.
        LaunchedEffect(transitionInProgress, dialogsToDispose) {
            transitionInProgress.forEach { entry ->
                if (!dialogsToDispose.contains(entry)) {
                    dialogNavigator.onTransitionComplete(entry)
                }
            }
        }
    }

    /**
     * Shows the rain radar vignette with a loading icon drawn over it, then the forecast timeline
     * below. Clicking the vignette passes this card's forecast back through the callback; the
     * timeline gets the location's time zone and the selected flag.
     */
    @Composable
    @JvmStatic
    fun MapRadarCard(
        modifier: Modifier,
        forecast: MapWeatherForecast,
        isSelected: Boolean,
        onMapWeatherForecastClicked: (MapWeatherForecast) -> Unit
    ) {
        Column(modifier) {
            Box {
                MapVignette(
                    Modifier.fillMaxWidth().clickable(onClick = { onMapWeatherForecastClicked(forecast) }),
                    stringResource(BulletinR.string.map_rain_radar),
                    painterResource(BulletinR.drawable.img_vignette_live_tab_carte_radar_pluie)
                )
                Image(painterResource(BulletinR.drawable.ic_ue159_loading), null, Modifier.size(40.dp))
            }
            Spacer(Modifier.height(20.dp))
            ForecastTimeline(null, forecast.forecasts, forecast.location.timezone, isSelected)
        }
    }

    /**
     * Keeps [visibleEntries] in sync with the started state of the entries in transition.
     */
    @Composable
    @JvmStatic
    fun PopulateVisibleList(
        visibleEntries: MutableList<NavBackStackEntry>,
        transitionsInProgress: Collection<NavBackStackEntry>
    ) {
        // For each entry it observes the lifecycle for as long as the entry stays in
        // [transitionsInProgress]. Adding an observer replays events up to the current state, so
        // an entry already started is added right away. ON_START adds the entry once and ON_STOP
        // removes it, with contains checks stopping duplicates. In preview any event adds the
        // entry.
        val inInspection = LocalInspectionMode.current
        for (entry in transitionsInProgress) {
            DisposableEffect(entry.lifecycle) {
                val observer = LifecycleEventObserver { _, event ->
                    if (inInspection && !visibleEntries.contains(entry)) {
                        visibleEntries.add(entry)
                    }
                    if (event == Lifecycle.Event.ON_START && !visibleEntries.contains(entry)) {
                        visibleEntries.add(entry)
                    }
                    if (event == Lifecycle.Event.ON_STOP) {
                        visibleEntries.remove(entry)
                    }
                }
                entry.lifecycle.addObserver(observer)
                onDispose { entry.lifecycle.removeObserver(observer) }
            }
        }
    }

    /**
     * A null value draws no border and shows "-". A non-null value must be a
     * MeasuredForecastValue, or the cast throws; its measurement is formatted with the current
     * Context, and a null measurement also shows "-". The border comes before the 2 dp padding, so
     * it sits outside it.
     */
    @Composable
    @JvmStatic
    fun ForecastValueCell(modifier: Modifier, value: ForecastValue?) {
        val borderModifier = if (value == null) {
            null
        } else {
            Modifier.border(BorderStroke(1.dp, LocalAppColors.current.borders().primary()))
        }
        Box(modifier.then(borderModifier ?: Modifier).padding(2.dp)) {
            val measurement = if (value != null) (value as MeasuredForecastValue).measurement else null
            val text = if (measurement != null) formatMeasurement(measurement, LocalContext.current) else null
            Text(
                text ?: "-",
                color = LocalAppColors.current.textPrimary(),
                style = LocalAppTypography.current.caption.copy(fontSize = 12.sp)
            )
        }
    }

    /**
     * Draws a bordered column: the title, then a divider and a line for each row, so a table with
     * no rows shows just the title. Border, title and dividers share one color, the table's own
     * when set and the surrounding content color otherwise; a null row shows as an empty line.
     */
    @Composable
    @JvmStatic
    fun InfoTable(table: TableContent) {
        val color = table.borderColor?.resolve() ?: LocalContentColor.current
        Column(
            Modifier.border(BorderStroke(1.dp, color)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(table.title, Modifier.padding(horizontal = 12.dp, vertical = 4.dp), color = color)
            for (row in table.rows) {
                HorizontalDivider(color = color)
                Text(row ?: "", Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
            }
        }
    }

    /**
     * The snap fling behavior shares the row's list state, so flings settle on item positions. The
     * sponsor banner is always composed and gets a null logo URL when the section has no sponsor.
     */
    @Composable
    @JvmStatic
    fun ReportCarousel(modifier: Modifier, section: ReportSection) {
        val listState = rememberLazyListState()
        Column(modifier) {
            SectionTitle(null, section.title)
            val flingBehavior = rememberSnapFlingBehavior(listState)
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                flingBehavior = flingBehavior
            ) {
                items(section.items) { item -> ReportCard(item) }
            }
            SponsorBanner(null, section.sponsor?.logoUrl)
        }
    }

    /**
     * "priority", "adapter" and "params" must all be present, or JSONException is thrown; every
     * params value is read as a string, so a numeric 7 becomes "7". An optional "hb" array holds
     * objects whose keys name nested servers, parsed by this same function; their priorities are
     * dropped and only the servers kept. Without "hb" the bidder list is null rather than empty.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseServer(name: String, json: JSONObject): Pair<Int, MNGServer> {
        val priority = json.getInt("priority")
        val adapter = json.getString("adapter")
        val params = json.getJSONObject("params")
        val paramMap = HashMap<String, String>()
        for (i in 0 until params.names().length()) {
            paramMap[params.names().getString(i)] = params.getString(params.names().getString(i))
        }
        val bidders: ArrayList<MNGServer>?
        if (json.has("hb")) {
            bidders = ArrayList()
            val hb = json.getJSONArray("hb")
            for (i in 0 until hb.length()) {
                val entry = hb.getJSONObject(i)
                for (j in 0 until entry.names().length()) {
                    val key = entry.names().get(j) as String
                    bidders.add(parseServer(key, entry.getJSONObject(key)).second)
                }
            }
        } else {
            bidders = null
        }
        val server = MNGServer(paramMap, name, adapter, priority, bidders)
        return Pair(priority, server)
    }

    /**
     * Copies the fields of [preference] into a new object; age and gender are copied only when
     * getDecodeConsentStringTCFOnly returns false, and location is set together with the consent
     * flag. The keyword then gets up to two additions, traced below.
     */
    @JvmStatic
    fun buildPreference(
        preference: MNGPreference?,
        keyword: String?,
        preferences: MNGSharedPreferences,
        context: Context
    ): MNGPreference {
        val result = MNGPreference()
        if (preference != null) {
            result.setContentUrl(preference.getContentUrl())
            result.setKeyword(preference.getKeyword())
            if (!MNGUtilsCmp.getDecodeConsentStringTCFOnly(context)) {
                result.setAge(preference.getAge())
                result.setGender(preference.getGender())
            }
            result.setLanguage(preference.getLanguage())
            result.setLocation(preference.getLocation(), preference.getConsentFlag(), context)
        }
        if (preferences.isInAll()) {
            val randomValue = Random().nextInt(100)
            // With isInAll set, random 42 and UTC hour 13, an existing keyword k becomes
            // inall=42;inall_hr=13;k, and no keyword becomes inall=42;inall_hr=13; . The random
            // value lies in 0 to 99 and changes on each call.
            val inAll = "".plus("inall").plus("=").plus(randomValue.toString()).plus(";")
            val hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
            val inAllHour = inAll.plus("inall_hr").plus("=").plus(hour.toString())
            result.setKeyword(
                if (result.getKeyword() == null) inAllHour.plus(";")
                else inAllHour.plus(";").plus(result.getKeyword())
            )
        }
        // A non-empty [keyword] x is appended with semicolons: the result above becomes
        // inall=42;inall_hr=13;k;x; and a null keyword becomes just x; . A null or empty [keyword]
        // leaves it as it is.
        if (keyword != null && keyword.isNotEmpty()) {
            result.setKeyword(
                if (result.getKeyword() == null) keyword.plus(";")
                else result.getKeyword().plus(";").plus(keyword).plus(";")
            )
        }
        return result
    }

    /**
     * Returns the part of [path] before the next '/', ignoring one leading '/'; empty when there is none.
     */
    @JvmStatic
    fun firstPathSegment(path: String): String {
        // Traced: "/a/b" and "a/b" give "a"; "/a", "a", "/" and "" give ""; "//b" gives "" because
        // the part before the second slash is empty. Only one leading slash is dropped.
        if (path.length > 0) {
            if (path.indexOf('/') == 0) {
                if (path.length > 1) {
                    val rest = path.substring(1)
                    if (rest.indexOf('/') == -1) {
                        return ""
                    }
                    return rest.substring(0, rest.indexOf('/'))
                }
                return ""
            }
            if (path.indexOf('/') == -1) {
                return ""
            }
            return path.substring(0, path.indexOf('/'))
        }
        return ""
    }

    /**
     * With debug mode on, the shared ShakeDetector is registered for accelerometer events at UI
     * rate, once per process thanks to shakeDebuggerActive. With it off, the detector is
     * unregistered and the flag cleared, so turning debug mode on later registers again. A missing
     * sensor service or accelerometer, or an exception while registering, is only logged and
     * leaves the flag as it was.
     */
    @JvmStatic
    fun setupShakeDebugger(context: Context, preferences: MNGSharedPreferences) {
        // The literal is the value of Context.SENSOR_SERVICE.
        val sensorManager = context.getSystemService("sensor") as SensorManager?
        if (sensorManager != null) {
            val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (accelerometer != null) {
                if (preferences.getDebugMode()) {
                    MNGDebugLog.d("SolteBexFactory", "Debug mode is activated, setting up shake debugger.")
                    try {
                        if (!shakeDebuggerActive) {
                            sensorManager.registerListener(
                                com.soltebex.util.ShakeDetector.getInstance(context),
                                accelerometer,
                                SensorManager.SENSOR_DELAY_UI
                            )
                            shakeDebuggerActive = true
                            return
                        }
                        MNGDebugLog.i("SolteBexFactory", "Shake debugger is already set.")
                        return
                    } catch (e: Exception) {
                        MNGDebugLog.e("SolteBexFactory", "Setting up shake debugger failed: $e")
                        return
                    }
                }
                sensorManager.unregisterListener(com.soltebex.util.ShakeDetector.getInstance(context))
                shakeDebuggerActive = false
                MNGDebugLog.d("SolteBexFactory", "Debug mode is disabled, shake detector will not be available.")
                return
            }
            MNGDebugLog.e("SolteBexFactory", "Setting up shake debugger failed: Accelerometer not found")
            return
        }
        MNGDebugLog.e("SolteBexFactory", "Setting up shake debugger failed: System did not provide sensor service")
    }

    /**
     * Reads an int presence marker first: 0 means null; any other value means the object follows
     * and [creator] reads it from the parcel's current position.
     */
    @JvmStatic
    fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel)
        }
        return null
    }

    /**
     * Applies [migrations] through [updater], then runs every collected clean-up; the first failure
     * is rethrown with the later ones suppressed.
     */
    @JvmStatic
    suspend fun <T> runMigrations(migrations: List<DataMigration<T>>, updater: DataUpdater<T>) {
        // All migrations run inside one updateData transform, each seeing the previous output:
        // with A and B both applicable the stored value becomes B(A(start)). Only migrations whose
        // shouldMigrate was true queue a clean-up. Clean-ups run after updateData returns, so none
        // run if the update throws, and a failing clean-up does not stop the rest.
        val cleanUps = ArrayList<suspend () -> Unit>()
        updater.updateData { startingData ->
            migrations.fold(startingData) { data, migration ->
                if (migration.shouldMigrate(data)) {
                    cleanUps.add { migration.cleanUp() }
                    migration.migrate(data)
                } else {
                    data
                }
            }
        }
        var cleanUpFailure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                val failure = cleanUpFailure
                if (failure == null) {
                    cleanUpFailure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        val failure = cleanUpFailure
        if (failure != null) {
            throw failure
        }
    }

    /**
     * Header names are lowercased with the root locale and grouped in order of first appearance,
     * keeping every value: Set-Cookie: a followed by set-cookie: b gives set-cookie -> [a, b]. The
     * body is wrapped only when OkHttp supplies one, and the original Response travels along with
     * the converted fields.
     */
    @JvmStatic
    fun toNetworkResponse(response: Response): NetworkResponse {
        val code = response.code
        val sentRequestAtMillis = response.sentRequestAtMillis
        val receivedResponseAtMillis = response.receivedResponseAtMillis
        val headerMap = LinkedHashMap<String, MutableList<String>>()
        for ((name, value) in response.headers) {
            val key = name.lowercase(Locale.ROOT)
            var values = headerMap[key]
            if (values == null) {
                values = ArrayList()
                headerMap[key] = values
            }
            values.add(value)
        }
        // toMap copies the grouping into a read-only map; the value lists inside are still the
        // ArrayLists built above.
        val headers = NetworkHeaders(headerMap.toMap())
        val source = response.body?.source()
        val body = if (source != null) SourceResponseBody(source) else null
        return NetworkResponse(code, sentRequestAtMillis, receivedResponseAtMillis, headers, body, response)
    }

    /**
     * Copies URL, method and every header value, repeated names included. The body is always null,
     * so OkHttp's Builder.method accepts only methods that allow none, such as GET or HEAD, and
     * throws IllegalArgumentException for POST or PUT.
     */
    @JvmStatic
    suspend fun toRequest(request: NetworkRequest): Request {
        val builder = Request.Builder()
        builder.url(request.url)
        builder.method(request.method, null)
        val headers = Headers.Builder()
        for ((key, values) in request.headers.data) {
            for (value in values) {
                headers.add(key, value)
            }
        }
        builder.headers(headers.build())
        return builder.build()
    }

    /**
     * Walks up the groups of a SlotWriter much as readerTraceFor does for a reader. A closed or
     * empty writer gives an empty list. Without [parent] it uses the writer's current parent and,
     * when that is negative, the parent of [group]. When [dataOffset] is null the starting offset
     * is the group's slot count plus the dataStartOffset in its source information, or 0 when none
     * is recorded.
     */
    @JvmStatic
    fun writerTraceFor(writer: SlotWriter, dataOffset: Int?, group: Int, parent: Int?): List<*> {
        var offset: Any? = dataOffset
        var currentGroup = group
        if (!writer.closed && writer.size != 0) {
            val builder: TraceBuilder = SourceTraceBuilder(writer)
            var parentGroup: Int
            if (parent != null) {
                parentGroup = parent
            } else {
                parentGroup = writer.parent
                if (parentGroup < 0) {
                    parentGroup = writer.parent(currentGroup)
                }
            }
            if (dataOffset == null) {
                val slotOffset = writer.slotsEndIndex(currentGroup) -
                    writer.slotsStartIndex(currentGroup)
                val sourceInformation = writer.table.sourceInformationMap
                val groupInfo = sourceInformation?.get(writer.anchor(currentGroup))
                val extraOffset = groupInfo?.dataStartOffset ?: 0
                offset = slotOffset + extraOffset
            }
            val address = currentGroup
            val groups = writer.size
            var groupKey: Int
            // A group address at or past writer.size is not a group in the table, so the walk
            // starts one level up at the parent, with the parent's key.
            if (address < groups) {
                groupKey = writer.groupKey(currentGroup)
            } else {
                val grandParentGroup = if (parentGroup >= 0) writer.parent(parentGroup) else parentGroup
                groupKey = writer.groupKey(parentGroup)
                currentGroup = parentGroup
                parentGroup = grandParentGroup
            }
            while (currentGroup >= 0) {
                val groupAddress = currentGroup
                // 0x20000000 marks a group that carries an object key.
                val objectKey = if (writer.groupObjectKey(groupAddress) != null) {
                    writer.groupObjectKey(currentGroup)
                } else {
                    Composer.Empty
                }
                builder.processEdge(groupKey, objectKey, writer.table.sourceInformationOf(currentGroup), offset)
                // Each later group gets the anchor of the child just processed as its offset.
                offset = writer.anchor(currentGroup)
                if (parentGroup >= 0) {
                    val grandParentGroup = writer.parent(parentGroup)
                    groupKey = writer.groupKey(parentGroup)
                    currentGroup = parentGroup
                    parentGroup = grandParentGroup
                    continue
                }
                currentGroup = parentGroup
            }
            return builder.trace as ArrayList<*>
        }
        return emptyList<Any>()
    }

    /**
     * Joins the chunks from toByteArray; an empty deque gives an empty array. When the first chunk
     * holds exactly [totalLength] bytes it is returned with no copy. Otherwise copyOf pads or
     * trims the first chunk to the total and the rest follow: chunks of 128 and 512 with a total
     * of 300 copy 128 bytes, then the first 172 of the second chunk at index 128.
     */
    @JvmStatic
    fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
        if (buffers.isEmpty()) {
            return ByteArray(0)
        }
        val first = buffers.remove()
        if (first.size == totalLength) {
            return first
        }
        var remaining = totalLength - first.size
        val result = Arrays.copyOf(first, totalLength)
        while (remaining > 0) {
            val buffer = buffers.remove()
            val bytesToCopy = Math.min(remaining, buffer.size)
            System.arraycopy(buffer, 0, result, totalLength - remaining, bytesToCopy)
            remaining -= bytesToCopy
        }
        return result
    }

    /**
     * Exact class match: a subclass, or a boxed against a primitive type such as Integer against
     * int, gives false.
     */
    @JvmStatic
    fun hasReturnType(method: Method, clazz: Class<*>): Boolean {
        return method.returnType == clazz
    }

    /**
     * Finds the class loader that loaded the WebView implementation and asks the Chromium
     * support-library glue class in it for its provider factory. From API 28 the loader comes from
     * WebView.getWebViewClassLoader; earlier, the hidden static WebView.getFactory is called by
     * reflection, and reflection failures there are wrapped in RuntimeException.
     */
    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createWebViewProviderFactory(): InvocationHandler {
        val loader: ClassLoader?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            loader = WebView.getWebViewClassLoader()
        } else {
            val factory: Any
            try {
                val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
                getFactory.isAccessible = true
                factory = getFactory.invoke(null)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
            loader = factory.javaClass.classLoader
        }
        // forName is told not to initialise the class, so initialisation happens on the static
        // method call; failures here propagate as the declared exceptions.
        return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
            .getDeclaredMethod("createWebViewProviderFactory")
            .invoke(null) as InvocationHandler
    }

    /**
     * Scans backwards from the end of the file for the end-of-central-directory record.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun findCentralDirectory(file: RandomAccessFile): CentralDirectory {
        // The scan starts 22 bytes before the end, since the record needs at least that many, and
        // moves back one byte at a time; a shorter file fails at once. It stops 65558 bytes before
        // the end or at the file's start: a 100-byte file is searched from offset 78 down to 0, a
        // 70000-byte file from 69978 down to 4442.
        val length = file.length()
        var scanOffset = length - 22L
        var stopOffset = 0L
        if (scanOffset < 0L) {
            throw ZipException("File too short to be a zip file: " + file.length())
        }
        val maxCommentStart = length - 65558L
        if (maxCommentStart >= 0L) {
            stopOffset = maxCommentStart
        }
        // RandomAccessFile.readInt reads big-endian while zip fields are little-endian, so the
        // constant is byte-reversed once here rather than on each read.
        val signature = Integer.reverseBytes(101010256)
        do {
            file.seek(scanOffset)
            if (file.readInt() == signature) {
                // Four 2-byte fields before the directory size are skipped; size and offset are
                // then byte-swapped and masked to unsigned so values above 2^31 stay positive.
                file.skipBytes(2)
                file.skipBytes(2)
                file.skipBytes(2)
                file.skipBytes(2)
                val directory = CentralDirectory()
                directory.size = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                directory.offset = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                return directory
            }
            scanOffset -= 1L
        } while (scanOffset >= stopOffset)
        throw ZipException("End Of Central Directory signature not found")
    }

    /**
     * Searches the groups in [start, end) for the group that holds [context].
     */
    @JvmStatic
    fun findSubcompositionContextGroup(reader: SlotReader, context: CompositionContext, start: Int, end: Int): Int? {
        // Depth-first search over the groups from [start] to [end], returning null when none
        // matches. next, read from the group table, serves both as the end of the search inside
        // the current group and as the next group to visit. A match needs a marked group with key
        // 206 and the reference object key, whose first slot holds a RememberObserverHolder
        // wrapping a CompositionContextHolder for [context].
        val groups = reader.table.groups
        var current = start
        while (true) {
            if (current >= end) {
                return null
            }
            val next = groups[current * 5 + 3] + current
            if (reader.hasMark(current) && reader.groupKey(current) == 206 &&
                reader.groupObjectKey(current) == reference
            ) {
                val holder = reader.groupGet(current, 0) as? RememberObserverHolder
                val observer = holder?.wrapped
                val contextHolder = observer as? CompositionContextHolder
                if (contextHolder != null && contextHolder.ref == context) {
                    return current
                }
            }
            // Children are searched only when containsMark reports a marked group inside, which
            // skips unmarked subtrees; the child range starts just after the current group.
            if (reader.containsMark(current)) {
                current++
                val found = findSubcompositionContextGroup(reader, context, current, next)
                if (found != null) {
                    return found
                }
            }
            current = next
        }
    }

    /**
     * Same lookup as getColorStateList below, on the TypedArray that the TintTypedArray wraps; the
     * final fallback goes through the TintTypedArray itself.
     */
    @JvmStatic
    fun getThemedColorStateList(context: Context, attributes: TintTypedArray, index: Int): ColorStateList? {
        val typedArray = attributes.wrappedTypeArray
        // A resource id is tried first through AppCompatResources. Without one, or when that lookup
        // gives null, the array's own value is used.
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = AppCompatResources.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * A resource reference goes through AppCompatResources first; an inline color, a zero id or a
     * null lookup falls back to the array's own getColorStateList.
     */
    @JvmStatic
    fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val colorStateList = AppCompatResources.getColorStateList(context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return array.getColorStateList(index)
    }

    /**
     * Maps only the language part of the default locale, so pt_BR gives PORTUGUESE and fr_CA gives
     * FRENCH; a language not listed, such as nl, gives ENGLISH. Locale.GERMANY.language is "de".
     */
    @JvmStatic
    fun currentLanguage(): Language {
        val language = Locale.getDefault().language
        if (language == Locale.FRENCH.language) {
            return Language.FRENCH
        }
        if (language == Locale.ITALIAN.language) {
            return Language.ITALIAN
        }
        if (language == "es") {
            return Language.SPANISH
        }
        if (language == Locale.GERMANY.language) {
            return Language.GERMAN
        }
        if (language == "pt") {
            return Language.PORTUGUESE
        }
        return Language.ENGLISH
    }

    /**
     * Same mapping as currentLanguage from the same default locale, so both return the same value.
     */
    @JvmStatic
    fun deviceLanguage(): Language {
        val language = Locale.getDefault().language
        if (language == Locale.FRENCH.language) {
            return Language.FRENCH
        }
        if (language == Locale.ITALIAN.language) {
            return Language.ITALIAN
        }
        if (language == "es") {
            return Language.SPANISH
        }
        if (language == Locale.GERMANY.language) {
            return Language.GERMAN
        }
        if (language == "pt") {
            return Language.PORTUGUESE
        }
        return Language.ENGLISH
    }

    /**
     * Reads a dimension, resolving it through the theme when the attribute points to another attribute.
     */
    @JvmStatic
    fun getDimensionPixelSize(context: Context, array: TypedArray, index: Int, defaultValue: Int): Int {
        // When the value refers to another theme attribute, as ?attr/x does, its data is that
        // attribute id, which is resolved against the context's theme with [defaultValue] as
        // fallback. Other values are converted by the array itself.
        val value = TypedValue()
        if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            val themed = context.theme.obtainStyledAttributes(intArrayOf(value.data))
            val dimensionPixelSize = themed.getDimensionPixelSize(0, defaultValue)
            themed.recycle()
            return dimensionPixelSize
        }
        return array.getDimensionPixelSize(index, defaultValue)
    }

    /**
     * loadDrawable is AppCompatResources.getDrawable; a resource reference goes through it first,
     * and an inline value, a zero id or a null result fall back to the array's getDrawable.
     */
    @JvmStatic
    fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawable = loadDrawable(context, resourceId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return array.getDrawable(index)
    }

    /** The legend of a section (a precipitation quantity): its value with its unit label, through the unit cell. */
    @JvmStatic
    fun SectionLegend(modifier: androidx.compose.ui.Modifier, section: weather.legend.LegendSectionBase, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Opens a restart group with a fixed key, passes modifier, section and the Millimeters
        // class to n, and at the end gives the scope an ActionBodyLambda built from the same
        // arguments so recomposition can rerun this call. [changed] is never checked for skipping,
        // so the body runs on every composition.
        composer.startRestartGroup(-1862373377)
        androidx.leanback.transition.d_2.n(modifier, section, weather.Millimeters::class, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(app.ui3.ActionBodyLambda(modifier, section, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }

    /** A section of text lines: its heading in bold, then each item on its own line. */
    @JvmStatic
    fun ShowTextLines(section: app.editorial.ColorSectionList<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        // dirty ORs 4 into [changed] when section differs from the last call and 2 when it is
        // equal; the body is skipped only when the low two bits are exactly 2 and the composer
        // allows skipping. With changed 0 and the same section dirty is 2 and the group is
        // skipped; a new section gives 4, low bits 0, so it composes; a caller's changed of 1
        // gives low bits 3, so it composes too.
        composer.startRestartGroup(-1119397580)
        val dirty = changed or (if (composer.changed(section)) 4 else 2)
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The content lambda is run directly with this composer and changed flags of 0; an
            // empty heading is left out, and each item shows its toString on its own line.
            val content: @androidx.compose.runtime.Composable () -> Unit = {
                androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(vertical = 8.dp)) {
                    if (section.heading.isNotEmpty()) {
                        androidx.compose.material3.Text(section.heading, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
                    }
                    for (item in section.items) {
                        androidx.compose.material3.Text(item.toString())
                    }
                }
            }
            (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
        }
        // The recompose lambda ORs in the lowest bit of changed and passes it through
        // updateChangedFlags before calling this function again.
        composer.endRestartGroup()?.updateScope { c, _ -> ShowTextLines(section, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
