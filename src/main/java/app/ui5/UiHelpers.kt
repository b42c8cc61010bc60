/*
 * Supplies an abstract base of overridable hooks and a companion of static helpers: composables
 * written directly against the Composer (alert banner, spinning icon, draggable row, favorites,
 * values with units, overlay picker, search header and bar), and utilities for integers, text
 * units, HTTP headers, bitmaps, emoji fonts, tracing and encrypted DataStore. Each composable
 * opens a restart group and reads packed change flags to decide whether to skip. It then emits
 * layout nodes by hand and registers a scope that can rerun it. Group and node start and end calls
 * must stay paired and in order. Tracing caches its reflection results in companion fields.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class,
    androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui5

import androidx.compose.runtime.Composer

import androidx.activity.SystemBarStyle
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.core.provider.FontRequest
import app.compose.composeValue
import app.compose.invokeComposable
import coil3.decode.DecodeUtils
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import okhttp3.Headers
import okhttp3.HttpUrl
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import org.joda.time.DateTimeField
import theme.neutral
import theme.primary
import weather.legend.SwitchableLayer
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.Window
import theme.AppColors
import com.google.crypto.tink.StreamingAead
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemMaps
import com.eldetra.component.bulletin.R
import com.eldetra.component.map.R as MapR
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Overlay
import convert.Converters
import com.zenvitix.marine.androidapp.data.model.favorite.FavoriteImpl
import app.dradalin.DradaLinState
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.Locale
import java.util.TreeSet
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import model.Alert
import weather.Beaufort
import weather.Celsius
import model.DistanceUnitType
import weather.Fahrenheit
import weather.Feet
import weather.HectoPascal
import model.HeightUnitType
import model.InchesOfMercury
import weather.Kilometers
import weather.KilometersPerHour
import weather.Knots
import weather.Meters
import weather.MetersPerSecond
import model.Miles
import weather.MilesPerHour
import model.MillimetersOfMercury
import model.NauticalMiles
import model.PressureUnitType
import weather.WindValue
import model.TemperatureUnitType
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException
import com.eldetra.component.map.ui.theme.LocalInteractiveMapColors
import com.eldetra.component.map.ui.theme.InteractiveMapColors
import palette.AlertColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import weather.legend.WindGustStorm

/**
 * Instances only supply the hooks declared below; every helper in the companion is static and
 * needs no instance.
 */
abstract class UiHelpers {

    /**
     * Defaults to no label; subclasses return their own text.
     */
    open fun label(): String? {
        return null
    }

    /**
     * Does nothing by default; a subclass adjusts the given window's cutout handling here.
     */
    open fun adjustLayoutInDisplayCutoutMode(window: Window) {}

    /**
     * Defaults to no summary, in the same way as label.
     */
    open fun summary(): String? {
        return null
    }

    /**
     * Abstract, with no default body: each subclass supplies putNext, putThread and the three cas
     * methods below, which answer with a Boolean.
     */
    abstract fun putNext(waiter: Any?, next: Any?)

    abstract fun putThread(waiter: Any?, thread: Thread?)

    /**
     * Receives both bar styles, the window and view, and whether each bar is dark; the subclass
     * decides how to apply them.
     */
    abstract fun setUp(
        statusBarStyle: SystemBarStyle?,
        navigationBarStyle: SystemBarStyle?,
        window: Window?,
        view: View?,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    )

    abstract fun casListeners(future: Any?, expect: Any?, update: Any?): Boolean

    abstract fun casValue(future: Any?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: Any?, expect: Any?, update: Any?): Boolean

    /**
     * Declared to throw SSLPeerUnverifiedException, so Java callers must handle it; the subclass
     * returns the list for the given hostname and chain.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(hostname: String?, chain: List<*>?): List<*>?

    companion object {
        // Each nullable reflected slot below has a matching Fetched flag, which lets a slot left
        // null after a lookup be told apart from one never filled.
        @JvmField
        var reflectedField: Field? = null

        @JvmField
        var reflectedFieldFetched = false

        @JvmField
        var reflectedClass: Class<*>? = null

        @JvmField
        var reflectedClassFetched = false

        @JvmField
        var otherField: Field? = null

        @JvmField
        var otherFieldFetched = false

        @JvmField
        var extraField: Field? = null

        @JvmField
        var extraFieldFetched = false

        @JvmField
        var cachedState: androidx.compose.ui.graphics.vector.ImageVector? = null

        const val NONE = 0

        // Holds the value read from Trace.TRACE_TAG_APP. It only has meaning once
        // isTagEnabledMethod is non-null, because isTraceEnabled fills both together.
        @JvmField
        var traceTagApp: Long = 0L

        // Cached handle to the hidden Trace.isTagEnabled(long). While it is null, isTraceEnabled
        // redoes the reflective lookup on every call.
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var reflectedMethod: Method? = null

        @JvmField
        var otherMethod: Method? = null

        // Builds the Firebase console performance page address for a project id and an Android app
        // id by plain string interpolation; neither id is escaped.
        @JvmStatic
        fun firebaseConsolePerformanceUrl(projectId: String, appId: String): String {
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
        }

        // Packs value as an sp TextUnit. The type bits, 1 shl 32, sit inside the 0xff00000000 mask
        // that checkSpecified tests, and the low 32 bits hold the float. Double input is narrowed
        // to Float first.
        @JvmStatic
        fun spOf(value: Double): Long {
            return packTextUnit(4294967296L, value.toFloat())
        }

        // Int variant: spOf(14) yields 0x1_4160_0000, because 14f has the raw bits 0x41600000.
        @JvmStatic
        fun spOf(value: Int): Long {
            return packTextUnit(4294967296L, value.toFloat())
        }

        // Unwraps InvocationTargetException: a RuntimeException cause is rethrown as is, and any
        // other cause, null included, is wrapped in a new RuntimeException. Every other exception,
        // such as NoSuchMethodException or IllegalAccessException, is only logged at verbose
        // level, and the caller picks the fallback value.
        @JvmStatic
        fun handleReflectionException(exception: Exception, methodName: String) {
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // API 29 and later expose Trace.isEnabled directly, so no reflection is needed there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Trace.isEnabled()
            }
            try {
                // Tag and method are looked up together on the first call and reused afterwards.
                // If either lookup throws, the method slot stays null and the next call retries.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // Invokes the static method with a null receiver and the cached tag, then unboxes
                // the result to Boolean.
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (exception: Exception) {
                // A failed reflective call reads as tracing off, unless handleReflectionException
                // rethrows the target's own exception.
                handleReflectionException(exception, "isTagEnabled")
                return false
            }
        }

        /** MD5 hex of the url, used as cache key. */
        @JvmStatic
        fun cacheKey(url: HttpUrl): String {
            // The hex output is always 32 lowercase characters, since MD5 yields 16 bytes; equal
            // URL strings map to the same key.
            return url.toString().encodeUtf8().md5().hex()
        }

