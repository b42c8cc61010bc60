package app.ui5

import androidx.compose.runtime.Composer

import app.dispatch.p1_2
import app.dispatch.v_2
import app.ui.a1_2
import app.ui.k1_2
import app.ui.p0_2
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.f2_2
import bv.a0_2
import bv.b0_2
import colors.AppColorScheme
import com.google.crypto.tink.StreamingAead
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemMaps
import com.eldetra.component.bulletin.R
import com.eldetra.component.map.R as MapR
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.data.network.model.parameters.Model
import com.eldetra.component.map.data.network.model.parameters.Overlay
import convert.Converters
import dragdrop.DragDropState
import favorites.FavoriteItem
import g0.e2_2
import g0.u_2
import g0.x_2
import g0.y1_2
import app.ui4.h3_2
import app.ui4.n3_2
import app.ui4.w6_2
import app.ui4.y3_2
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
import app.coroutine3.j2_2
import androidx.compose.runtime.MutableState
import model.Alert
import model.Beaufort
import model.Celsius
import model.DistanceUnitType
import model.Fahrenheit
import model.Feet
import model.Hectopascals
import model.HeightUnitType
import model.InchesOfMercury
import model.Kilometers
import model.KilometersPerHour
import model.Knots
import model.Meters
import model.MetersPerSecond
import model.Miles
import model.MilesPerHour
import model.MillimetersOfMercury
import model.NauticalMiles
import model.PressureUnitType
import model.SpeedUnitType
import model.TemperatureUnitType
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException
import overlay.LocalOverlayColors
import overlay.OverlayColors
import palette.AlertColors
import rv.c0_2
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import values.DisplayValue
import values.SpeedValue
import x5.v0_2
import x5.y_2

abstract class UiHelpers {

    open fun label(): String? {
        return null
    }

    open fun adjustLayoutInDisplayCutoutMode(window: Window) {}

    open fun summary(): String? {
        return null
    }

    abstract fun putNext(waiter: i4.g_2?, next: i4.g_2?)

    abstract fun putThread(waiter: i4.g_2?, thread: Thread?)

    abstract fun setUp(
        statusBarStyle: e.e0_2?,
        navigationBarStyle: e.e0_2?,
        window: Window?,
        view: View?,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    )

    abstract fun casListeners(future: i4.h_2?, expect: i4.d_2?, update: i4.d_2?): Boolean

    abstract fun casValue(future: i4.h_2?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: i4.h_2?, expect: i4.g_2?, update: i4.g_2?): Boolean

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(hostname: String?, chain: List<*>?): List<*>?

    companion object {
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
        var cachedState: o2.f_2? = null

        const val NONE = 0

        @JvmField
        var traceTagApp: Long = 0L

        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var reflectedMethod: Method? = null

        @JvmField
        var otherMethod: Method? = null

        @JvmStatic
        fun firebaseConsolePerformanceUrl(projectId: String, appId: String): String {
            return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
        }

        @JvmStatic
        fun spOf(value: Double): Long {
            // 4294967296 is 1 shl 32, so the result has a nonzero type byte and passes
            // checkSpecified.
            return packTextUnit(4294967296L, value.toFloat())
        }

        @JvmStatic
        fun spOf(value: Int): Long {
            return packTextUnit(4294967296L, value.toFloat())
        }

        // Exceptions thrown by the invoked method propagate: a RuntimeException cause is rethrown
        // as is and any other cause is wrapped. Failures of the lookup itself are only logged at
        // verbose level, and the caller continues.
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
            // From API 29 the tag check runs without reflection.
            if (Build.VERSION.SDK_INT >= 29) {
                return w9.a_2.c()
            }
            try {
                // traceTagApp is read first and the method is stored only after both lookups
                // succeed. A failed lookup therefore leaves the method null, and it is retried on
                // the next call.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (exception: Exception) {
                // A lookup failure reports tracing as disabled. An exception thrown by
                // isTagEnabled itself is rethrown by handleReflectionException before this return
                // is reached.
                handleReflectionException(exception, "isTagEnabled")
                return false
            }
        }

        /** MD5 hex of the url, used as cache key. */
        @JvmStatic
        fun cacheKey(url: b0_2): String {
            return nd.a_2.j(url.i).c("MD5").e()
        }

        /** Packs a text unit type with the raw bits of the value. */
        @JvmStatic
        fun packTextUnit(unitType: Long, value: Float): Long {
            // The unit type sits in the upper 32 bits and the float's raw IEEE bits in the lower
            // 32. Masking with 0xffffffff keeps a negative value's sign extension out of the type
            // bits. Example: spOf(14) gives 0x1_41600000, where 0x41600000 is the bit pattern of
            // 14.0f.
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun quantityString(id: Int, count: Int, formatArgs: Array<out Any?>, composer: Composer): String {
            // Resources are read from the composition locals, so these helpers work only while
            // composing.
            return (composer.j(AndroidCompositionLocals_androidKt.c) as Resources)
                .getQuantityString(id, count, *formatArgs)
        }

        @JvmStatic
        fun readInt(source: c0_2): Int {
            try {
                val buffer = source.b
                source.D(1L)
                var index = 0L
                while (true) {
                    val next = index + 1L
                    if (!source.request(next)) {
                        break
                    }
                    val digit = buffer.j0(index)
                    // 48 to 57 are ASCII '0' to '9'. 45 is '-', which is accepted only as the
                    // first byte.
                    if (digit >= 48 && digit <= 57 || index == 0L && digit == 45.toByte()) {
                        index = next
                        continue
                    }
                    // A non-digit as the very first byte is an error. At any later position it
                    // just ends the number.
                    if (index == 0L) {
                        throw NumberFormatException("Expected a digit or '-' but was 0x" + digit.toString(16))
                    }
                    break
                }
                val value = buffer.n0()
                val rest = source.s(Long.MAX_VALUE)
                // A leading '-' passes the scan, but any negative result is rejected here, as is
                // anything left after the digits. Example: "42" returns 42, while "-1" and "42x"
                // both throw IOException.
                if (value < 0L || value > 2147483647L || rest.length > 0) {
                    throw IOException("expected an int but was \"$value$rest\"")
                }
                return value.toInt()
            } catch (exception: NumberFormatException) {
                // NumberFormatException is rewrapped, so callers only have to handle IOException.
                throw IOException(exception.message)
            }
        }

        @JvmStatic
        fun safeAdd(value: Long, addend: Long): Long {
            val sum = value + addend
            // Overflow can only happen when both operands share a sign, and it shows as the sum's
            // sign differing from that sign. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE
            // and throws, while -5 + 3 cannot overflow and is returned.
            if ((value xor sum) < 0L && (value xor addend) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $value + $addend")
            }
            return sum
        }

        @JvmStatic
        fun safeToInt(value: Long): Int {
            // The range is checked before narrowing because toInt alone keeps the low 32 bits.
            // Example: 2147483648 would become -2147483648.
            if (-2147483648L > value || value > 2147483647L) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            }
            return value.toInt()
        }