        /** Packs a text unit type with the raw bits of the value. */
        @JvmStatic
        fun packTextUnit(unitType: Long, value: Float): Long {
            // The float's raw bits are masked to 32 bits, so that the sign extension of a negative
            // float cannot overwrite the type bits above them. For example, -1f has raw bits
            // 0xBF800000; toLong gives 0xFFFFFFFFBF800000, and the mask cuts it back to 0xBF800000
            // before the OR.
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun quantityString(id: Int, count: Int, formatArgs: Array<out Any?>, composer: Composer): String {
            // Reads the Context from LocalContext through the composer, so it may only run during
            // composition; formatArgs are spread into getQuantityString.
            return (composer.consume(LocalContext) as Context).resources
                .getQuantityString(id, count, *formatArgs)
        }

        // Parses one non-negative Int that must fill the rest of a line, and turns every parse
        // failure into IOException.
        @JvmStatic
        fun readInt(source: BufferedSource): Int {
            try {
                val buffer = source.buffer
                // Throws EOFException when the source has no byte at all.
                source.require(1L)
                var index = 0L
                // Scans ahead without consuming anything. Each pass makes sure one more byte is
                // buffered, and accepts an ASCII digit, or a minus sign only as the first byte.
                // The scan stops at the first other byte or at the end of input.
                while (true) {
                    val next = index + 1L
                    if (!source.request(next)) {
                        break
                    }
                    val digit = buffer[index]
                    if (digit >= 48 && digit <= 57 || index == 0L && digit == 45.toByte()) {
                        index = next
                        continue
                    }
                    // A first byte that is neither a digit nor a minus is rejected here, and the
                    // message shows it in hex; a space, for example, gives 0x20.
                    if (index == 0L) {
                        throw NumberFormatException("Expected a digit or '-' but was 0x" + digit.toString(16))
                    }
                    break
                }
                // Consumes the scanned prefix as a decimal Long; the scan guarantees that it
                // starts with a digit or a minus.
                val value = buffer.readDecimalLong()
                // Reads everything up to the line end and throws EOFException if no newline
                // follows. Anything after the number, such as px in "12px\n", ends up in rest.
                val rest = source.readUtf8LineStrict(Long.MAX_VALUE)
                // Rejects negatives, values above Int.MAX_VALUE and trailing text: "42\n" returns
                // 42, while "-5\n" and "12px\n" both throw, with the parsed value and the rest in
                // the message.
                if (value < 0L || value > Int.MAX_VALUE || rest.length > 0) {
                    throw IOException("expected an int but was \"$value$rest\"")
                }
                return value.toInt()
            } catch (exception: NumberFormatException) {
                throw IOException(exception.message)
            }
        }

        @JvmStatic
        fun safeAdd(value: Long, addend: Long): Long {
            val sum = value + addend
            // Overflow has happened exactly when both operands share a sign and the sum's sign
            // differs from it. For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE: value xor
            // sum is negative and value xor addend is not, so it throws. Operands of opposite
            // signs can never overflow.
            if ((value xor sum) < 0L && (value xor addend) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $value + $addend")
            }
            return sum
        }

        @JvmStatic
        fun safeToInt(value: Long): Int {
            // Checks the range before narrowing, so 2147483648L throws instead of becoming
            // -2147483648.
            if (Int.MIN_VALUE > value || value > Int.MAX_VALUE) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            }
            return value.toInt()
        }

        @JvmStatic
        fun resourceString(id: Int, composer: Composer): String {
            // Uses the same LocalContext lookup as quantityString, so it is only callable during
            // composition.
            return (composer.consume(LocalContext) as Context).resources.getString(id)
        }

        @JvmStatic
        fun resourceString(id: Int, formatArgs: Array<out Any?>, composer: Composer): String {
            // Format overload; formatArgs are spread into getString.
            return (composer.consume(LocalContext) as Context).resources.getString(id, *formatArgs)
        }

        @JvmStatic
        fun truncateName(name: String): String {
            // Names of at most 127 characters pass through unchanged; longer names keep only their
            // first 127.
            if (name.length <= 127) {
                return name
            }
            return name.substring(0, 127)
        }

        @JvmStatic
        fun varyFields(headers: Headers): Set<String> {
            val size = headers.size
            var result: MutableSet<String>? = null
            for (index in 0 until size) {
                // Header names compare ignoring case, so "vary" and "VARY" both count.
                if ("Vary".equals(headers.name(index), ignoreCase = true)) {
                    val value = headers.value(index)
                    if (result == null) {
                        // The sorted set uses CASE_INSENSITIVE_ORDER, so "Accept-Encoding" and
                        // "accept-encoding" from two headers end up as one entry, spelled as it
                        // came first.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    // Each comma-separated entry is trimmed: "Accept-Encoding, User-Agent" adds
                    // "Accept-Encoding" and "User-Agent".
                    for (varyField in value.split(',')) {
                        result.add(varyField.trim())
                    }
                }
            }
            // With no Vary header the result is emptySet(), which cannot be changed, so callers
            // should treat every result as read-only.
            if (result == null) {
                return emptySet()
            }
            return result
        }

        @JvmStatic
        fun verifyValueBounds(type: DateTimeFieldType, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(type, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound))
            }
        }

        @JvmStatic
        fun verifyValueBounds(field: DateTimeField, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(field.type, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound))
            }
        }

        @JvmStatic
        fun alertBanner(modifier: Modifier?, alert: Alert, composer: Composer, changed: Int) {
            // Both rows align their children to the top.
            val rowAlignment = Alignment.Top
            val messageIconColor = alert.messageIconColor
            val title = alert.title
            val message = alert.message
            val level = alert.level
            composer.startRestartGroup(-648176431)
            // Each parameter owns a three-bit group in the flags. composer.f or h returning true
            // puts 4 (changed) into that group, and false puts 2. Skipping needs bit 0 clear,
            // every checked group at 2, and composer.skipping true.
            if (((changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(alert)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Nothing to show without a title or a message
                if ((message == null || message.isBlank()) && (title == null || title.isBlank())) {
                    // The early exit still closes the restart group and registers the scope, so
                    // the group stays balanced and a later recomposition can run this method
                    // again.
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope { c, _ -> alertBanner(modifier, alert, c, updateChangedFlags(changed or 1)) }
                    }
                    return
                }
                // A null modifier falls back to the empty Modifier before width is filled.
                val fullWidth = (modifier ?: Modifier).fillMaxWidth(1.0f)
                // Every composer.startReplaceGroup(key) in this function is closed by a matching composer.endReplaceGroup()
                // after the value it guards. Keep each pair together and in order when moving
                // code.
                composer.startReplaceGroup(-191045889)
                // Levels 1, 2 and 3 map to fixed AlertColors values. Any other level, for example
                // 0 or 4, reads the theme's neutral background from LocalAppColors inside its own
                // replace group.
                val background: Long = when (level) {
                    1 -> AlertColors.level1
                    2 -> AlertColors.level2
                    3 -> AlertColors.level3
                    else -> {
                        composer.startReplaceGroup(-1816442436)
                        val colors = composer.consume(LocalAppColors) as AppColors
                        composer.endReplaceGroup()
                        colors.neutral().background()
                    }
                }
                composer.endReplaceGroup()
                // The Long colour is reinterpreted as the ULong behind Color, and the 2dp padding
                // is applied inside the background.
                val padded = fullWidth.background(Color(background.toULong()), RectangleShape).padding(2f.dp)
                val centerVertically = Alignment.CenterHorizontally
                // The column's measure policy is built first. The node is then created on insert
                // or reused otherwise, and its policy, locals, key hash and modifier are written
                // in that order.
                val columnPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, centerVertically) }
                val hashCode = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only while inserting or when the remembered
                // hash differs. The other nodes here use the same check, except in
                // overlaySelector, which sets the hash through Updater.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode); composer.apply(hashCode, setCompositeHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                // The title row exists only for a non-null title, so a blank title still gets its
                // row when the message has text.
                composer.startReplaceGroup(2078752454)
                val modifierCompanion = Modifier
                if (title != null) {
                    val rowPolicy = composer.composeValue { rowMeasurePolicy(Arrangement.Start, rowAlignment) }
                    val rowHashCode = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowHashCode) {
                        composer.updateRememberedValue(rowHashCode); composer.apply(rowHashCode, setCompositeHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    composer.startReplaceGroup(-1413188972)
                    val titleIconColorValue = alert.titleIconColor
                    // A missing titleIconColor becomes the bits of Color.Unspecified, which the
                    // next check reads as "no icon".
                    val titleIconColor: Long = if (titleIconColorValue != null) titleIconColorValue.value.toLong() else Color.Unspecified.value.toLong()
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1570494746)
                    // The 15dp warning icon, tinted with SrcIn, and a 4dp gap come before the
                    // title only when a colour was given.
                    if (titleIconColor != Color.Unspecified.value.toLong()) {
                        val iconModifier = modifierCompanion.size(15f.dp)
                        val warning = Converters.painterOf(R.drawable.ic_warning, composer, 0)
                        composer.invokeComposable { Image(warning, "", iconModifier,
                            colorFilter = ColorFilter.tint(Color(titleIconColor.toULong()), BlendMode.SrcIn)) }
                        composer.invokeComposable { Spacer(modifierCompanion.width(4f.dp)) }
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.consume(LocalAppTypography) as AppTypography
                    composer.endReplaceGroup()
                    val textStyle = typography.body
                    composer.startReplaceGroup(510593120)
                    val textColor: Long
                    // Text colour and weight follow the same level test as the background. Levels
                    // 1 to 3 use AlertColors.onLevel with Medium weight; other levels use the
                    // neutral foreground with Normal weight.
                    if (level != 1 && level != 2 && level != 3) {
                        composer.startReplaceGroup(-1816442436)
                        val colors = composer.consume(LocalAppColors) as AppColors
                        composer.endReplaceGroup()
                        textColor = colors.neutral().foreground()
                    } else {
                        textColor = AlertColors.onLevel
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(495610768)
                    val fontWeight = if (level != 1 && level != 2 && level != 3) FontWeight.Normal else FontWeight.Medium
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(title!!, color = Color(textColor.toULong()), fontWeight = fontWeight, textAlign = TextAlign.Center, style = textStyle) }
                    // Closes the title row node. It must stay inside the title check, so that no
                    // endNode runs without its row.
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // The message row is emitted even when message is null; it then holds at most the
                // icon.
                val rowPolicy = composer.composeValue { rowMeasurePolicy(Arrangement.Start, rowAlignment) }
                val rowHashCode = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(modifierCompanion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowHashCode) {
                    composer.updateRememberedValue(rowHashCode); composer.apply(rowHashCode, setCompositeHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                composer.startReplaceGroup(503832115)
                // messageIconColor decides both whether this icon appears and the message's font
                // weight further down.
                val iconColor: Long = if (messageIconColor != null) messageIconColor.value.toLong() else Color.Unspecified.value.toLong()
                composer.endReplaceGroup()
                composer.startReplaceGroup(-4905209)
                val unspecified = Color.Unspecified.value.toLong()
                if (iconColor != unspecified) {
                    val iconModifier = modifierCompanion.size(15f.dp)
                    val warning = Converters.painterOf(R.drawable.ic_warning, composer, 0)
                    composer.invokeComposable { Image(warning, "", iconModifier,
                        colorFilter = ColorFilter.tint(Color(iconColor.toULong()), BlendMode.SrcIn)) }
                    composer.invokeComposable { Spacer(modifierCompanion.width(4f.dp)) }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-4890934)
                if (message != null) {
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.consume(LocalAppTypography) as AppTypography
                    composer.endReplaceGroup()
                    val textStyle = typography.body
                    composer.startReplaceGroup(-1867353089)
                    val textColor: Long
                    if (level != 1 && level != 2 && level != 3) {
                        composer.startReplaceGroup(-1816442436)
                        val colors = composer.consume(LocalAppColors) as AppColors
                        composer.endReplaceGroup()
                        textColor = colors.neutral().foreground()
                    } else {
                        textColor = AlertColors.onLevel
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-389079953)
                    composer.startReplaceGroup(503832115)
                    // Unlike the title, the message weight depends on messageIconColor rather than
                    // on level: Medium when a colour is set, Normal otherwise.
                    val weightColor: Long = if (messageIconColor != null) messageIconColor.value.toLong() else unspecified
                    composer.endReplaceGroup()
                    val fontWeight = if (weightColor != unspecified) FontWeight.Medium else FontWeight.Normal
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(message!!, color = Color(textColor.toULong()), fontWeight = fontWeight, textAlign = TextAlign.Center, style = textStyle) }
                }
                // Closes the message group, then the message row node, then the column node, in
                // that order.
                composer.endReplaceGroup(); composer.endNode(); composer.endNode()
            }
            // After skipping or composing, the restart scope reruns alertBanner with bit 0 of
            // changed forced on.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> alertBanner(modifier, alert, c, updateChangedFlags(changed or 1)) }
                return
            }
        }

        // Draws painter filling its bounds and spinning without end, tinted by colorFilter.
        @JvmStatic
        fun rotatingIcon(modifier: Modifier?, painter: Painter, colorFilter: ColorFilter, composer: Composer, changed: Int) {
            composer.startRestartGroup(1827559971)
            // The constant 6 marks the modifier group as settled, and painter is compared by
            // instance. The colorFilter group must come from changed, as the 384 passed by
            // valueWithUnit provides.
            val dirty = changed or 6 or (if (composer.changedInstance(painter)) 32 else 16)
            val resultModifier: Modifier?
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val transition = composer.composeValue { rememberInfiniteTransition() }
                // The angle runs from 0 to 3600 degrees over a 10000 ms keyframes span and then
                // starts again: 3600 / 10 = 360 degrees per second, one full turn each second.
                // Restarting at 0 looks the same as 3600, since both are whole turns.
                val targetAngle = 3600f
                composer.startReplaceGroup(241932277)
                // The keyframes lambda is remembered once; Composer.Empty marks a slot that has
                // never been written.
                var keyframesBlock = composer.rememberedValue()
                val empty = Composer.Empty
                if (keyframesBlock === empty) {
                    keyframesBlock = { config: KeyframesSpec.KeyframesSpecConfig<Float> -> config.durationMillis = 10000 }
                    composer.updateRememberedValue(keyframesBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val configureKeyframes = keyframesBlock as Function1<Any?, Any?>
                composer.endReplaceGroup()
                // A fresh KeyframesSpecConfig is filled by the remembered lambda on each
                // composition; the lambda only sets durationMillis.
                val keyframesConfig = KeyframesSpec.KeyframesSpecConfig<Float>()
                configureKeyframes.invoke(keyframesConfig)
                val keyframes = KeyframesSpec(keyframesConfig)
                val rotation = composer.composeValue { transition.animateFloat(0.0f, targetAngle, infiniteRepeatable(keyframes)) }
                val fillMaxSize = Modifier.fillMaxSize()
                composer.startReplaceGroup(241955985)
                // The graphicsLayer lambda is rebuilt when the rotation state object changes. It
                // reads rotation.value inside the layer block, so each animation frame updates the
                // layer instead of recomposing.
                val rotationChanged = composer.changed(rotation)
                var layerBlock = composer.rememberedValue()
                if (rotationChanged || layerBlock === empty) {
                    layerBlock = { layer: GraphicsLayerScope -> layer.rotationZ = rotation.value }
                    composer.updateRememberedValue(layerBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val graphicsLayer = layerBlock as Function1<Any?, Unit>
                composer.endReplaceGroup()
                composer.invokeComposable { Image(painter, null, fillMaxSize.graphicsLayer(graphicsLayer).background(Color.Transparent, RectangleShape).padding(2f.dp),
                    colorFilter = colorFilter) }
                resultModifier = Modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> rotatingIcon(resultModifier, painter, colorFilter, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Wraps one lazy-list row in a column whose offset and layering follow the drag state,
        // then calls content with a flag saying whether this row is being dragged.
        @JvmStatic
        fun draggableItem(
            itemScope: LazyItemScope,
            dragDropState: DradaLinState,
            index: Int,
            modifier: Modifier?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1369738291)
            var dirty: Int
            // A parameter's group is compared only when changed leaves it unset; a group supplied
            // by the caller is taken as is. dirty2 then also gets 0xc00, which marks the modifier
            // group as settled.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(dragDropState)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(index)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            val resultModifier: Modifier?
            if ((dirty2 and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val draggingIndex = dragDropState.draggedIndexState
                // dragging is true only while a drag is running and its index equals this row's
                // index.
                val dragging = draggingIndex != null && index == draggingIndex
                val empty = Composer.Empty
                val modifierCompanion = Modifier
                val itemModifier: Modifier
                // The dragged row is raised with zIndex 1 and shifted vertically by
                // calculateTargetOffset, which is read inside the layer block.
                if (dragging) {
                    composer.startReplaceGroup(112581020)
                    val base = modifierCompanion.zIndex(1.0f)
                    composer.startReplaceGroup(280727788)
                    val stateChanged = composer.changedInstance(dragDropState)
                    var layerBlock = composer.rememberedValue()
                    // The layer lambda is rebuilt only when dragDropState is a different instance;
                    // it captures the state and reads it each time the layer runs.
                    if (stateChanged || layerBlock === empty) {
                        layerBlock = { layer: GraphicsLayerScope -> layer.translationY = dragDropState.calculateTargetOffset() }
                        composer.updateRememberedValue(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val graphicsLayer = layerBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    itemModifier = base.graphicsLayer(graphicsLayer)
                    composer.endReplaceGroup()
                } else {
                    // A row that is not dragged but equals targetIndexState stays raised and
                    // follows offsetAnimatable frame by frame; every other row animates its
                    // placement instead.
                    val droppedIndex = dragDropState.targetIndexState
                    if (droppedIndex == null || index != droppedIndex) {
                        // The empty replace group keeps this branch's group key distinct from the
                        // keys of the other two branches.
                        composer.startReplaceGroup(112896662)
                        composer.endReplaceGroup()
                        val one = 1L
                        // Placement uses a spring of stiffness 400 with a 1×1 pixel visibility
                        // threshold: IntOffset keeps x in the high 32 bits and y in the low 32
                        // bits, so both halves hold 1. Fade-in and fade-out are turned off.
                        val placementSpec = spring(stiffness = 400.0f, visibilityThreshold = IntOffset((one and 0xffffffffL) or (one shl 32)))
                        itemModifier = with(itemScope) { Modifier.animateItem(fadeInSpec = null, placementSpec = placementSpec, fadeOutSpec = null) }
                    } else {
                        composer.startReplaceGroup(112750714)
                        val base = modifierCompanion.zIndex(1.0f)
                        composer.startReplaceGroup(280733262)
                        val stateChanged = composer.changedInstance(dragDropState)
                        var layerBlock = composer.rememberedValue()
                        if (stateChanged || layerBlock === empty) {
                            layerBlock = { layer: GraphicsLayerScope -> layer.translationY = dragDropState.offsetAnimatable.value }
                            composer.updateRememberedValue(layerBlock)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val graphicsLayer = layerBlock as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        itemModifier = base.graphicsLayer(graphicsLayer)
                        composer.endReplaceGroup()
                    }
                }
                val columnPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val hashCode = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(itemModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode); composer.apply(hashCode, setCompositeHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // content receives the column scope, the dragging flag and the composer. The flags
                // put 6 in the first group and shift content's own group from bits 13–15 down to
                // bits 7–9.
                content.invoke(ColumnScopeInstance, dragging, composer, ((dirty2 shr 6) and 0x380) or 6)
                composer.endNode()
                resultModifier = modifierCompanion
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> draggableItem(itemScope, dragDropState, index, resultModifier, content, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Shows favorites in a column, with dividers between rows. Only three rows show until the
        // list is expanded, and a toggle arrow appears when there are more than three. An empty
        // list emits nothing.
        @JvmStatic
        fun favoritesList(
            modifier: Modifier?,
            favorites: List<FavoriteImpl>,
            visibleCount: Int,
            onClick: (FavoriteImpl) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1049067723)
            // The modifier and visibleCount groups are forced settled (6 and 0x180), so skipping
            // depends on favorites and onClick being the same instances.
            val dirty = changed or 6 or (if (composer.changedInstance(favorites)) 32 else 16) or 0x180 or (if (composer.changedInstance(onClick)) 2048 else 1024)
            var count = visibleCount
            val resultModifier: Modifier?
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val isEmpty = favorites.isEmpty()
                resultModifier = Modifier
                if (!isEmpty) {
                    composer.startReplaceGroup(2095348377)
                    // expanded is remembered for this call site and starts false; it is lost when
                    // this composable leaves composition.
                    var expandedObject = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (expandedObject === empty) {
                        expandedObject = mutableStateOf(false)
                        composer.updateRememberedValue(expandedObject)
                    }
                    val expanded = expandedObject as MutableState<Any?>
                    composer.endReplaceGroup()
                    // Collapsed list shows at most three items
                    val lastIndex: Int
                    // Worked: five favorites collapsed give min(2, 4) = 2, so rows 0 to 2 show;
                    // expanded gives 4. One favorite gives max(0, min(2, 0)) = 0. The list is
                    // non-empty here, so lastIndex never goes negative.
                    if (expanded.value as Boolean) {
                        lastIndex = favorites.size - 1
                    } else {
                        lastIndex = max(0, min(2, favorites.size - 1))
                    }
                    // animateContentSize animates the column's height when expanding or collapsing
                    // changes the number of rows.
                    val scrollModifier = resultModifier.animateContentSize()
                    val columnPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(scrollModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode); composer.apply(hashCode, setCompositeHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-648244847)
                    // Rows are walked from 0 to lastIndex inclusive. Each row gets its own
                    // remembered click lambda, found by its position in the slot table.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            composer.startReplaceGroup(-648243371)
                            val favorite = favorites[index]
                            composer.startReplaceGroup(-107326220)
                            // The click lambda is rebuilt when the onClick group reads changed
                            // (2048 in bits 10–12) or when this favorite is a different instance.
                            val invalid = ((dirty and 0x1c00) == 2048) or composer.changedInstance(favorite)
                            var clickObject = composer.rememberedValue()
                            if (invalid || clickObject === empty) {
                                clickObject = { onClick(favorite) }
                                composer.updateRememberedValue(clickObject)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onFavoriteClick = clickObject as Function0<Unit>
                            composer.endReplaceGroup()
                            // favoriteRow receives the clickable Modifier and flags 0, so it
                            // compares its own arguments.
                            UiComponents.favoriteRow(resultModifier.clickable(onClick = onFavoriteClick), favorite, composer, 0)
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-648235840)
                            // Dividers go only between rows: with lastIndex 2 there are two, after
                            // rows 0 and 1.
                            if (index < lastIndex) {
                                composer.invokeComposable { HorizontalDivider() }
                            }
                            composer.endReplaceGroup()
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-648232154)
                    // The arrow appears only with more than three favorites; with exactly three,
                    // every row already shows and no arrow is drawn.
                    if (favorites.size > 3) {
                        val padded = Modifier.fillMaxSize().padding(5f.dp)
                        composer.startReplaceGroup(-648225774)
                        var toggleObject = composer.rememberedValue()
                        // The toggle lambda is remembered once. It flips the same remembered
                        // state, and the next composition then picks the other lastIndex.
                        if (toggleObject === empty) {
                            toggleObject = { expanded.value = !(expanded.value as Boolean) }
                            composer.updateRememberedValue(toggleObject)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onToggle = toggleObject as Function0<Unit>
                        composer.endReplaceGroup()
                        val toggleModifier = padded.clickable(onClick = onToggle)
                        // The arrow points up while expanded and down while collapsed, tinted with
                        // the theme's primary background.
                        val arrow = Converters.painterOf(
                            if (expanded.value as Boolean)
                                com.eldetra.component.home.R.drawable.ic_arrow_up
                            else
                                com.eldetra.component.home.R.drawable.ic_arrow_down,
                            composer,
                            0
                        )
                        composer.startReplaceGroup(-1816442436)
                        val colors = composer.consume(LocalAppColors) as AppColors
                        composer.endReplaceGroup()
                        val tint = colors.primary().background()
                        composer.invokeComposable { Image(arrow, "", toggleModifier, colorFilter = ColorFilter.tint(Color(tint.toULong()), BlendMode.SrcIn)) }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                count = 3
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> favoritesList(resultModifier, favorites, count, onClick, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Shows a SwitchableLayer value in a box. Wind gust values are rounded down in the chosen
        // display unit, and a spinning lightning icon is laid over the value when it reports
        // itself enabled.
        @JvmStatic
        fun valueWithUnit(
            modifier: Modifier?,
            value: SwitchableLayer?,
            unitDisplay: KClass<*>,
            emphasized: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var displayed = value
            var emphasizedValue = emphasized
            composer.startRestartGroup(-1917698243)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // Bit 0x40 in changed selects changedInstance instead of changed for value.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(value) else composer.changedInstance(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(unitDisplay)) 256 else 128)
            }
            // Bit 8 of defaults means emphasized was not passed. Its group is then marked settled
            // with 0xc00, and the value is replaced by false below.
            val emphasizedDefault = defaults and 8
            if (emphasizedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(emphasized)) 2048 else 1024)
            }
            // Skipping needs bit 0 clear and the modifier, value, unitDisplay and emphasized
            // groups unchanged: 2+16+128+1024 = 1170.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (emphasizedDefault != 0) {
                    emphasizedValue = false
                }
                // The box aligns children TopStart without passing on minimum constraints.
                // Children draw in the order they are emitted, so the icon emitted later sits
                // above the value.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hashCode = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier ?: Modifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode); composer.apply(hashCode, setCompositeHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val isSpeed = value is WindGustStorm
                composer.startReplaceGroup(677733834)
                val valueBits = dirty and 0x70
                // valueChanged is true when the value group reads changed, or when bit 0x40 is set
                // and changed(value) now reports a difference.
                val valueChanged = valueBits == 32 || ((dirty and 0x40) != 0 && composer.changed(value))
                var lightningObject = composer.rememberedValue()
                val empty = Composer.Empty
                if (valueChanged || lightningObject === empty) {
                    // showLightning is a fresh state seeded from isEnabled() for each new value; a
                    // null value gives false.
                    lightningObject = mutableStateOf(value != null && value.isEnabled())
                    composer.updateRememberedValue(lightningObject)
                }
                val showLightning = lightningObject as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(677736897)
                // The rounded value is computed again when either value or unitDisplay changes.
                val invalid = (valueBits == 32 || (dirty and 0x40) != 0 && composer.changed(value)) or composer.changed(unitDisplay)
                var roundedObject = composer.rememberedValue()
                if (invalid || roundedObject === empty) {
                    // Only WindGustStorm values are rounded; any other layer, null included, is
                    // stored unchanged.
                    if (isSpeed) {
                        val speedValue = value as WindGustStorm
                        val speed = speedValue.value as KilometersPerHour
                        var converted: Any? = speed
                        // Round down in the displayed unit, then convert back to kilometers per hour
                        when (unitDisplay) {
                            // In km/h the step is 5 below 100 and 10 from 100 up: 87 becomes
                            // floor(17.4)·5 = 85, 100 stays 100, and 123 becomes floor(12.3)·10 =
                            // 120. The result is already in km/h, so no conversion back is needed.
                            KilometersPerHour::class -> {
                                var step = 5.0
                                val amount = speed.value
                                if (!(amount < 100.0)) {
                                    step = 10.0
                                }
                                converted = KilometersPerHour(floor(amount / step) * step)
                            }
                            Knots::class -> {
                                // target is always Knots here, so only kmhToKnots applies. The
                                // value floors to a multiple of 5 knots, for example 23 to 20, and
                                // then returns to km/h through knotsToKmh, because back is
                                // KilometersPerHour.
                                val target: KClass<*> = Knots::class
                                converted = when (target) {
                                    Knots::class -> Converters.kmhToKnots(speed)
                                    MilesPerHour::class -> Converters.kmhToMph(speed)
                                    MetersPerSecond::class -> Converters.kmhToMs(speed)
                                    Beaufort::class -> Converters.kmhToBeaufort(speed)
                                    else -> converted
                                }
                                val rounded = Knots(floor((converted as Knots).value / 5.0) * 5.0)
                                converted = rounded
                                val back: KClass<*> = KilometersPerHour::class
                                converted = when (back) {
                                    KilometersPerHour::class -> Converters.knotsToKmh(rounded)
                                    MilesPerHour::class -> Converters.knotsToMph(rounded)
                                    MetersPerSecond::class -> Converters.knotsToMs(rounded)
                                    Beaufort::class -> Converters.knotsToBeaufort(rounded)
                                    else -> converted
                                }
                            }
                            MilesPerHour::class -> {
                                // Same pattern in miles per hour: convert, floor to a multiple of
                                // 5 mph (38 becomes 35), then convert back with mphToKmh.
                                val target: KClass<*> = MilesPerHour::class
                                converted = when (target) {
                                    Knots::class -> Converters.kmhToKnots(speed)
                                    MilesPerHour::class -> Converters.kmhToMph(speed)
                                    MetersPerSecond::class -> Converters.kmhToMs(speed)
                                    Beaufort::class -> Converters.kmhToBeaufort(speed)
                                    else -> converted
                                }
                                val rounded = MilesPerHour(floor((converted as MilesPerHour).value / 5.0) * 5.0)
                                converted = rounded
                                val back: KClass<*> = KilometersPerHour::class
                                converted = when (back) {
                                    Knots::class -> Converters.mphToKnots(rounded)
                                    KilometersPerHour::class -> Converters.mphToKmh(rounded)
                                    MetersPerSecond::class -> Converters.mphToMs(rounded)
                                    Beaufort::class -> Converters.mphToBeaufort(rounded)
                                    else -> converted
                                }
                            }
                            MetersPerSecond::class -> {
                                // Meters per second floor to whole units, for example 7.8 to 7,
                                // before msToKmh brings them back.
                                val target: KClass<*> = MetersPerSecond::class
                                converted = when (target) {
                                    Knots::class -> Converters.kmhToKnots(speed)
                                    MilesPerHour::class -> Converters.kmhToMph(speed)
                                    MetersPerSecond::class -> Converters.kmhToMs(speed)
                                    Beaufort::class -> Converters.kmhToBeaufort(speed)
                                    else -> converted
                                }
                                val rounded = MetersPerSecond(floor((converted as MetersPerSecond).value / 1.0) * 1.0)
                                converted = rounded
                                val back: KClass<*> = KilometersPerHour::class
                                converted = when (back) {
                                    Knots::class -> Converters.msToKnots(rounded)
                                    KilometersPerHour::class -> Converters.msToKmh(rounded)
                                    MilesPerHour::class -> Converters.msToMph(rounded)
                                    Beaufort::class -> Converters.msToBeaufort(rounded)
                                    else -> converted
                                }
                            }
                            // A Beaufort display leaves the speed unrounded; any other unitDisplay
                            // class matches no branch and also keeps the raw speed.
                            Beaufort::class -> {}
                        }
                        // target is KilometersPerHour, so a km/h value, which each branch above
                        // produces when the converters return their named types, falls to else and
                        // passes through unchanged.
                        val target: KClass<*> = KilometersPerHour::class
                        converted = when (converted) {
                            is Knots -> when (target) {
                                KilometersPerHour::class -> Converters.knotsToKmh(converted)
                                MilesPerHour::class -> Converters.knotsToMph(converted)
                                MetersPerSecond::class -> Converters.knotsToMs(converted)
                                Beaufort::class -> Converters.knotsToBeaufort(converted)
                                else -> converted
                            }
                            is KilometersPerHour -> when (target) {
                                Knots::class -> Converters.kmhToKnots(converted)
                                MilesPerHour::class -> Converters.kmhToMph(converted)
                                MetersPerSecond::class -> Converters.kmhToMs(converted)
                                Beaufort::class -> Converters.kmhToBeaufort(converted)
                                else -> converted
                            }
                            is MilesPerHour -> when (target) {
                                Knots::class -> Converters.mphToKnots(converted)
                                KilometersPerHour::class -> Converters.mphToKmh(converted)
                                MetersPerSecond::class -> Converters.mphToMs(converted)
                                Beaufort::class -> Converters.mphToBeaufort(converted)
                                else -> converted
                            }
                            is MetersPerSecond -> when (target) {
                                Knots::class -> Converters.msToKnots(converted)
                                KilometersPerHour::class -> Converters.msToKmh(converted)
                                MilesPerHour::class -> Converters.msToMph(converted)
                                Beaufort::class -> Converters.msToBeaufort(converted)
                                else -> converted
                            }
                            is Kilometers -> when (target) {
                                NauticalMiles::class -> Converters.kmToNauticalMiles(converted)
                                Miles::class -> Converters.kmToMiles(converted)
                                else -> converted as DistanceUnitType
                            }
                            is Celsius -> when (target) {
                                Fahrenheit::class -> Converters.celsiusToFahrenheit(converted)
                                else -> converted as TemperatureUnitType
                            }
                            is Fahrenheit -> when (target) {
                                Celsius::class -> Converters.fahrenheitToCelsius(converted)
                                else -> converted as TemperatureUnitType
                            }
                            is Meters -> when (target) {
                                Feet::class -> Converters.metersToFeet(converted)
                                else -> converted as HeightUnitType
                            }
                            is Feet -> when (target) {
                                Meters::class -> Converters.feetToMeters(converted)
                                else -> converted as HeightUnitType
                            }
                            is HectoPascal -> when (target) {
                                InchesOfMercury::class -> Converters.hpaToInHg(converted)
                                MillimetersOfMercury::class -> Converters.hpaToMmHg(converted)
                                else -> converted as PressureUnitType
                            }
                            is InchesOfMercury -> when (target) {
                                HectoPascal::class -> Converters.inHgToHpa(converted)
                                MillimetersOfMercury::class -> Converters.inHgToMmHg(converted)
                                else -> converted as PressureUnitType
                            }
                            is MillimetersOfMercury -> when (target) {
                                HectoPascal::class -> Converters.mmHgToHpa(converted)
                                InchesOfMercury::class -> Converters.mmHgToInHg(converted)
                                else -> converted as PressureUnitType
                            }
                            else -> converted
                        }
                        // The cast requires the result to be KilometersPerHour; anything else
                        // throws ClassCastException. The new WindGustStorm keeps the original text
                        // and background colours.
                        val roundedSpeed = (converted as WindValue) as KilometersPerHour
                        displayed = WindGustStorm(roundedSpeed, speedValue.textColor, speedValue.backgroundColor)
                    }
                    // The rounded or original value is placed in a new state object, which
                    // replaces the remembered one.
                    roundedObject = mutableStateOf(displayed)
                    composer.updateRememberedValue(roundedObject)
                }
                val roundedState = roundedObject as MutableState<Any?>
                composer.endReplaceGroup()
                // Speed values get the prefix "> " and other values get null. The flags pass the
                // unitDisplay and emphasized groups through and mark the first group with 6.
                androidx.leanback.transition.d_2.n(Modifier.fillMaxSize(), roundedState.value as SwitchableLayer?, unitDisplay, emphasizedValue,
                    if (isSpeed) "> " else null, null, composer, (dirty and 0x380) or 6 or (dirty and 0x1c00), 32)
                composer.startReplaceGroup(677750476)
                // The lightning icon is emitted after the value, so it draws above it. The 384
                // marks the colorFilter group of rotatingIcon as settled.
                if (showLightning.value as Boolean) {
                    val lightning = Converters.painterOf(R.drawable.ic_ue066_lightning, composer, 0)
                    val lightningColor = AlertColors.lightning
                    rotatingIcon(null, lightning, ColorFilter.tint(Color(lightningColor.toULong()), BlendMode.SrcIn), composer, 384)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart scope is given a MultiCaseLambda that carries the resolved
                // emphasized value together with the original changed and defaults.
                scope.updateScope(app.ui3.MultiCaseLambda(modifier, value, unitDisplay, emphasizedValue, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        // Shows a titled row of overlay choices, each an icon above its name, coloured by whether
        // it appears in selectedOverlays; taps are reported through onOverlayClicked.
        @JvmStatic
        fun overlaySelector(
            modifier: Modifier?,
            overlays: List<Overlay>,
            selectedOverlays: List<Overlay>?,
            onOverlayClicked: (Overlay) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2127459452)
            // Skipping needs overlays, selectedOverlays and onOverlayClicked to be the same
            // instances; the modifier group is forced settled with 6.
            val dirty = changed or 6 or (if (composer.changedInstance(overlays)) 32 else 16) or (if (composer.changedInstance(selectedOverlays)) 256 else 128) or
                (if (composer.changedInstance(onOverlayClicked)) 2048 else 1024)
            val resultModifier: Modifier?
            if (((dirty and 0x493) != 1170 || !composer.skipping)) {
                val columnPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val hashCode = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifierCompanion = Modifier
                val materialized = composer.materialize(modifierCompanion)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                // Here the key hash is written through Updater.set on every pass, not behind an
                // inserting or remembered-value check.
                Updater<ComposeUiNode>(composer).set(hashCode, setCompositeHash)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                val titleModifier = modifierCompanion.padding(horizontal = 25f.dp)
                // The title is the overlay_title string in 14sp bold, coloured from
                // LocalInteractiveMapColors and indented 25dp on both sides.
                val title = resourceString(MapR.string.overlay_title, composer)
                val titleSize = spOf(14)
                val titleWeight = FontWeight.Bold
                val titleColor = (composer.consume(LocalInteractiveMapColors) as InteractiveMapColors).onPrimaryContainer.value.toLong()
                // The Long from spOf is wrapped straight into TextUnit, which reads the same
                // layout of type bits and value bits.
                composer.invokeComposable { Text(title, titleModifier, Color(titleColor.toULong()), TextUnit(titleSize), fontWeight = titleWeight) }
                val spacing = 12f
                composer.invokeComposable { Spacer(modifierCompanion.height(spacing.dp)) }
                val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
                // Overlay items spread evenly across the full width and align to the row's bottom
                // edge.
                val rowPolicy = composer.composeValue { rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.Bottom) }
                val rowHashCode = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                Updater<ComposeUiNode>(composer).set(rowHashCode, setCompositeHash)
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                composer.startReplaceGroup(-949238614)
                for (overlay in overlays) {
                    // Selection uses contains, so it relies on Overlay equality; a null
                    // selectedOverlays leaves every item unselected.
                    val selected = selectedOverlays != null && selectedOverlays.contains(overlay)
                    // Each overlay's click lambda is rebuilt when the callback group reads changed
                    // or when changed(overlay) reports a difference. Slots are matched by
                    // position, so reordering overlays rebuilds the lambdas.
                    val invalid = ((dirty and 0x1c00) == 2048) or composer.changed(overlay)
                    var clickObject = composer.rememberedValue()
                    if (invalid || clickObject === Composer.Empty) {
                        clickObject = { onOverlayClicked(overlay) }
                        composer.updateRememberedValue(clickObject)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val itemModifier = modifierCompanion.clickable(onClick = clickObject as Function0<Unit>).padding(spacing.dp)
                    val centerVertically = Alignment.CenterHorizontally
                    val itemPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, centerVertically) }
                    val itemHashCode = composer.compoundKeyHash
                    val itemLocalMap = composer.currentCompositionLocalMap
                    val itemMaterialized = composer.materialize(itemModifier)
                    val itemConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(itemConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(itemPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(itemLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(itemHashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(itemMaterialized, ComposeUiNode.SetModifier)
                    val icon = Converters.painterOf(overlay.drawableId, composer, 0)
                    val iconColor: Long
                    // Icon and text colours each switch between the selected and unselected
                    // entries. The two branches open replace groups under different keys and share
                    // the one endReplaceGroup after them.
                    if (selected) {
                        composer.startReplaceGroup(-756761927)
                        iconColor = (composer.consume(LocalInteractiveMapColors) as InteractiveMapColors).overlaySelectedImage.value.toLong()
                    } else {
                        composer.startReplaceGroup(-756760069)
                        iconColor = (composer.consume(LocalInteractiveMapColors) as InteractiveMapColors).overlayUnselectedImage.value.toLong()
                    }
                    composer.endReplaceGroup()
                    composer.invokeComposable { Image(icon, "", colorFilter = ColorFilter.tint(Color(iconColor.toULong()), BlendMode.SrcIn)) }
                    composer.invokeComposable { Spacer(modifierCompanion.height(4f.dp)) }
                    val name = overlay.name
                    val textColor: Long
                    if (selected) {
                        composer.startReplaceGroup(-756751816)
                        textColor = (composer.consume(LocalInteractiveMapColors) as InteractiveMapColors).overlaySelectedText.value.toLong()
                    } else {
                        composer.startReplaceGroup(-756749990)
                        textColor = (composer.consume(LocalInteractiveMapColors) as InteractiveMapColors).overlayUnselectedText.value.toLong()
                    }
                    composer.endReplaceGroup()
                    // Names render at 13sp in medium weight.
                    composer.invokeComposable { Text(name, color = Color(textColor.toULong()), fontSize = TextUnit(spOf(13)), fontWeight = FontWeight.Medium) }
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // Closes the row. The 20dp spacer then sits below it inside the column, which the
                // following endNode closes.
                composer.endNode()
                composer.invokeComposable { Spacer(modifierCompanion.height(20f.dp)) }
                composer.endNode()
                resultModifier = modifierCompanion
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> overlaySelector(resultModifier, overlays, selectedOverlays, onOverlayClicked, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Shows an uppercase section header and a divider for search, plus a hint line before any
        // search has run.
        @JvmStatic
        fun searchHeader(showResults: Boolean, hasLastResults: Boolean, hintRes: Int, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1046797015)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(showResults)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(hasLastResults)) 32 else 16)
            }
            // Skipping needs showResults, hasLastResults and hintRes unchanged: 2+16+128 = 146.
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.changed(hintRes)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val columnPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val hashCode = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifierCompanion = Modifier
                val materialized = composer.materialize(modifierCompanion)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode); composer.apply(hashCode, setCompositeHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val headerModifier = modifierCompanion.padding(bottom = 4f.dp)
                // Without current or previous results the header is the first-search text. Without
                // current results but with previous ones, it is last_results. When showResults is
                // true it is always the results header, whatever hasLastResults says. Locale.ROOT
                // keeps the upper-casing independent of the device locale.
                val header = resourceString(
                    if (!showResults && !hasLastResults) com.eldetra.component.search.R.string.search_header_first_search
                    else if (!showResults) com.eldetra.component.search.R.string.search_header_last_results
                    else com.eldetra.component.search.R.string.search_header_results,
                    composer
                ).uppercase(Locale.ROOT)
                val headerStyle = UiComponents.typography(composer).body
                val headerColor = UiComponents.colors(composer).neutral().foreground()
                composer.invokeComposable { Text(header, headerModifier, Color(headerColor.toULong()), style = headerStyle) }
                composer.invokeComposable { HorizontalDivider() }
                composer.startReplaceGroup(1858183332)
                // The hint, in caption style with 8dp above and below, appears only in the
                // first-search case.
                if (!showResults && !hasLastResults) {
                    val hintModifier = modifierCompanion.padding(vertical = 8f.dp)
                    val hint = resourceString(hintRes, composer)
                    val hintStyle = UiComponents.typography(composer).caption
                    val hintColor = UiComponents.colors(composer).neutral().foreground()
                    composer.invokeComposable { Text(hint, hintModifier, Color(hintColor.toULong()), style = hintStyle) }
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> searchHeader(showResults, hasLastResults, hintRes, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Shows a single-line text field with search and location icons, filling in defaults for
        // parameters passed as null.
        @JvmStatic
        fun searchBar(
            modifier: Modifier?,
            query: String?,
            enabled: Boolean,
            searchIcon: Painter?,
            searchPlaceholder: String,
            locationIcon: Painter?,
            onQueryChange: Function1<*, *>?,
            onLocationClick: Function0<*>?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(650551827)
            val queryValue: String?
            val searchIconValue: Painter?
            val locationIconValue: Painter?
            val onQueryChangeValue: Function1<*, *>?
            val onLocationClickValue: Function0<*>?
            if (((changed or 0x430 or (if (composer.changed(searchPlaceholder)) 16384 else 8192) or 0xd90000) and 0x492493) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
                queryValue = query
                searchIconValue = searchIcon
                locationIconValue = locationIcon
                onQueryChangeValue = onQueryChange
                onLocationClickValue = onLocationClick
            } else {
                composer.startDefaults()
                // With bit 0 of changed set and composer.defaultsInvalid false, the passed values are kept.
                // Otherwise the default branch below runs.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    queryValue = query
                    searchIconValue = searchIcon
                    locationIconValue = locationIcon
                    onQueryChangeValue = onQueryChange
                    onLocationClickValue = onLocationClick
                } else {
                    // The default branch fills in query, icons and callbacks that were passed as
                    // null. The default callbacks are cached in composer slots, so they stay the
                    // same instances across recompositions.
                    searchIconValue = Converters.painterOf(com.eldetra.component.home.R.drawable.ic_search, composer, 0).let { searchIcon ?: it }
                    locationIconValue = Converters.painterOf(com.eldetra.component.home.R.drawable.ic_localisation, composer, 0).let { locationIcon ?: it }
                    composer.startReplaceGroup(-1843874928)
                    var changeObject = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changeObject === empty) {
                        // The default query callback ignores its input, and the default location
                        // callback does nothing; both are remembered once.
                        changeObject = { _: String -> }
                        composer.updateRememberedValue(changeObject)
                    }
                    onQueryChangeValue = onQueryChange ?: changeObject as Function1<*, *>
                    composer.endReplaceGroup(); composer.startReplaceGroup(-1843873584); var clickObject = composer.rememberedValue()
                    if (clickObject === empty) {
                        clickObject = {}
                        composer.updateRememberedValue(clickObject)
                    }
                    onLocationClickValue = onLocationClick ?: clickObject as Function0<*>
                    composer.endReplaceGroup()
                    // A null query shows as an empty field.
                    queryValue = query ?: ""
                }
                composer.endDefaults()
                val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
                // RoundedCornerShape(0) means a zero-percent radius, which gives square corners.
                val shape = RoundedCornerShape(0)
                composer.startReplaceGroup(-1816442436)
                val colorsLocal = LocalAppColors
                val colors = composer.consume(colorsLocal) as AppColors
                composer.endReplaceGroup()
                val containerColor = colors.neutral().background()
                composer.startReplaceGroup(-1816442436)
                val otherColors = composer.consume(colorsLocal) as AppColors
                composer.endReplaceGroup()
                // The focused and unfocused containers both use the neutral background, read from
                // two separate LocalAppColors lookups.
                val fieldColors = composer.composeValue { TextFieldDefaults.colors(focusedContainerColor = Color(containerColor.toULong()), unfocusedContainerColor = Color(otherColors.neutral().background().toULong())) }
                // The casts expect a callback taking one String and a callback taking no
                // arguments; a callback of another shape fails only when the field invokes it.
                composer.invokeComposable { TextField(queryValue ?: "", onQueryChangeValue as (String) -> Unit, modifier ?: Modifier, enabled = enabled, readOnly = false,
                    placeholder = { Text(searchPlaceholder) },
                    leadingIcon = { searchIconValue?.let { Icon(it, null) } },
                    trailingIcon = { locationIconValue?.let { IconButton(onClick = onLocationClickValue as () -> Unit) { Icon(it, null) } } }, isError = false, keyboardOptions = keyboardOptions,
                    singleLine = true, shape = shape, colors = fieldColors) }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // TextFieldLambda receives the resolved values, with defaults already filled in,
                // together with the original changed flags.
                scope.updateScope(app.ui.components.TextFieldLambda(modifier, queryValue, enabled, searchIconValue, searchPlaceholder, locationIconValue, onQueryChangeValue,
                    onLocationClickValue, changed) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            // Throws IllegalArgumentException with message when condition is false; the message is
            // built before the call even when the check passes.
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes; any negative value throws IllegalArgumentException without a message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkSpecified(textUnit: Long) {
            // Bits 32–39 hold the TextUnit type, and all zero there means Unspecified; spOf values
            // carry 1 shl 32 and pass.
            if ((textUnit and 0xff00000000L) == 0L) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun checkComparable(first: Long, second: Long) {
            // Both values must be specified and carry the same type bits. Two spOf results pass,
            // while mixing an sp with a unit of another type throws an exception naming both
            // types.
            if ((first and 0xff00000000L) == 0L || (0xff00000000L and second) == 0L) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
            if (TextUnitType(first and 0xff00000000L) != TextUnitType(second and 0xff00000000L)) {
                throw IllegalArgumentException("Cannot perform operation for " + TextUnitType(first and 0xff00000000L) + " and " + TextUnitType(second and 0xff00000000L))
            }
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            // Throws NullPointerException with the given message for null; any other value returns
            // normally.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun isInModelBounds(models: List<*>, modelId: Int, location: LatLng): Boolean {
            // Picks the first model with modelId, casting every element it visits to Model; later
            // models with the same id are never checked. Returns true only when that model has
            // bounds containing location, so a missing model or null bounds gives false.
            val model = models.firstOrNull { (it as Model).id == modelId } as Model?
            if (model != null) {
                val bounds = model.bounds
                if (bounds != null && bounds.contains(location)) {
                    return true
                }
            }
            return false
        }

        // Returns the drawable's own bitmap when it already fits the request; otherwise it renders
        // the drawable into a new bitmap sized for size and scale.
        @JvmStatic
        fun toBitmap(drawable: Drawable, config: Bitmap.Config?, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The wanted config is config itself, unless it is null or HARDWARE on API 26 and
                // later; both of those become ARGB_8888, because a Canvas cannot draw into a
                // HARDWARE bitmap.
                if (bitmap.config == (if (config != null && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)) config else Bitmap.Config.ARGB_8888)) {
                    // With inexact size allowed, a matching config alone is enough to reuse the
                    // bitmap.
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // The destination width and height are packed into one Long, width in the high
                    // half and height in the low half, and then unpacked for
                    // computeSizeMultiplier.
                    val dstSize = DecodeUtils.computeDstSize(bitmap.width, bitmap.height, size, scale, Size.ORIGINAL).let { (it.first.toLong() shl 32) or (it.second.toLong() and 0xffffffffL) }
                    // Reuse needs a multiplier of exactly 1.0, meaning the source already has the
                    // target size under this scale.
                    if (DecodeUtils.computeSizeMultiplier(bitmap.width, bitmap.height, (dstSize shr 32).toInt(), (dstSize and 0xffffffffL).toInt(), scale) == 1.0) {
                        return bitmap
                    }
                }
            }
            val mutated = drawable.mutate()
            var width = (mutated.intrinsicWidth)
            var height = 512
            // Drawables without an intrinsic size, for example one that reports -1, are rendered
            // at 512 in that dimension.
            if (width <= 0) {
                width = 512
            }
            val intrinsicHeight = (mutated.intrinsicHeight)
            if (intrinsicHeight > 0) {
                height = intrinsicHeight
            }
            val dstSize = DecodeUtils.computeDstSize(width, height, size, scale, Size.ORIGINAL).let { (it.first.toLong() shl 32) or (it.second.toLong() and 0xffffffffL) }
            val multiplier = DecodeUtils.computeSizeMultiplier(width, height, (dstSize shr 32).toInt(), (0xffffffffL and dstSize).toInt(), scale)
            // Worked: a 512×512 drawable asked for 256×256 with FIT gets multiplier 0.5 and a
            // 256×256 bitmap; roundToInt keeps a product such as 255.99 from truncating to 255.
            val bitmapWidth = (width * multiplier).roundToInt()
            val bitmapHeight = (multiplier * height).roundToInt()
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                if (config == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else config)
            // The original bounds are saved, the drawable is stretched over the whole bitmap to
            // draw, and the bounds are restored, so the drawable's own placement is left as it
            // was.
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(left, top, right, bottom)
            return bitmap
        }

        // Builds an EmojiCompat config from the first emoji font provider installed as a system
        // app. It returns null when there is no such provider or its package cannot be found.
        @JvmStatic
        fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            // API 28 and later use the helper variant for that level to read signing signatures.
            val signatureHelper: DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() else DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper()
            val packageManager = context.packageManager
            // Throws NullPointerException with this message if the context has no package manager.
            requireNonNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            // First font provider installed as a system app
            var info: ProviderInfo? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next().providerInfo ?: continue
                val applicationInfo = candidate.applicationInfo
                // FLAG_SYSTEM is bit value 1, so comparing the masked flags with 1 accepts only
                // system apps; providers without providerInfo or applicationInfo are skipped.
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1) {
                    info = candidate
                    break
                }
            }
            val request: FontRequest?
            if (info != null) {
                request = try {
                    val authority = info.authority
                    val packageName = info.packageName
                    val signatures = signatureHelper.getSigningSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    // The request carries the provider's authority and package, a fixed query
                    // string, and one certificate set holding every signing signature, which the
                    // font loader can check the provider against.
                    FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates.toList()))
                } catch (exception: PackageManager.NameNotFoundException) {
                    // A package that disappeared after the query is logged through Log.wtf and
                    // yields no config instead of an exception.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", exception)
                    null
                }
            } else {
                request = null
            }
            return if (request != null) FontRequestEmojiCompatConfig(context, request) else null
        }

        // Creates a DataStore whose file content passes through a StreamingAeadSerializer that
        // wraps serializer.
        @JvmStatic
        fun createEncryptedDataStore(
            serializer: Serializer<Any?>,
            migrations: List<androidx.datastore.core.DataMigration<Any?>>,
            scope: CoroutineScope,
            configure: Function1<EncryptedDataStoreOptions, *>,
            produceFile: () -> Any
        ): DataStore<Any?> {
            configure.invoke(EncryptedDataStoreOptions())
            // produceFile must return an EncryptedDataFile, since any other type throws
            // ClassCastException; streamingAead and file both come from that one holder.
            val holder = produceFile.invoke() as EncryptedDataFile
            val streamingAead = holder.streamingAead
            val file = holder.file
            // The UTF-8 bytes of the file name become the associated data handed to
            // StreamingAeadSerializer; only the name goes in, not the directory.
            val associatedData = file.name.toByteArray(Charsets.UTF_8)
            // No corruption handler is given, and the DataStore's file producer returns the
            // holder's file every time it is asked.
            return DataStoreFactory.create(StreamingAeadSerializer(streamingAead, associatedData, serializer), null, migrations, scope) { file }
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // Identical references, two nulls included, are equal, and one null with one non-null
            // is not. Otherwise first's equals decides, so an asymmetric equals gives results that
            // depend on argument order.
            if (first === second) {
                return true
            }
            if (first != null && second != null) {
                return first.equals(second)
            }
            return false
        }

        @JvmStatic
        fun layerIds(maps: CategoryItemMaps): List<Int>? {
            // Only RAIN and WIND map to a one-element list of ids; every other category yields
            // null rather than an empty list.
            return when (maps) {
                CategoryItemMaps.RAIN -> listOf(1001)
                CategoryItemMaps.WIND -> listOf(4)
                else -> null
            }
        }
    }
}