        @JvmStatic
        fun resourceString(id: Int, composer: Composer): String {
            return (composer.j(AndroidCompositionLocals_androidKt.c) as Resources).getString(id)
        }

        @JvmStatic
        fun resourceString(id: Int, formatArgs: Array<out Any?>, composer: Composer): String {
            return (composer.j(AndroidCompositionLocals_androidKt.c) as Resources).getString(id, *formatArgs)
        }

        @JvmStatic
        fun truncateName(name: String): String {
            // Names longer than 127 characters keep only their first 127.
            if (name.length <= 127) {
                return name
            }
            return name.substring(0, 127)
        }

        @JvmStatic
        fun varyFields(headers: a0_2): Set<String> {
            val size = headers.size
            var result: MutableSet<String>? = null
            for (index in 0 until size) {
                // Header names are compared ignoring case, and every Vary header counts, not just
                // the first.
                if ("Vary".equals(headers.b(index), ignoreCase = true)) {
                    val value = headers.d(index)
                    if (result == null) {
                        // The case-insensitive set merges entries that differ only in case.
                        // Example: "Vary: Accept-Encoding, User-Agent" plus "vary:
                        // accept-encoding" yields {Accept-Encoding, User-Agent}.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    for (varyField in value.split(',')) {
                        // Tokens are trimmed but not filtered. An empty token, such as one after a
                        // trailing comma, is added as an empty string.
                        result.add(varyField.trim())
                    }
                }
            }
            // With no Vary header an empty set is returned and no set is allocated.
            if (result == null) {
                return emptySet()
            }
            return result
        }

        @JvmStatic
        fun verifyValueBounds(type: DateTimeFieldType, value: Int, lowerBound: Int, upperBound: Int) {
            // Both bounds are inclusive.
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(type, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound))
            }
        }

        @JvmStatic
        fun verifyValueBounds(field: vv.b_2, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(field.s(), Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound))
            }
        }

        @JvmStatic
        fun alertBanner(modifier: b2.t_2?, alert: Alert, composer: Composer, changed: Int) {
            val rowAlignment = b2.d_2.o
            val messageIconColor = alert.messageIconColor
            val title = alert.title
            val message = alert.message
            val level = alert.level
            composer.Z(-648176431)
            // Each parameter owns a three-bit group in the flags. composer.f or h returning true
            // puts 4 (changed) into that group, and false puts 2. Skipping needs bit 0 clear,
            // every checked group at 2, and composer.skipping true.
            if (((changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(alert)) 32 else 16)) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Nothing to show without a title or a message
                if ((message == null || message.isBlank()) && (title == null || title.isBlank())) {
                    // Even on this early return the restart scope is set, so later input changes
                    // can still recompose this call. Its last argument is 0 here and 1 after a
                    // full pass.
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = xp.a_2(modifier, alert, changed, 0)
                    }
                    return
                }
                val fullWidth = e2_2.d(modifier, 1.0f)
                // Every composer.X(key) in this function is closed by a matching composer.p(false)
                // after the value it guards. Keep each pair together and in order when moving
                // code.
                composer.X(-191045889)
                // Levels 1 to 3 use fixed alert colors. Any other level, including 0 or a negative
                // one, falls back to the theme's neutral background, and the text color and title
                // weight follow the same split.
                val background: Long = when (level) {
                    1 -> AlertColors.level1
                    2 -> AlertColors.level2
                    3 -> AlertColors.level3
                    else -> {
                        composer.X(-1816442436)
                        val colors = composer.j(LocalAppColors) as AppColorScheme
                        composer.p(false)
                        colors.neutral().background()
                    }
                }
                composer.p(false)
                val padded = g0.c_2.y(a0.w_2.f(fullWidth, background, i2.c0_2.b), 2f)
                val centerVertically = b2.d_2.E
                val columnPolicy = u_2.a(g0.h_2.c, centerVertically, composer, 48)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = b2.a_2.c(padded, composer)
                val constructor = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = b3.g_2.g
                m1.h_2.r(columnPolicy, setMeasurePolicy, composer)
                val setLocalMap = b3.g_2.f
                m1.h_2.r(localMap, setLocalMap, composer)
                val setCompositeHash = b3.g_2.j
                if (composer.S || composer.L() != hashCode) {
                    v_2.s(hashCode, composer, hashCode, setCompositeHash)
                }
                val setModifier = b3.g_2.d
                m1.h_2.r(materialized, setModifier, composer)
                composer.X(2078752454)
                val modifierCompanion = b2.q_2.a
                // The title row is drawn whenever title is non-null, even a blank title, as long
                // as the message has content.
                if (title != null) {
                    val rowPolicy = y1_2.a(g0.h_2.a, rowAlignment, composer, 0)
                    val rowHashCode = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = b2.a_2.c(modifierCompanion, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(rowPolicy, setMeasurePolicy, composer)
                    m1.h_2.r(rowLocalMap, setLocalMap, composer)
                    if (composer.S || composer.L() != rowHashCode) {
                        v_2.s(rowHashCode, composer, rowHashCode, setCompositeHash)
                    }
                    m1.h_2.r(rowMaterialized, setModifier, composer)
                    composer.X(-1413188972)
                    val titleIconColorValue = alert.titleIconColor
                    // A missing icon color becomes the unspecified color, and the warning icon is
                    // drawn only when the color is specified.
                    val titleIconColor: Long = if (titleIconColorValue != null) titleIconColorValue.a else i2.v_2.k
                    composer.p(false)
                    composer.X(-1570494746)
                    if (!i2.v_2.c(titleIconColor, i2.v_2.k)) {
                        val iconModifier = e2_2.j(modifierCompanion, 15f)
                        a0.w_2.c(Converters.painterOf(R.drawable.ic_warning, composer, 0), "", iconModifier, null, null, 0.0f,
                            i2.o_2(titleIconColor, 5), composer, 432, 56)
                        g0.c_2.g(e2_2.n(modifierCompanion, 4f), composer)
                    }
                    composer.p(false)
                    composer.X(1931536693)
                    val typography = composer.j(LocalAppTypography) as AppTypography
                    composer.p(false)
                    val textStyle = typography.body
                    composer.X(510593120)
                    val textColor: Long
                    if (level != 1 && level != 2 && level != 3) {
                        composer.X(-1816442436)
                        val colors = composer.j(LocalAppColors) as AppColorScheme
                        composer.p(false)
                        textColor = colors.neutral().foreground()
                    } else {
                        textColor = AlertColors.onLevel
                    }
                    composer.p(false)
                    composer.X(495610768)
                    val fontWeight = if (level != 1 && level != 2 && level != 3) q3.t_2.f else q3.t_2.g
                    composer.p(false)
                    w6_2.b(title, null, textColor, 0L, fontWeight, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 64986)
                    composer.p(true)
                }
                composer.p(false)
                // The message row is always laid out. With a null message it holds at most the
                // icon.
                val rowPolicy = y1_2.a(g0.h_2.a, rowAlignment, composer, 0)
                val rowHashCode = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = b2.a_2.c(modifierCompanion, composer)
                composer.b0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.l0()
                }
                m1.h_2.r(rowPolicy, setMeasurePolicy, composer)
                m1.h_2.r(rowLocalMap, setLocalMap, composer)
                if (composer.S || composer.L() != rowHashCode) {
                    v_2.s(rowHashCode, composer, rowHashCode, setCompositeHash)
                }
                m1.h_2.r(rowMaterialized, setModifier, composer)
                composer.X(503832115)
                val iconColor: Long = if (messageIconColor != null) messageIconColor.a else i2.v_2.k
                composer.p(false)
                composer.X(-4905209)
                val unspecified = i2.v_2.k
                if (!i2.v_2.c(iconColor, unspecified)) {
                    val iconModifier = e2_2.j(modifierCompanion, 15f)
                    a0.w_2.c(Converters.painterOf(R.drawable.ic_warning, composer, 0), "", iconModifier, null, null, 0.0f,
                        i2.o_2(iconColor, 5), composer, 432, 56)
                    g0.c_2.g(e2_2.n(modifierCompanion, 4f), composer)
                }
                composer.p(false)
                composer.X(-4890934)
                if (message != null) {
                    composer.X(1931536693)
                    val typography = composer.j(LocalAppTypography) as AppTypography
                    composer.p(false)
                    val textStyle = typography.body
                    composer.X(-1867353089)
                    val textColor: Long
                    if (level != 1 && level != 2 && level != 3) {
                        composer.X(-1816442436)
                        val colors = composer.j(LocalAppColors) as AppColorScheme
                        composer.p(false)
                        textColor = colors.neutral().foreground()
                    } else {
                        textColor = AlertColors.onLevel
                    }
                    composer.p(false)
                    composer.X(-389079953)
                    composer.X(503832115)
                    val weightColor: Long = if (messageIconColor != null) messageIconColor.a else unspecified
                    composer.p(false)
                    // The message weight depends on whether an icon color is set, not on the level
                    // as the title's weight does.
                    val fontWeight = if (!i2.v_2.c(weightColor, unspecified)) q3.t_2.g else q3.t_2.f
                    composer.p(false)
                    w6_2.b(message, null, textColor, 0L, fontWeight, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 64986)
                }
                com.google.android.gms.internal.play_billing.a_2.t(composer, false, true, true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = xp.a_2(modifier, alert, changed, 1)
                return
            }
        }

        @JvmStatic
        fun rotatingIcon(modifier: b2.t_2?, painter: n2.c_2, colorFilter: i2.o_2, composer: Composer, changed: Int) {
            composer.Z(1827559971)
            // The first group is forced to 6, so modifier never takes part in the skip check.
            // colorFilter is not compared here either; its group comes from the caller's flags as
            // passed.
            val dirty = changed or 6 or (if (composer.h(painter)) 32 else 16)
            val resultModifier: b2.t_2?
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val transition = y.d_2.o(0, composer)
                // 3600 degrees is ten full turns per animation run.
                val targetAngle = 3600f
                composer.X(241932277)
                // The keyframe lambda is created once and cached in the composer slot. Only the
                // graphics-layer lambda below is rebuilt, when rotation changes.
                var keyframesBlock = composer.L()
                val empty = m1.l.a
                if (keyframesBlock === empty) {
                    keyframesBlock = a0.b0_2(9)
                    composer.i0(keyframesBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val configureKeyframes = keyframesBlock as Function1<Any?, Any?>
                composer.p(false)
                val keyframesConfig = y.i0_2()
                configureKeyframes.invoke(keyframesConfig)
                val keyframes = y.j0_2(keyframesConfig)
                val rotation = y.d_2.f(transition, 0.0f, targetAngle, y.d_2.n(keyframes, 4), composer, 28728, 0)
                val fillMaxSize = e2_2.c
                composer.X(241955985)
                val rotationChanged = composer.f(rotation)
                var layerBlock = composer.L()
                if (rotationChanged || layerBlock === empty) {
                    layerBlock = aq.j_2(rotation, 0)
                    composer.i0(layerBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val graphicsLayer = layerBlock as Function1<Any?, Unit>
                composer.p(false)
                a0.w_2.c(painter, null, g0.c_2.y(a0.w_2.f(i2.c0_2.o(fillMaxSize, graphicsLayer), i2.v_2.i, i2.c0_2.b), 2f), null, null, 0.0f,
                    colorFilter, composer, ((dirty shr 3) and 0xe) or 0x180030, 56)
                resultModifier = b2.q_2.a
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = p0_2(resultModifier, painter, colorFilter, changed, 3)
            }
        }

        @JvmStatic
        fun draggableItem(
            itemScope: i0.b_2,
            dragDropState: DragDropState,
            index: Int,
            modifier: b2.t_2?,
            content: u1.m_2,
            composer: Composer,
            changed: Int
        ) {
            composer.Z(-1369738291)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(itemScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(dragDropState)) 32 else 16)
            }
            // 0xc00 puts 6 into the modifier group (6 shl 9), so the modifier never causes
            // recomposition by itself.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.d(index)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.h(content)) 16384 else 8192)
            }
            val resultModifier: b2.t_2?
            if ((dirty2 and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val draggingIndex = (dragDropState.draggingItemIndex as j2_2).value as Int?
                val dragging = draggingIndex != null && index == draggingIndex
                val empty = m1.l.a
                val modifierCompanion = b2.q_2.a
                val itemModifier: b2.t_2
                if (dragging) {
                    composer.X(112581020)
                    val base = b2.a_2.d(modifierCompanion, 1.0f)
                    composer.X(280727788)
                    val stateChanged = composer.h(dragDropState)
                    var layerBlock = composer.L()
                    if (stateChanged || layerBlock === empty) {
                        layerBlock = nq.c_2(dragDropState, 0)
                        composer.i0(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val graphicsLayer = layerBlock as Function1<Any?, Unit>
                    composer.p(false)
                    itemModifier = i2.c0_2.o(base, graphicsLayer)
                    composer.p(false)
                } else {
                    val droppedIndex = (dragDropState.droppedItemIndex as j2_2).value as Int?
                    if (droppedIndex == null || index != droppedIndex) {
                        composer.X(112896662)
                        composer.p(false)
                        val one = 1L
                        // This packs two 32-bit ints, both 1, into one long: 0x0000000100000001.
                        val placementSpec = y.d_2.q(0.0f, 400.0f, d4.j_2((one and 0xffffffffL) or (one shl 32)), 1)
                        itemModifier = k0.h_2(placementSpec)
                    } else {
                        composer.X(112750714)
                        val base = b2.a_2.d(modifierCompanion, 1.0f)
                        composer.X(280733262)
                        val stateChanged = composer.h(dragDropState)
                        var layerBlock = composer.L()
                        if (stateChanged || layerBlock === empty) {
                            layerBlock = nq.c_2(dragDropState, 1)
                            composer.i0(layerBlock)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val graphicsLayer = layerBlock as Function1<Any?, Unit>
                        composer.p(false)
                        itemModifier = i2.c0_2.o(base, graphicsLayer)
                        composer.p(false)
                    }
                }
                val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = b2.a_2.c(itemModifier, composer)
                val constructor = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.l0()
                }
                m1.h_2.r(columnPolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                val setCompositeHash = b3.g_2.j
                if (composer.S || composer.L() != hashCode) {
                    v_2.s(hashCode, composer, hashCode, setCompositeHash)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                // content receives whether this item is the one being dragged.
                content.invoke(x_2.a, dragging, composer, ((dirty2 shr 6) and 0x380) or 6)
                composer.p(true)
                resultModifier = modifierCompanion
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = h1.c_2(itemScope, dragDropState, index, resultModifier, content, changed)
            }
        }

        @JvmStatic
        fun favoritesList(
            modifier: b2.t_2?,
            favorites: List<FavoriteItem>,
            visibleCount: Int,
            onClick: (FavoriteItem) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.Z(1049067723)
            val dirty = changed or 6 or (if (composer.h(favorites)) 32 else 16) or 0x180 or (if (composer.h(onClick)) 2048 else 1024)
            var count = visibleCount
            val resultModifier: b2.t_2?
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val isEmpty = favorites.isEmpty()
                resultModifier = b2.q_2.a
                // An empty list draws nothing: no rows and no toggle.
                if (!isEmpty) {
                    composer.X(2095348377)
                    var expandedObject = composer.L()
                    val empty = m1.l.a
                    if (expandedObject === empty) {
                        // The expanded state lives in the composer slot, starts collapsed, and
                        // persists across recompositions of this call.
                        expandedObject = androidx.compose.runtime.d_2.k(false)
                        composer.i0(expandedObject)
                    }
                    val expanded = expandedObject as MutableState
                    composer.p(false)
                    // Collapsed list shows at most three items
                    val lastIndex: Int
                    if (expanded.value as Boolean) {
                        lastIndex = favorites.size - 1
                    } else {
                        // Examples: 1 favorite gives index 0, 5 favorites give 2, and 5 favorites
                        // expanded give 4.
                        lastIndex = max(0, min(2, favorites.size - 1))
                    }
                    val scrollModifier = x.w_2.a(resultModifier)
                    val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(scrollModifier, composer)
                    val constructor = b3.g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(columnPolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    val setCompositeHash = b3.g_2.j
                    if (composer.S || composer.L() != hashCode) {
                        v_2.s(hashCode, composer, hashCode, setCompositeHash)
                    }
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    composer.X(-648244847)
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            composer.X(-648243371)
                            // Indexing stays in range because lastIndex never exceeds size - 1 for
                            // a non-empty list.
                            val favorite = favorites[index]
                            composer.X(-107326220)
                            // (dirty and 0x1c00) == 2048 means the onClick group reports changed
                            // (4 shl 9). The click lambda is therefore rebuilt when either onClick
                            // or the favorite changes.
                            val invalid = ((dirty and 0x1c00) == 2048) or composer.h(favorite)
                            var clickObject = composer.L()
                            if (invalid || clickObject === empty) {
                                clickObject = ar.a_2(onClick, favorite, 1)
                                composer.i0(clickObject)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onFavoriteClick = clickObject as Function0<Unit>
                            composer.p(false)
                            UiComponents.favoriteRow(a0.w_2.k(resultModifier, onFavoriteClick), favorite, composer, 0)
                            composer.p(false)
                            composer.X(-648235840)
                            // Dividers go only between visible rows, never after the last one.
                            if (index < lastIndex) {
                                y3_2.e(null, 0.0f, 0L, composer, 0, 7)
                            }
                            composer.p(false)
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    composer.p(false)
                    composer.X(-648232154)
                    // The toggle appears only with more than three favorites, matching the
                    // collapsed limit.
                    if (favorites.size > 3) {
                        val padded = g0.c_2.y(e2_2.c, 5f)
                        composer.X(-648225774)
                        var toggleObject = composer.L()
                        if (toggleObject === empty) {
                            toggleObject = k1_2(expanded, 1)
                            composer.i0(toggleObject)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onToggle = toggleObject as Function0<Unit>
                        composer.p(false)
                        val toggleModifier = a0.w_2.k(padded, onToggle)
                        val arrow = Converters.painterOf(
                            if (expanded.value as Boolean)
                                com.eldetra.component.home.R.drawable.ic_arrow_up
                            else
                                com.eldetra.component.home.R.drawable.ic_arrow_down,
                            composer,
                            0
                        )
                        composer.X(-1816442436)
                        val colors = composer.j(LocalAppColors) as AppColorScheme
                        composer.p(false)
                        val tint = colors.primary().background()
                        a0.w_2.c(arrow, "", toggleModifier, null, null, 0.0f, i2.o_2(tint, 5), composer, 48, 56)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                // After a full pass the restart lambda receives 3. When the call is skipped it
                // keeps the incoming visibleCount.
                count = 3
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = a1_2(count, changed, resultModifier, favorites, onClick)
            }
        }

        @JvmStatic
        fun valueWithUnit(
            modifier: b2.t_2?,
            value: DisplayValue?,
            unitDisplay: KClass<*>,
            emphasized: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var displayed = value
            var emphasizedValue = emphasized
            composer.Z(-1917698243)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(value) else composer.h(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(unitDisplay)) 256 else 128)
            }
            // Bit 8 of defaults means emphasized was omitted. It is then treated as fixed and
            // replaced by false below.
            val emphasizedDefault = defaults and 8
            if (emphasizedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(emphasized)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (emphasizedDefault != 0) {
                    emphasizedValue = false
                }
                val boxPolicy = g0.n_2.d(b2.d_2.a, false)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = b2.a_2.c(modifier, composer)
                val constructor = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.l0()
                }
                m1.h_2.r(boxPolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                val setCompositeHash = b3.g_2.j
                if (composer.S || composer.L() != hashCode) {
                    v_2.s(hashCode, composer, hashCode, setCompositeHash)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                val isSpeed = value is SpeedValue
                composer.X(677733834)
                val valueBits = dirty and 0x70
                val valueChanged = valueBits == 32 || ((dirty and 0x40) != 0 && composer.f(value))
                var lightningObject = composer.L()
                val empty = m1.l.a
                if (valueChanged || lightningObject === empty) {
                    // Lightning visibility is remembered per value and recomputed only when value
                    // changes. A null value never shows it.
                    lightningObject = androidx.compose.runtime.d_2.k(value != null && value.showsLightning())
                    composer.i0(lightningObject)
                }
                val showLightning = lightningObject as MutableState
                composer.p(false)
                composer.X(677736897)
                // The rounded value is recomputed when either value or unitDisplay changes.
                val invalid = (valueBits == 32 || (dirty and 0x40) != 0 && composer.f(value)) or composer.f(unitDisplay)
                var roundedObject = composer.L()
                if (invalid || roundedObject === empty) {
                    if (isSpeed) {
                        // The color and secondaryColor of the speed value are carried over
                        // unchanged.
                        val speedValue = value as SpeedValue
                        val speed = speedValue.speed
                        var converted: Any? = speed
                        // Round down in the displayed unit, then convert back to kilometers per hour
                        when (unitDisplay) {
                            KilometersPerHour::class -> {
                                // Kilometers per hour round down in steps of 5 below 100 and in
                                // steps of 10 from 100 on. Example: 97 gives 95, 100 gives 100,
                                // and 137 gives 130.
                                var step = 5.0
                                val amount = speed.value
                                if (!(amount < 100.0)) {
                                    step = 10.0
                                }
                                converted = KilometersPerHour(floor(amount / step) * step)
                            }
                            Knots::class -> {
                                val target: KClass<*> = Knots::class
                                converted = when (target) {
                                    Knots::class -> Converters.kmhToKnots(speed)
                                    MilesPerHour::class -> Converters.kmhToMph(speed)
                                    MetersPerSecond::class -> Converters.kmhToMs(speed)
                                    Beaufort::class -> Converters.kmhToBeaufort(speed)
                                    else -> converted
                                }
                                // Knots are floored to a multiple of 5 before converting back to
                                // kilometers per hour. Example: 12.4 kn becomes 10 kn.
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
                                val target: KClass<*> = MilesPerHour::class
                                converted = when (target) {
                                    Knots::class -> Converters.kmhToKnots(speed)
                                    MilesPerHour::class -> Converters.kmhToMph(speed)
                                    MetersPerSecond::class -> Converters.kmhToMs(speed)
                                    Beaufort::class -> Converters.kmhToBeaufort(speed)
                                    else -> converted
                                }
                                // Miles per hour are floored to a multiple of 5 before converting
                                // back. Example: 23.9 mph becomes 20 mph.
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
                                val target: KClass<*> = MetersPerSecond::class
                                converted = when (target) {
                                    Knots::class -> Converters.kmhToKnots(speed)
                                    MilesPerHour::class -> Converters.kmhToMph(speed)
                                    MetersPerSecond::class -> Converters.kmhToMs(speed)
                                    Beaufort::class -> Converters.kmhToBeaufort(speed)
                                    else -> converted
                                }
                                // Meters per second are floored to whole units. Example: 7.8
                                // becomes 7.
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
                            // Beaufort leaves the speed unrounded, still in kilometers per hour.
                            Beaufort::class -> {}
                        }
                        // The target is fixed to kilometers per hour, so a value already in that
                        // unit falls to else and is kept as it is.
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
                            is Hectopascals -> when (target) {
                                InchesOfMercury::class -> Converters.hpaToInHg(converted)
                                MillimetersOfMercury::class -> Converters.hpaToMmHg(converted)
                                else -> converted as PressureUnitType
                            }
                            is InchesOfMercury -> when (target) {
                                Hectopascals::class -> Converters.inHgToHpa(converted)
                                MillimetersOfMercury::class -> Converters.inHgToMmHg(converted)
                                else -> converted as PressureUnitType
                            }
                            is MillimetersOfMercury -> when (target) {
                                Hectopascals::class -> Converters.mmHgToHpa(converted)
                                InchesOfMercury::class -> Converters.mmHgToInHg(converted)
                                else -> converted as PressureUnitType
                            }
                            else -> converted
                        }
                        // The stored value is always in kilometers per hour. The unit switch only
                        // chooses the rounding grid.
                        val roundedSpeed = (converted as SpeedUnitType) as KilometersPerHour
                        displayed = SpeedValue(roundedSpeed, speedValue.color, speedValue.secondaryColor)
                    }
                    roundedObject = androidx.compose.runtime.d_2.k(displayed)
                    composer.i0(roundedObject)
                }
                val roundedState = roundedObject as MutableState
                composer.p(false)
                // "> " fits the rounding down above: the real speed is at least the one shown.
                androidx.leanback.transition.d_2.n(e2_2.c, roundedState.value as DisplayValue?, unitDisplay, emphasizedValue,
                    if (isSpeed) "> " else null, null, composer, (dirty and 0x380) or 6 or (dirty and 0x1c00), 32)
                composer.X(677750476)
                if (showLightning.value as Boolean) {
                    val lightning = Converters.painterOf(R.drawable.ic_ue066_lightning, composer, 0)
                    val lightningColor = AlertColors.lightning
                    rotatingIcon(null, lightning, i2.o_2(lightningColor, 5), composer, 384)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = aq.i_2(modifier, value, unitDisplay, emphasizedValue, changed, defaults)
            }
        }

        @JvmStatic
        fun overlaySelector(
            modifier: b2.t_2?,
            overlays: List<Overlay>,
            selectedOverlays: List<Overlay>?,
            onOverlayClicked: (Overlay) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.Z(2127459452)
            val dirty = changed or 6 or (if (composer.h(overlays)) 32 else 16) or (if (composer.h(selectedOverlays)) 256 else 128) or
                (if (composer.h(onOverlayClicked)) 2048 else 1024)
            val resultModifier: b2.t_2?
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val modifierCompanion = b2.q_2.a
                val materialized = b2.a_2.c(modifierCompanion, composer)
                val constructor = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = b3.g_2.g
                m1.h_2.r(columnPolicy, setMeasurePolicy, composer)
                val setLocalMap = b3.g_2.f
                m1.h_2.r(localMap, setLocalMap, composer)
                val setCompositeHash = b3.g_2.j
                m1.h_2.l(composer, hashCode, setCompositeHash)
                val applyDefaults = b3.g_2.k
                m1.h_2.o(composer, applyDefaults)
                val setModifier = b3.g_2.d
                m1.h_2.r(materialized, setModifier, composer)
                val titleModifier = g0.c_2.A(modifierCompanion, 25f, 0.0f, 2)
                val title = resourceString(MapR.string.overlay_title, composer)
                val titleSize = spOf(14)
                val titleWeight = q3.t_2.j
                w6_2.d(title, titleModifier, (composer.j(LocalOverlayColors) as OverlayColors).title, titleSize, titleWeight, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 1597488, 0, 262056)
                val spacing = 12f
                g0.c_2.g(e2_2.e(modifierCompanion, spacing), composer)
                val rowModifier = e2_2.d(modifierCompanion, 1.0f)
                val rowPolicy = y1_2.a(g0.h_2.f, b2.d_2.x, composer, 54)
                val rowHashCode = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = b2.a_2.c(rowModifier, composer)
                composer.b0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.l0()
                }
                m1.h_2.r(rowPolicy, setMeasurePolicy, composer)
                m1.h_2.r(rowLocalMap, setLocalMap, composer)
                v_2.t(rowHashCode, composer, setCompositeHash, composer, applyDefaults)
                m1.h_2.r(rowMaterialized, setModifier, composer)
                composer.X(-949238614)
                for (overlay in overlays) {
                    // A null selectedOverlays means nothing is selected. Membership uses the
                    // list's contains.
                    val selected = selectedOverlays != null && selectedOverlays.contains(overlay)
                    // The click lambda is rebuilt when the onOverlayClicked group reports changed
                    // or the overlay differs.
                    val invalid = ((dirty and 0x1c00) == 2048) or composer.f(overlay)
                    var clickObject = composer.L()
                    if (invalid || clickObject === m1.l.a) {
                        clickObject = kp.b_2(22, onOverlayClicked, overlay)
                        composer.i0(clickObject)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val itemModifier = g0.c_2.y(a0.w_2.l(modifierCompanion, false, null, clickObject as Function0<Unit>, 15), spacing)
                    val centerVertically = b2.d_2.E
                    val itemPolicy = u_2.a(g0.h_2.c, centerVertically, composer, 48)
                    val itemHashCode = composer.T.hashCode()
                    val itemLocalMap = composer.l()
                    val itemMaterialized = b2.a_2.c(itemModifier, composer)
                    val itemConstructor = b3.g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(itemConstructor)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(itemPolicy, b3.g_2.g, composer)
                    m1.h_2.r(itemLocalMap, b3.g_2.f, composer)
                    m1.h_2.l(composer, itemHashCode, b3.g_2.j)
                    m1.h_2.o(composer, b3.g_2.k)
                    m1.h_2.r(itemMaterialized, b3.g_2.d, composer)
                    val icon = Converters.painterOf(overlay.drawableId, composer, 0)
                    val iconColor: Long
                    if (selected) {
                        composer.X(-756761927)
                        iconColor = (composer.j(LocalOverlayColors) as OverlayColors).selectedIcon
                    } else {
                        composer.X(-756760069)
                        iconColor = (composer.j(LocalOverlayColors) as OverlayColors).icon
                    }
                    composer.p(false)
                    a0.w_2.c(icon, "", null, null, null, 0.0f, i2.o_2(iconColor, 5), composer, 56, 60)
                    g0.c_2.g(e2_2.e(modifierCompanion, 4f), composer)
                    val name = overlay.name
                    val textColor: Long
                    if (selected) {
                        composer.X(-756751816)
                        textColor = (composer.j(LocalOverlayColors) as OverlayColors).selectedText
                    } else {
                        composer.X(-756749990)
                        textColor = (composer.j(LocalOverlayColors) as OverlayColors).text
                    }
                    composer.p(false)
                    w6_2.d(name, null, textColor, spOf(13), q3.t_2.g, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        262058)
                    composer.p(true)
                }
                composer.p(false)
                composer.p(true)
                g0.c_2.g(e2_2.e(modifierCompanion, 20f), composer)
                composer.p(true)
                resultModifier = modifierCompanion
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = al.r0_2(resultModifier, overlays, selectedOverlays, onOverlayClicked, changed, 5)
            }
        }

        @JvmStatic
        fun searchHeader(showResults: Boolean, hasLastResults: Boolean, hintRes: Int, composer: Composer, changed: Int) {
            composer.Z(-1046797015)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(showResults)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(hasLastResults)) 32 else 16)
            }
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.d(hintRes)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val hashCode = composer.T.hashCode()
                val localMap = composer.l()
                val modifierCompanion = b2.q_2.a
                val materialized = b2.a_2.c(modifierCompanion, composer)
                val constructor = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.l0()
                }
                m1.h_2.r(columnPolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                val setCompositeHash = b3.g_2.j
                if (composer.S || composer.L() != hashCode) {
                    v_2.s(hashCode, composer, hashCode, setCompositeHash)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                val headerModifier = g0.c_2.C(modifierCompanion, 0.0f, 0.0f, 0.0f, 4f, 7)
                // showResults selects the results header whatever hasLastResults is. Without
                // results, the header depends on whether last results exist.
                val header = resourceString(
                    if (!showResults && !hasLastResults) com.eldetra.component.search.R.string.search_header_first_search
                    else if (!showResults) com.eldetra.component.search.R.string.search_header_last_results
                    else com.eldetra.component.search.R.string.search_header_results,
                    composer
                ).uppercase(Locale.ROOT)
                val headerStyle = UiComponents.typography(composer).body
                w6_2.b(header, headerModifier, UiComponents.colors(composer).neutral().foreground(), 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, headerStyle, composer, 48, 0, 65528)
                y3_2.e(null, 0.0f, 0L, composer, 0, 7)
                composer.X(1858183332)
                // The hint shows only before any search, together with the first-search header.
                if (!showResults && !hasLastResults) {
                    val hintModifier = g0.c_2.A(modifierCompanion, 0.0f, 8f, 1)
                    val hint = resourceString(hintRes, composer)
                    val hintStyle = UiComponents.typography(composer).caption
                    w6_2.b(hint, hintModifier, UiComponents.colors(composer).neutral().foreground(), 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, hintStyle, composer, 48, 0, 65528)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = `is`.a_2(showResults, hasLastResults, hintRes, changed)
            }
        }

        @JvmStatic
        fun searchBar(
            modifier: b2.t_2?,
            query: String?,
            enabled: Boolean,
            searchIcon: n2.c_2?,
            searchPlaceholder: String,
            locationIcon: n2.c_2?,
            onQueryChange: Function1<*, *>?,
            onLocationClick: Function0<*>?,
            composer: Composer,
            changed: Int
        ) {
            composer.Z(650551827)
            val queryValue: String?
            val searchIconValue: n2.c_2?
            val locationIconValue: n2.c_2?
            val onQueryChangeValue: Function1<*, *>?
            val onLocationClickValue: Function0<*>?
            if (((changed or 0x430 or (if (composer.f(searchPlaceholder)) 16384 else 8192) or 0xd90000) and 0x492493) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
                queryValue = query
                searchIconValue = searchIcon
                locationIconValue = locationIcon
                onQueryChangeValue = onQueryChange
                onLocationClickValue = onLocationClick
            } else {
                composer.T()
                // With bit 0 of changed set and composer.y() false, the passed values are kept.
                // Otherwise the default branch below runs.
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.skipToGroupEnd()
                    queryValue = query
                    searchIconValue = searchIcon
                    locationIconValue = locationIcon
                    onQueryChangeValue = onQueryChange
                    onLocationClickValue = onLocationClick
                } else {
                    // The default branch replaces query, both icons and both callbacks. The
                    // callbacks are cached in composer slots, so they stay the same instances
                    // across recompositions.
                    searchIconValue = Converters.painterOf(com.eldetra.component.home.R.drawable.ic_search, composer, 0)
                    locationIconValue = Converters.painterOf(com.eldetra.component.home.R.drawable.ic_localisation, composer, 0)
                    composer.X(-1843874928)
                    var changeObject = composer.L()
                    val empty = m1.l.a
                    if (changeObject === empty) {
                        changeObject = a0.b0_2(19)
                        composer.i0(changeObject)
                    }
                    onQueryChangeValue = changeObject as Function1<*, *>
                    var clickObject = v2.n_2.h(-1843873584, composer, false)
                    if (clickObject === empty) {
                        clickObject = p1_2(18)
                        composer.i0(clickObject)
                    }
                    onLocationClickValue = clickObject as Function0<*>
                    composer.p(false)
                    queryValue = ""
                }
                composer.q()
                val keyboardOptions = o0.p0_2(1, 123)
                val shape = n0.e_2.a(0)
                composer.X(-1816442436)
                val colorsLocal = LocalAppColors
                val colors = composer.j(colorsLocal) as AppColorScheme
                composer.p(false)
                val containerColor = colors.neutral().background()
                composer.X(-1816442436)
                val otherColors = composer.j(colorsLocal) as AppColorScheme
                composer.p(false)
                // Both colors come from the same neutral background.
                val fieldColors = h3_2.c(containerColor, otherColors.neutral().background(), composer)
                n3_2.a(queryValue, onQueryChangeValue, modifier, false, enabled, null,
                    u1.n_2.c(-257290374, aq.m_2(searchPlaceholder, 2), composer),
                    u1.n_2.c(2032186043, cr.c_2(onLocationClickValue, searchIconValue, 0), composer),
                    u1.n_2.c(26695164, cr.c_2(onLocationClickValue, locationIconValue, 1), composer), false, null, keyboardOptions, null,
                    true, 0, 0, shape, fieldColors, composer, 918577590, 12779520, 1932392)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = cr.a_2(modifier, queryValue, enabled, searchIconValue, searchPlaceholder, locationIconValue, onQueryChangeValue,
                    onLocationClickValue, changed)
            }
        }

        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero is accepted, and the exception carries no message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkSpecified(textUnit: Long) {
            // Bits 32 to 39 hold the unit type. All zero there means no type was packed, as with a
            // bare raw float.
            if ((textUnit and 0xff00000000L) == 0L) {
                d4.i_2.a("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun checkComparable(first: Long, second: Long) {
            // A value with no unit type fails here, before the two types are compared.
            if ((first and 0xff00000000L) == 0L || (0xff00000000L and second) == 0L) {
                d4.i_2.a("Cannot perform operation for Unspecified type.")
            }
            // Both values must carry the same unit type, not just any type.
            if (!d4.p_2.a(d4.o_2.b(first), d4.o_2.b(second))) {
                d4.i_2.a("Cannot perform operation for " + d4.p_2.b(d4.o_2.b(first)) + " and " + d4.p_2.b(d4.o_2.b(second)))
            }
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun isInModelBounds(models: List<*>, modelId: Int, location: LatLng): Boolean {
            // Only the first model with this id is checked. Every element must be a Model, or the
            // cast throws.
            val model = models.firstOrNull { (it as Model).id == modelId } as Model?
            if (model != null) {
                val bounds = model.bounds
                if (bounds != null && bounds.contains(location)) {
                    return true
                }
            }
            // An unknown id, missing bounds, or a location outside the bounds all give false.
            return false
        }

        @JvmStatic
        fun toBitmap(drawable: Drawable, config: Bitmap.Config?, size: hc.i_2, scale: hc.g_2, allowInexactSize: Boolean): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The existing bitmap is reused only when its config matches the requested one. A
                // null config, or one for which a5.a_2.p returns true, counts as ARGB_8888.
                if (bitmap.config == (if (config != null && !a5.a_2.p(config)) config else Bitmap.Config.ARGB_8888)) {
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val dstSize = cc.g_2.v(bitmap.width, bitmap.height, size, scale, hc.i_2.c)
                    // dstSize packs the width in its upper 32 bits and the height in its lower 32.
                    // A multiplier of exactly 1.0 means the existing pixels already fit. Example:
                    // 0x00000064000000C8 is 100 by 200.
                    if (cc.g_2.w(bitmap.width, bitmap.height, (dstSize shr 32).toInt(), (dstSize and 0xffffffffL).toInt(), scale) == 1.0) {
                        return bitmap
                    }
                }
            }
            val mutated = drawable.mutate()
            // A dimension without a positive intrinsic size renders at 512 before scaling.
            var width = kc.n_2.b(mutated)
            var height = 512
            if (width <= 0) {
                width = 512
            }
            val intrinsicHeight = kc.n_2.a(mutated)
            if (intrinsicHeight > 0) {
                height = intrinsicHeight
            }
            val dstSize = cc.g_2.v(width, height, size, scale, hc.i_2.c)
            val multiplier = cc.g_2.w(width, height, (dstSize shr 32).toInt(), (0xffffffffL and dstSize).toInt(), scale)
            // Sizes round to the nearest pixel. Example: 512 at a multiplier of 0.75 gives 384.
            val bitmapWidth = (width * multiplier).roundToInt()
            val bitmapHeight = (multiplier * height).roundToInt()
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                if (config == null || a5.a_2.p(config)) Bitmap.Config.ARGB_8888 else config)
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // The bounds are saved and restored, so drawing into the bitmap leaves the drawable's
            // own bounds as they were.
            mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(left, top, right, bottom)
            return bitmap
        }

        @JvmStatic
        fun createEmojiConfig(context: Context): f6.t_2? {
            val signatureHelper: oi.d_2 = if (Build.VERSION.SDK_INT >= 28) f6.c_2(18) else oi.d_2(18)
            val packageManager = context.packageManager
            requireNonNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
            // First font provider installed as a system app
            var info: ProviderInfo? = null
            while (iterator.hasNext()) {
                // Results without provider info are skipped.
                val candidate = iterator.next().providerInfo ?: continue
                val applicationInfo = candidate.applicationInfo
                // FLAG_SYSTEM has the value 1, so comparing with 1 tests just that flag. The first
                // system provider found wins.
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1) {
                    info = candidate
                    break
                }
            }
            val request: j5.c_2?
            if (info != null) {
                request = try {
                    val authority = info.authority
                    val packageName = info.packageName
                    val signatures = signatureHelper.p(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    // All certificates go into one inner list, forming a single set.
                    j5.c_2(authority, packageName, "emojicompat-emoji-font", null, null, Collections.singletonList(certificates))
                } catch (exception: PackageManager.NameNotFoundException) {
                    // A package that can no longer be found is logged and yields no config, just
                    // as when no system provider exists.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", exception)
                    null
                }
            } else {
                request = null
            }
            return if (request != null) f6.t_2(f6.s(context, request)) else null
        }

        @JvmStatic
        fun createEncryptedDataStore(
            serializer: v0_2,
            migrations: List<*>,
            scope: CoroutineScope,
            configure: Function1<lt.b_2, *>,
            produceFile: b3.g0_2
        ): y_2 {
            configure.invoke(lt.b_2())
            val holder = produceFile.invoke() as x0.k_2
            val streamingAead = holder.c as StreamingAead
            val file = holder.b as File
            // The file name is bound as associated data. Data written under one name fails to
            // decrypt after the file is renamed.
            val associatedData = file.name.toByteArray(Charsets.UTF_8)
            return x5.f_2.b(ka.j_2(streamingAead, associatedData, serializer), null, migrations, scope, f2_2(file, 18))
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // Identity also covers the case where both are null. One null and one non-null gives
            // false without calling equals.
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
            // Categories other than RAIN and WIND give null, not an empty list.
            return when (maps) {
                CategoryItemMaps.RAIN -> listOf(1001)
                CategoryItemMaps.WIND -> listOf(4)
                else -> null
            }
        }
    }
}
