@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the layout-node expansions use compose internals (ComposeUiNode, measure policies)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.helpers

import androidx.compose.runtime.Composer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.ResourceResolutionException
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.eldetra.component.map.data.exception.Map1001Exception
import com.eldetra.component.map.data.exception.Map1002Exception
import com.eldetra.component.map.data.exception.Map1003Exception
import com.eldetra.component.map.data.exception.Map1004Exception
import com.eldetra.component.map.data.exception.Map1005Exception
import com.eldetra.component.map.data.exception.Map1006Exception
import com.eldetra.component.map.data.exception.Map1007Exception
import com.eldetra.component.map.data.exception.Map1008Exception
import com.eldetra.component.map.data.exception.Map1009Exception
import com.eldetra.component.map.data.exception.Map1010Exception
import com.eldetra.component.map.data.exception.Map1011Exception
import com.eldetra.component.map.data.exception.Map1012Exception
import com.eldetra.component.map.data.exception.Map1013Exception
import com.eldetra.component.map.data.exception.Map1014Exception
import com.eldetra.component.map.data.exception.Map1015Exception
import com.eldetra.component.map.data.exception.Map1016Exception
import com.eldetra.component.map.data.exception.Map2001Exception
import com.eldetra.component.map.data.exception.Map2002Exception
import com.eldetra.component.map.data.exception.Map2003Exception
import com.eldetra.component.map.data.exception.Map2004Exception
import com.eldetra.component.map.data.exception.Map2005Exception
import com.eldetra.component.map.data.exception.Map2006Exception
import com.eldetra.component.map.data.exception.Map2007Exception
import com.eldetra.component.map.data.exception.Map2008Exception
import com.eldetra.component.map.data.exception.Map2009Exception
import com.eldetra.component.map.data.exception.MapException
import com.eldetra.component.search.R
import com.zenvitix.marine.data.database.model.Favorite
import weather.legend.TimedValue
import format.DirectionFormatter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.content.res.TypedArrayUtils
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.roundToIntRect
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import kotlin.properties.ReadOnlyProperty
import coil.size.pxOrElse
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.composeValue
import app.compose.invokeComposable
import app.article.ArticleColors
import app.article.ArticleColorsDefaults
import app.article.ArticleContentLambda
import app.article.ArticleFontsFamiliesImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import app.ui.actions.PairedInvoker
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.xmlpull.v1.XmlPullParserException
import palette.PaletteColors
import palette.PaletteLocals
import palette.PaletteStyle
import theme.ThemeColorSchemes
import theme.ThemeColors
import theme.ThemeTypographies
import theme.AppTypography
import theme.LocalAppTypography
import weather.Beaufort
import weather.Celsius
import weather.Direction
import weather.WeatherValue
import weather.WindRose8
import weather.Fahrenheit
import weather.Feet
import weather.Hours
import weather.KilometersPerHour
import weather.Knots
import weather.Meters
import weather.MetersPerSecond
import weather.MilesPerHour
import weather.Minutes
import weather.Seconds
import weather.WindRose16
import com.zenvitix.marine.core.utils.PasswordRules

/**
 * Members are reached as AppUtils.x; the object is created once on first access and shared by
 * every caller, so the var field below is visible process-wide.
 */
object AppUtils {
    /**
     * INDEX_ZERO picks the single id when combineMatchingItems receives a one-element array;
     * INDEX_FALLBACK holds the same value 0.
     */
    const val INDEX_ZERO = 0
    const val INDEX_FALLBACK = 0

    @JvmField
    var cachedImageVector: ImageVector? = null

    /**
     * Merges the entries of [allFeatureMap] named by [matchingIds] into [base], or into a new
     * instance when [base] is null.
     * @param base the instance to extend, may be null
     * @param matchingIds the keys to look up
     * @param allFeatureMap the map the keys are looked up in
     */
    fun combineMatchingItems(
        base: FeatureSet?,
        matchingIds: Array<String>?,
        allFeatureMap: Map<String, FeatureSet>
    ): FeatureSet? {
        // With a base, every looked-up entry is merged into base itself and base is returned, so
        // the caller's instance changes in place; a null or empty id array returns it untouched.
        if (base != null) {
            if (matchingIds != null && matchingIds.size == 1) {
                // An id missing from allFeatureMap yields null, which is handed to merge as it is.
                base.merge(allFeatureMap[matchingIds[INDEX_ZERO]])
            } else if (matchingIds != null && matchingIds.size > 1) {
                matchingIds.forEach {
                    base.merge(allFeatureMap[it])
                }
            }
            return base
        } else {
            if (matchingIds != null && matchingIds.size == 1) {
                // Without a base and with one id, the map's own entry is returned, not a copy, so
                // later merges into the result change the stored entry; an unknown id returns
                // null. Example: ids ["a"] give allFeatureMap["a"] itself.
                return allFeatureMap[matchingIds[INDEX_ZERO]]
            } else if (matchingIds != null && matchingIds.size > 1) {
                // Two or more ids build a fresh FeatureSet, so no stored entry is altered; ids
                // ["a", "b"] merge a then b into it, in array order.
                val merged = FeatureSet()
                for (id in matchingIds) {
                    merged.merge(allFeatureMap[id])
                }
                return merged
            } else {
                // A null or empty array together with a null base gives null.
                return null
            }
        }
    }

    /**
     * Only a MaterialShapeDrawable background has its elevation set; any other background, or
     * none, leaves the group unchanged. refreshGroupElevation adds the ancestors' part of the
     * shadow.
     */
    fun applyGroupElevation(group: ViewGroup, elevation: Float) {
        val background = group.background
        if (background is MaterialShapeDrawable) {
            (background as MaterialShapeDrawable).elevation = elevation
        }
    }

    fun updateButtonInteractivity(
        button: CheckableImageButton,
        longClickListener: View.OnLongClickListener?
    ) {
        // hasOnClickListeners reports a listener already on the button, so the click listener must
        // be attached before this call for the button to end up clickable.
        val isClickable = button.hasOnClickListeners()
        // A long-click listener alone makes the button focusable but leaves it neither clickable
        // nor pressable.
        val isFocusable = isClickable || (longClickListener != null)

        button.isFocusable = isFocusable
        button.isClickable = isClickable
        button.isPressable = isClickable
        // Only the presence of the long-click listener is recorded; the listener itself is not
        // attached by this method.
        button.isLongClickable = (longClickListener != null)

        // Accessibility services see the button only when it can take focus; with neither listener
        // it is hidden from them.
        button.importantForAccessibility = if (isFocusable) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Stores [value] at [offset] within the arguments of the current top entry.
     */
    fun setLocalValue(state: ArgumentStack, offset: Int, value: Any?) {
        // The top frame is the last of the frameCount frames; with frameCount 0 the index is -1
        // and the lookup fails.
        val currentFrame = state.frames[state.frameCount - 1]
        // The top frame's arguments sit just below argsTop, so offset counts from its first
        // argument. Example: argsTop 10 and argCount 3 place the arguments at 7..9, and offset 1
        // writes index 8.
        val index = state.argsTop - currentFrame.argCount + offset
        state.args[index] = value
    }

    /**
     * Stores two values within the arguments of the current top entry.
     */
    fun setTwoLocalValues(
        state: ArgumentStack,
        offset1: Int,
        value1: Any?,
        offset2: Int,
        value2: Any?
    ) {
        // Same addressing as setLocalValue, with the base index computed once for both writes;
        // when offset1 equals offset2 the second value wins.
        val currentFrame = state.frames[state.frameCount - 1]
        val baseIndex = state.argsTop - currentFrame.argCount

        val args = state.args
        args[baseIndex + offset1] = value1
        args[baseIndex + offset2] = value2
    }

    fun updateShadowElevation(view: View, background: MaterialShapeDrawable) {
        // When the elevation overlay is disabled nothing happens and the parent elevation held by
        // the drawable stays as it was.
        val shadow = background.isElevationOverlayEnabled
        if (!shadow) return

        // The walk adds the elevation of every View ancestor and stops at the first parent that is
        // not a View. Example: parents with elevations 2, 0 and 4 give 6.
        var accumulatedElevation = 0f
        var currentParent: ViewParent? = view.parent
        while (currentParent is View) {
            accumulatedElevation += (currentParent as View).elevation
            currentParent = (currentParent as View).parent
        }

        // The drawable is invalidated only when the sum differs, so repeated calls with unchanged
        // ancestors cause no redraw.
        if (background.parentAbsoluteElevation != accumulatedElevation) {
            background.parentAbsoluteElevation = accumulatedElevation
            background.invalidateSelf()
        }
    }

    /**
     * Applies updateShadowElevation to the group's own background; a group whose background is not
     * a MaterialShapeDrawable is skipped.
     */
    fun refreshGroupElevation(group: ViewGroup) {
        val background = group.background
        if (background is MaterialShapeDrawable) {
            updateShadowElevation(group, background)
        }
    }


    /**
     * Each threshold is an exclusive upper bound in km/h, so a value equal to a threshold takes
     * the next force. Example: 28.9 gives 4 and 29 gives 5; anything below 1, negatives included,
     * gives 0, and 118 or more gives 12.
     */
    fun kmhToBeaufort(kmh: KilometersPerHour): Beaufort {
        val v = kmh.value
        val force = when {
            v < 1 -> 0
            v < 6 -> 1
            v < 12 -> 2
            v < 20 -> 3
            v < 29 -> 4
            v < 39 -> 5
            v < 50 -> 6
            v < 62 -> 7
            v < 75 -> 8
            v < 89 -> 9
            v < 103 -> 10
            v < 118 -> 11
            else -> 12
        }
        return Beaufort(force)
    }

    /**
     * Knot thresholds, exclusive upper bounds as in kmhToBeaufort. Example: 10 knots is below 11
     * and gives 3; 64 or more gives 12.
     */
    fun knotsToBeaufort(knots: Knots): Beaufort {
        val v = knots.value
        val force = when {
            v < 1 -> 0
            v < 4 -> 1
            v < 7 -> 2
            v < 11 -> 3
            v < 17 -> 4
            v < 22 -> 5
            v < 28 -> 6
            v < 34 -> 7
            v < 41 -> 8
            v < 48 -> 9
            v < 56 -> 10
            v < 64 -> 11
            else -> 12
        }
        return Beaufort(force)
    }

    /**
     * Metres-per-second thresholds; the first band ends at 0.5 rather than 1. Example: 0.4 gives
     * 0, 7.9 gives 4 and 32 or more gives 12.
     */
    fun msToBeaufort(ms: MetersPerSecond): Beaufort {
        val v = ms.value
        val force = when {
            v < 0.5 -> 0
            v < 2 -> 1
            v < 4 -> 2
            v < 6 -> 3
            v < 8 -> 4
            v < 11 -> 5
            v < 14 -> 6
            v < 17 -> 7
            v < 21 -> 8
            v < 24 -> 9
            v < 28 -> 10
            v < 32 -> 11
            else -> 12
        }
        return Beaufort(force)
    }

    /**
     * Miles-per-hour thresholds with the same exclusive-bound rule. Example: 50 mph is below 55
     * and gives 9; 73 or more gives 12.
     */
    fun mphToBeaufort(mph: MilesPerHour): Beaufort {
        val v = mph.value

        val force = when {
            v < 1 -> 0
            v < 4 -> 1
            v < 8 -> 2
            v < 13 -> 3
            v < 19 -> 4
            v < 25 -> 5
            v < 32 -> 6
            v < 39 -> 7
            v < 47 -> 8
            v < 55 -> 9
            v < 64 -> 10
            v < 73 -> 11
            else -> 12
        }

        return Beaufort(force)
    }


    /**
     * Normalizes a host name: IPv6 hosts are decoded and written in canonical form, other hosts
     * are converted with IDNA ToASCII, lower-cased and rejected when they contain prohibited
     * characters.
     */
    fun normalizeHost(host: String): String? {
        // A colon anywhere sends the host to the IPv6 parser, and such hosts never reach the IDN
        // conversion.
        return if (host.contains(":")) { // Host is an IPv6 address.
            // A bracketed literal such as "[::1]" is parsed between its brackets by passing start
            // 1 and end length - 1; unbracketed text is parsed whole.
            val inetAddress = if (host.startsWith("[") &&
                host.endsWith("]")
            ) {
                parseIpv6Address(
                    1,
                    host.length - 1,
                    host
                )
            } else {
                parseIpv6Address(0, host.length, host)
            }
                ?: return null
            val address: ByteArray = inetAddress.address
            // A 16-byte address is written again in short canonical form, so "[0:0:0:0:0:0:0:1]"
            // becomes "::1".
            if (address.size == 16) {
                inet6AddressToAscii(address)
            } else if (address.size == 4) {
                inetAddress.hostAddress
            } else {
                // parseIpv6Address always builds 16 bytes, so only the two sizes above are
                // expected; any other size raises an AssertionError instead of returning null.
                throw AssertionError("Invalid IPv6 address: '$host'")
            }
        } else { // Host is a non-IPv6 address.
            try {
                // Locale.US keeps the lower-casing independent of the device locale, where rules
                // such as the Turkish dotted and dotless i would change letters.
                val result = IDN.toASCII(host).lowercase(Locale.US)
                // A conversion that yields no characters returns null.
                if (result.isEmpty()) return null

                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                if (containsInvalidHostnameAsciiCodes(result)) {
                    null
                } else result
            } catch (_: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Returns true if the hostname contains control characters, characters from DEL upwards or
     * one of the characters ` #%/:?@[\]`.
     */
    private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
        for (i in 0 until hostnameAscii.length) {
            val c = hostnameAscii[i]
            if (c.code <= 0x1F || c.code >= 0x7F) {
                return true // Host contains the prohibited character c.
            }
            if (" #%/:?@[\\]".indexOf(c) != -1) {
                return true
            }
        }
        return false
    }

    /**
     * Writes eight lower-case hex groups without leading zeros and collapses one zero run to "::".
     * Example: 2001:0db8:0:0:1:0:0:1 becomes "2001:db8::1:0:0:1", the first of the two equal runs
     * being collapsed.
     */
    private fun inet6AddressToAscii(address: ByteArray): String {
        // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
        // A run must be longer than one group.
        // If there are multiple equal runs the first one is used.
        var longestRunOffset = -1
        var longestRunLength = 0
        var i = 0
        // i moves in group steps; after a run ends it jumps past the non-zero group that ended it,
        // since that group cannot start a run.
        while (i < address.size) {
            var currentRunOffset = i
            while (currentRunOffset < 16 && address[currentRunOffset].toInt() == 0 && address
                    .get(currentRunOffset + 1).toInt() == 0
            ) {
                currentRunOffset += 2
            }

            val currentRunLength = currentRunOffset - i
            // Run lengths count bytes, so at least 4 means two zero groups; a lone zero group is
            // printed as "0".
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = i
                longestRunLength = currentRunLength
            }
            i = currentRunOffset + 2
        }

        // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes will
        // be collapsed to "::".
        val result = StringBuilder()
        i = 0
        while (i < address.size) {
            // At the run's start one colon is written, and the separator before the next group
            // supplies the second, giving "::".
            if (i == longestRunOffset) {
                result.append(':')
                i += longestRunLength
                // A run reaching the end gets its second colon here, because no group follows.
                // Example: all-zero bytes give "::" and 1:0:0:0:0:0:0:0 gives "1::".
                if (i == 16) {
                    result.append(':')
                }
            } else {
                if (i > 0) {
                    result.append(':')
                }
                // Two bytes form one unsigned group, each masked with 0xff so a negative byte does
                // not spread sign bits; bytes 0x0d and 0xb8 give 0x0db8, printed as "db8".
                val group = (address[i].toInt() and 0xff shl 8) or (address[i + 1].toInt() and 0xff)
                result.append(java.lang.Long.toHexString(group.toLong()))
                i += 2
            }
        }
        return result.toString()
    }

    /**
     * Parses input[pos, limit) into 16 bytes and returns null on any malformed text. b is the next
     * byte to fill, compress is the byte index where the "::" gap goes, and groupOffset marks
     * where the latest group's text starts so an IPv4 tail can re-read it.
     */
    fun parseIpv6Address(pos: Int, limit: Int, input: String): InetAddress? {
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        var i = pos
        while (i < limit) {
            // Sixteen bytes already filled while text remains means more than eight groups.
            if (b == address.size) {
                return null // Too many groups.
            }
            // Read a delimiter.
            if (i + 2 <= limit && input.startsWith("::", i)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (compress != -1) {
                    return null // Multiple "::" delimiters.
                }
                // The "::" reserves one zero group before recording the gap position, so it always
                // stands for at least one group. Example: "1::2" stores 1, reserves a group,
                // stores 2 at byte 4, and the move below shifts 2 into the last group.
                b += 2
                compress = b
                i += 2
                // Text ending in "::" leaves nothing to read, so the loop stops without expecting
                // another group.
                if (i == limit) {
                    break
                }
                groupOffset = i
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (input.startsWith(":", i)) {
                    i++
                    groupOffset = i
                }
                // Group prefix "." delimiter.
                else if (input.startsWith(".", i)) {
                    // An IPv4 address, starting at the group just read. If it is invalid, return
                    // null rather than trying something else because there isn't anything valid
                    // to try other than an IPv6 address, and that's known to be invalid.
                    var slot = b - 2
                    val endSlot = slot
                    i = groupOffset
                    while (i < limit) {
                        if (slot == address.size) {
                            return null // Too many groups.
                        }
                        // Every octet after the first must be preceded by a dot.
                        if (slot != endSlot) {
                            if (input[i] != '.') {
                                return null // Wrong delimiter.
                            }
                            i++
                        }
                        var value = 0
                        val groupOffset = i
                        while (i < limit) {
                            val c = input[i]
                            if (c < '0' || c > '9') {
                                break
                            }
                            // A digit following an initial 0 is refused, so "01" fails while "0"
                            // alone passes.
                            if (value == 0 && groupOffset != i) {
                                return null // Reject unnecessary leading '0's.
                            }
                            value = value * 10 + (c - '0')
                            if (value > 255) {
                                return null // Value out of range.
                            }
                            i++
                        }
                        val groupLength = i - groupOffset
                        if (groupLength == 0) {
                            return null // No digits.
                        }
                        address[slot++] = value.toByte()
                    }

                    // The IPv4 address must fill exactly 4 slots.
                    if (slot != endSlot + 4) {
                        return null
                    }

                    // The rewound group had already added 2 to b, so adding 2 more accounts for
                    // the four IPv4 bytes; the inner loop has consumed every character up to
                    // limit, so parsing ends here.
                    b += 2 // 2 groups, 4 slots.
                    break
                } else {
                    return null // Wrong delimiter.
                }
            }

            // Read a group, one to four hex digits.
            var value = 0
            // Each group is read as it stands: input that starts with a single colon reaches here
            // with the colon unread and fails as an empty group.
            groupOffset = i
            while (i < limit) {
                // Hex digits match in either case because the character is lowered first; reading
                // stops at the first non-hex character, which the next pass treats as a delimiter.
                val hexDigit: Int = "0123456789abcdef".indexOf(input[i].lowercaseChar())
                if (hexDigit == -1) {
                    break
                }
                value = (value shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // An empty group, as after the trailing colon in "1:", or one with five or more digits
            // such as "12345", fails.
            if (groupLength == 0 || groupLength > 4) {
                return null // Group is the wrong size.
            }

            // We've successfully read a group. Assign its value to our byte array.
            address[b++] = (value ushr 8 and 0xff).toByte()
            address[b++] = (value and 0xff).toByte()
        }

        // All done. If compression happened, we need to move bytes to the right place in the
        // address. Here's a sample:
        //
        //      input: "1111:2222:3333::7777:8888"
        //     before: { 11, 11, 22, 22, 33, 33, 00, 00, 77, 77, 88, 88, 00, 00, 00, 00 }
        //   compress: 8
        //          b: 12
        //      after: { 11, 11, 22, 22, 33, 33, 00, 00, 00, 00, 00, 00, 77, 77, 88, 88 }
        //
        if (b != address.size) {
            // Without "::" fewer than eight groups cannot be completed, so "1:2:3" returns null.
            if (compress == -1) {
                return null // Address didn't have compression or enough groups.
            }
            val compressLength: Int = address.size - b
            System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
            Arrays.fill(address, compress, compress + compressLength, 0.toByte())
        }

        // With a 16-byte array getByAddress performs no lookup; the result can still be an IPv4
        // address for mapped input, which normalizeHost handles.
        return InetAddress.getByAddress(address)
    }

    // Conversion des températures
    fun fahrenheitToCelsius(fahrenheit: Fahrenheit): Celsius {
        // Example: 212 °F gives 180 * 5 / 9 = 100. kotlin.math.round sends exact halves to the
        // even neighbour, so a result of 2.5 is stored as 2 and 3.5 as 4.
        val celsius = (fahrenheit.value - 32) * 5 / 9
        return Celsius(kotlin.math.round(celsius))
    }

    fun celsiusToFahrenheit(celsius: Celsius): Fahrenheit {
        // Example: 37 °C gives 98.6, stored as 99; converting 99 back gives 37.2, stored as 37,
        // because both directions round to whole degrees.
        val fahrenheit = (celsius.value * 9 / 5) + 32
        return Fahrenheit(kotlin.math.round(fahrenheit))
    }

    // Conversion des vitesses du vent
    fun kmhToMs(kmh: KilometersPerHour): MetersPerSecond {
        // Example: 36 km/h divided by 3.6 gives 10 m/s; every wind-speed conversion below rounds
        // to a whole unit in the same way.
        val ms = kmh.value / 3.6
        return MetersPerSecond(kotlin.math.round(ms))
    }

    /**
     * Example: 100 km/h divided by 1.852 gives 53.99, stored as 54 knots.
     */
    fun kmhToKnots(kmh: KilometersPerHour): Knots {
        val knots = kmh.value / 1.852
        return Knots(kotlin.math.round(knots))
    }

    fun kmhToMph(kmh: KilometersPerHour): MilesPerHour {
        val mph = kmh.value / 1.60934
        return MilesPerHour(kotlin.math.round(mph))
    }

    fun msToKmh(ms: MetersPerSecond): KilometersPerHour {
        val kmh = ms.value * 3.6
        return KilometersPerHour(kotlin.math.round(kmh))
    }

    fun msToKnots(ms: MetersPerSecond): Knots {
        // Example: 10 m/s divided by 0.514444 gives 19.44, stored as 19 knots.
        val knots = ms.value / 0.514444
        return Knots(kotlin.math.round(knots))
    }

    fun msToMph(ms: MetersPerSecond): MilesPerHour {
        val mph = ms.value / 0.44704
        return MilesPerHour(kotlin.math.round(mph))
    }

    fun knotsToKmh(knots: Knots): KilometersPerHour {
        val kmh = knots.value * 1.852
        return KilometersPerHour(kotlin.math.round(kmh))
    }

    fun knotsToMs(knots: Knots): MetersPerSecond {
        val ms = knots.value * 0.514444
        return MetersPerSecond(kotlin.math.round(ms))
    }

    fun knotsToMph(knots: Knots): MilesPerHour {
        // Example: 20 knots times 1.151 gives 23.02, stored as 23 mph.
        val mph = knots.value * 1.151
        return MilesPerHour(kotlin.math.round(mph))
    }

    fun mphToKmh(mph: MilesPerHour): KilometersPerHour {
        val kmh = mph.value * 1.60934
        return KilometersPerHour(kotlin.math.round(kmh))
    }

    fun mphToKnots(mph: MilesPerHour): Knots {
        // Example: 23 mph divided by 1.15078 gives 19.99, stored as 20 knots.
        val knots = mph.value / 1.15078
        return Knots(kotlin.math.round(knots))
    }

    fun mphToMs(mph: MilesPerHour): MetersPerSecond {
        val ms = mph.value * 0.44704
        return MetersPerSecond(kotlin.math.round(ms))
    }

    // Conversion de l'altitude
    fun metersToFeet(meters: Meters): Feet {
        // Unlike the speed and temperature conversions, the length conversions keep the fraction:
        // 100 m gives 328.084 ft.
        val feet = meters.value * 3.28084
        return Feet(feet)
    }

    fun feetToMeters(feet: Feet): Meters {
        val meters = feet.value / 3.28084
        return Meters(meters)
    }

    // Conversion des temps
    fun secondsToMinutes(seconds: Seconds): Minutes {
        // The time conversions apply no rounding of their own; the division follows the type of
        // value.
        val minutes = seconds.value / 60
        return Minutes(minutes)
    }

    fun secondsToHours(seconds: Seconds): Hours {
        val hours = seconds.value / 3600
        return Hours(hours)
    }

    fun minutesToHours(minutes: Minutes): Hours {
        val hours = minutes.value / 60
        return Hours(hours)
    }

    fun hoursToSeconds(hours: Hours): Seconds {
        val seconds = hours.value * 3600
        return Seconds(seconds)
    }

    fun hoursToMinutes(hours: Hours): Minutes {
        val minutes = hours.value * 60
        return Minutes(minutes)
    }

    fun minutesToSeconds(minutes: Minutes): Seconds {
        val seconds = minutes.value * 60
        return Seconds(seconds)
    }

    /**
     * An empty input gives the shared empty list, a single element is wrapped without keeping the
     * source, and longer lists are copied into an ArrayList first so later changes to list do not
     * show through; each result rejects modification.
     */
    fun <T> immutableListCopy(list: List<T>): List<T> =
        when (list.size) {
            0 -> emptyList()
            1 -> Collections.singletonList(list.first())
            else -> Collections.unmodifiableList(ArrayList(list))
        }

    /**
     * Same size-based choice as immutableListCopy; LinkedHashMap keeps the source's iteration
     * order, and the one-entry case captures that entry's key and value.
     */
    fun immutableMapCopy(map: Map<*, *>): Map<Any?, Any?> =
        when (map.size) {
            0 -> emptyMap()
            1 -> map.entries.first().let { (k, v) -> Collections.singletonMap(k, v) }
            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

    /**
     * Provides the colour scheme of the mode through ThemeColorSchemes.LocalThemeColors, and the
     * typography through LocalAppTypography, around content. The restart group, defaults group and
     * update scope must stay paired as written, or the composition's group structure breaks.
     */
    fun provideTheme(
        darkTheme: Boolean,
        typography: AppTypography,
        darkColors: ThemeColors,
        lightColors: ThemeColors,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changedFlags: Int
    ) {
        composer.startRestartGroup(-1426761585)
        // Each parameter owns a slot of bits in changed: darkTheme reports 4 when changed and 2
        // when not, and 0xdb0 sets bits in the slots of the following parameters. Value 1 in
        // changedFlags marks a call coming from the update scope.
        val changed = (if (composer.changed(darkTheme)) 4 else 2) or changedFlags or 0xdb0
        val usedTypography: AppTypography
        val usedDarkColors: ThemeColors
        val usedLightColors: ThemeColors
        // The body runs unless the masked flags equal 9362 while the composer is skipping. That
        // pattern needs darkTheme's unchanged bit 2, value 1 clear, and bit 8192 supplied by
        // changedFlags.
        if ((changed and 0x2493) != 9362 || !composer.skipping) {
            composer.startDefaults()
            // On a call from the update scope with defaults still valid, the defaults group is
            // skipped and the passed values are kept; otherwise ThemeTypographies.Default and the
            // two ThemeColorSchemes are used.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                usedTypography = typography
                usedDarkColors = darkColors
                usedLightColors = lightColors
            } else {
                usedTypography = ThemeTypographies.Default
                usedDarkColors = ThemeColorSchemes.Dark
                usedLightColors = ThemeColorSchemes.Light
            }
            composer.endDefaults()
            // Colours are provided outside the typography, so content sees both; content is called
            // with flags 0, so it compares its own inputs.
            composer.invokeComposable { CompositionLocalProvider(
                ThemeColorSchemes.LocalThemeColors provides (if (darkTheme) usedDarkColors else usedLightColors),
                content = {
                    CompositionLocalProvider(
                    LocalAppTypography provides usedTypography, content = { content.invoke(currentComposer, 0) }
                    )
                }
            ) }
        } else {
            composer.skipToGroupEnd()
            usedTypography = typography
            usedDarkColors = darkColors
            usedLightColors = lightColors
        }
        // endRestartGroup returns null when there is nothing to restart; otherwise the scope calls
        // provideTheme again with value 1 added to the flags and with the values actually used.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> provideTheme(darkTheme, usedTypography, usedDarkColors, usedLightColors, content, c, updateChangedFlags(changedFlags or 1)) }
        }
    }

    fun directionText(
        modifier: Modifier,
        directionValue: TimedValue?,
        unitDisplay: KClass<*>,
        composer: Composer,
        changedFlags: Int
    ) {
        composer.startRestartGroup(-1192882265)
        // Slots: modifier uses 4 or 2, directionValue 32 or 16, unitDisplay 256 or 128; a slot the
        // caller already filled in changedFlags is kept instead of being compared again.
        var changed = if ((changedFlags and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            // Bit 0x40 from the caller asks for an instance comparison of directionValue instead
            // of an equality comparison.
            val valueChanged = if ((changedFlags and 0x40) == 0) composer.changed(directionValue) else composer.changedInstance(directionValue)
            changed = changed or (if (valueChanged) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            changed = changed or (if (composer.changedInstance(unitDisplay)) 256 else 128)
        }
        // 146 is 2 + 16 + 128: every slot reports unchanged and value 1 is clear. Only then, and
        // only while the composer is skipping, is the body skipped.
        if ((changed and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val degrees = directionValue?.direction
            val context = composer.consume(LocalContext) as Context
            composer.startReplaceGroup(1142686591)
            // The label is recomputed when directionValue changed, by its slot or by a fresh
            // comparison, or when unitDisplay changed; otherwise the remembered state is reused.
            val invalid = ((changed and 0x70) == 32 || (changed and 0x40) != 0 && composer.changed(directionValue)) or
                composer.changed(unitDisplay)
            var remembered = composer.rememberedValue()
            if (invalid || remembered == Composer.Empty) {
                val label: String
                // 999 marks a missing direction.
                if (degrees != null && degrees.value != 999.0) {
                    // Degrees are converted to an 8- or 16-point rose only when unitDisplay names
                    // that class; any other class keeps the raw Direction and gets a degree label.
                    // Example: 100° with WindRose8 becomes E.
                    var direction: WeatherValue = degrees
                    if (unitDisplay == WindRose8::class) {
                        direction = toEightPointDirection(degrees)
                    } else if (unitDisplay == WindRose16::class) {
                        direction = toSixteenPointDirection(degrees)
                    }
                    // A WindRose16 and any other value that is not a Direction both get the
                    // cardinal label.
                    label = when (direction) {
                        is Direction -> DirectionFormatter.degreesLabel(direction, context)
                        is WindRose16 -> DirectionFormatter.cardinalLabel(direction, context)
                        else -> DirectionFormatter.cardinalLabel(direction, context)
                    }
                } else {
                    // A null value or the 999 marker shows a dash.
                    label = "-"
                }
                // The label is stored in a fresh mutable state and remembered; its value is read
                // below during this same composition.
                remembered = mutableStateOf(label)
                composer.updateRememberedValue(remembered)
            }
            val labelState: State<*> = remembered as MutableState<*>
            composer.endReplaceGroup()
            val paddedModifier = modifier.padding(2.dp)
            // The node measures like a Box: content centred, minimum constraints not passed on,
            // and the caller's modifier extended with 2.dp padding.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(paddedModifier)
            val factory = ComposeUiNode.Constructor
            // A new ComposeUiNode is created on first composition and reused afterwards. Measure
            // policy, composition locals and modifier are written through Updater, and the key
            // hash is applied only when inserting or when it differs from the remembered one.
            // startReusableNode must be balanced by endNode after the children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                composer.updateRememberedValue(hashCode); composer.apply(hashCode, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val text = labelState.value as String
            // The typography read sits in its own replace group with the same key as the other
            // LocalAppTypography reads in this object.
            composer.startReplaceGroup(1931536693)
            val textStyles = composer.consume(LocalAppTypography) as AppTypography
            composer.endReplaceGroup()
            composer.invokeComposable { Text(
                text, maxLines = 1,
                style = textStyles.caption.copy(fontSize = 12.sp),
            ) }
            composer.endNode()
        }
        // The update scope calls directionText again with the same arguments and value 1 added to
        // changedFlags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> directionText(modifier, directionValue, unitDisplay, c, updateChangedFlags(changedFlags or 1)) }
        }
    }

    /**
     * Shows a full-width column 48.dp below the top: a title, the no-result image and a centred
     * description, each text padded by 8.dp.
     */
    fun noResultContent(changedFlags: Int, composer: Composer) {
        composer.startRestartGroup(1557900655)
        // The body is skipped only when changed(null) reports no change, the caller did not set
        // value 1, and the composer is skipping.
        if (((changedFlags or (if (composer.changed(null)) 4 else 2)) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth().padding(top = 48.dp)
            val alignment = Alignment.CenterHorizontally
            // Children are centred vertically by Arrangement.Center and horizontally by the
            // alignment.
            val columnPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Center, alignment) }
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Same node emission sequence as in directionText, closed by endNode after the three
            // children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                composer.updateRememberedValue(hashCode); composer.apply(hashCode, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val spacing = 8.dp
            val companion = Modifier
            val titleModifier = companion.padding(spacing)
            val title = composer.composeValue { stringResource(R.string.search_no_result) }
            composer.startReplaceGroup(1931536693)
            val stylesLocal = LocalAppTypography
            val titleStyles = composer.consume(stylesLocal) as AppTypography
            composer.endReplaceGroup()
            composer.invokeComposable { Text(
                title, titleModifier,
                style = titleStyles.body
            ) }
            // The image is loaded through loadPainter with flags 0 and drawn without a content
            // description.
            loadPainter(R.drawable.img_no_result, composer, 0).let { painter -> composer.invokeComposable { Image(painter, null) } }
            val descriptionModifier = companion.padding(spacing)
            val description = composer.composeValue { stringResource(R.string.search_not_found_desc) }
            composer.startReplaceGroup(1931536693)
            val descriptionStyles = composer.consume(stylesLocal) as AppTypography
            composer.endReplaceGroup()
            val descriptionStyle = descriptionStyles.body
            composer.invokeComposable { Text(
                description, descriptionModifier, textAlign = TextAlign.Center,
                style = descriptionStyle
            ) }
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> noResultContent(updateChangedFlags(changedFlags or 1), c) }
        }
    }

    /**
     * Lists the favourites in a column. Each row is clickable and shows the name over the
     * underName, and a divider separates neighbouring rows; each row's click lambda is remembered
     * per item.
     */
    fun favoritesList(
        modifier: Modifier,
        favorites: List<Favorite>,
        onFavoriteClick: (Favorite) -> Unit,
        composer: Composer,
        changedFlags: Int
    ) {
        composer.startRestartGroup(1182079286)
        // The modifier slot is set to 6 instead of being compared, while favorites and
        // onFavoriteClick are compared by instance, so an equal but new list counts as changed.
        val changed = changedFlags or 6 or (if (composer.changedInstance(favorites)) 32 else 16) or
            (if (composer.changedInstance(onFavoriteClick)) 256 else 128)
        val usedModifier: Modifier
        if ((changed and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            usedModifier = modifier
        } else {
            val columnPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val hashCode = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val companion = Modifier
            // The column node takes Modifier itself, and that same value is handed to the restart
            // scope.
            val materialized = composer.materialize(companion)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                composer.updateRememberedValue(hashCode); composer.apply(hashCode, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(810264239)
            // Every item gets a replace group with the same key in list order, so on recomposition
            // rows are matched by position, not by favourite.
            favorites.forEachIndexed { index, favorite ->
                composer.startReplaceGroup(-2062155196)
                // The remembered lambda is rebuilt when onFavoriteClick's slot reads changed, or
                // when the favourite at this position is a different instance than last time.
                val invalid = ((changed and 0x380) == 256) or composer.changedInstance(favorite)
                var onClick = composer.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = { onFavoriteClick(favorite) }
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composer.endReplaceGroup()
                // padding follows clickable in the chain, so the touch area includes the 8.dp
                // padding around the two texts.
                companion.clickable(onClick = clickAction as () -> Unit).let { row -> composer.invokeComposable { Column(row.padding(8.dp)) { Text(favorite.name); Text(favorite.underName) } } }
                composer.startReplaceGroup(810271669)
                // Divider between items, not after the last one.
                if (index < favorites.size - 1) {
                    composer.invokeComposable { HorizontalDivider() }
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            composer.endNode()
            usedModifier = companion
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The update scope is a PairedInvoker built from changedFlags, 0 and the arguments
            // used here.
            scope.updateScope(PairedInvoker(changedFlags, 0, usedModifier, favorites, onFavoriteClick) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Puts first in the high 32 bits; second is masked so its sign bits do not overwrite first.
     * Example: packInts(3, -1) is 0x00000003FFFFFFFF.
     */
    fun packInts(first: Int, second: Int): Long {
        return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
    }

    /**
     * Provides the palette colours of the mode through PaletteLocals.LocalPaletteColors and the
     * style through LocalPaletteStyle around content. The body is skipped only when all four slots
     * report unchanged, value 1 is clear, bit 8192 comes from changedFlags, and the composer is
     * skipping.
     */
    fun provideComponentTheme(
        darkTheme: Boolean,
        style: PaletteStyle,
        darkColors: PaletteColors,
        lightColors: PaletteColors,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changedFlags: Int
    ) {
        composer.startRestartGroup(-902402866)
        val changed = (if (composer.changed(darkTheme)) 4 else 2) or changedFlags or
            (if (composer.changed(style)) 32 else 16) or
            (if (composer.changed(darkColors)) 256 else 128) or
            (if (composer.changed(lightColors)) 2048 else 1024)
        if ((changed and 0x2493) != 9362 || !composer.skipping) {
            composer.startDefaults()
            // Unlike provideTheme, no defaults are substituted: the arguments are used as given on
            // every path.
            if ((changedFlags and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            composer.invokeComposable { CompositionLocalProvider(
                PaletteLocals.LocalPaletteColors provides (if (darkTheme) darkColors else lightColors),
                content = { CompositionLocalProvider(PaletteLocals.LocalPaletteStyle provides style, content = { content.invoke(currentComposer, 0) }) },
            ) }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> provideComponentTheme(darkTheme, style, darkColors, lightColors, content, c, updateChangedFlags(changedFlags or 1)) }
        }
    }

    /**
     * The article theme: [fonts] as RobotoFontDefaults.LocalRobotoFontFamily around [ArticleThemeContent]
     * (app.article.ArticleContentLambda, mode 0 then mode 2); it restarts through that lambda's mode 1.
     */
    @JvmStatic
    fun ArticleTheme(
        darkTheme: Boolean,
        fonts: ArticleFontsFamiliesImpl,
        lightColors: ArticleColors,
        darkColors: ArticleColors,
        content: ComposableLambda,
        composer: Composer,
        changedFlags: Int
    ) {
        composer.startRestartGroup(-1631215395)
        val changed = (if (composer.changed(darkTheme)) 4 else 2) or changedFlags or
            (if (composer.changed(fonts)) 32 else 16) or
            (if (composer.changed(lightColors)) 256 else 128) or
            (if (composer.changed(darkColors)) 2048 else 1024)
        // Same skip test as provideComponentTheme; when the body runs, the content is wrapped in a
        // tracked composableLambda around ArticleContentLambda and called with flags 0.
        if ((changed and 0x2493) != 9362 || !composer.skipping) {
            composableLambda(composer, -1395405187, true, ArticleContentLambda(fonts, darkTheme, lightColors, darkColors, content))
                .invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart builds ArticleContentLambda with darkTheme first and a flags argument, a
            // different argument list from the one used for the content call; keep each in its own
            // order.
            @Suppress("UNCHECKED_CAST")
            scope.updateScope(ArticleContentLambda(darkTheme, fonts, lightColors, darkColors, content, changedFlags) as (Composer, Int) -> Unit)
        }
    }

    /**
     * The article theme's content: the colours of the mode ([darkColors] when [darkTheme], else [lightColors]) as
     * ArticleColorsDefaults.LocalArticleColors around [content]; the caller has provided [fonts] already.
     */
    @JvmStatic
    fun ArticleThemeContent(
        darkTheme: Boolean,
        fonts: ArticleFontsFamiliesImpl,
        lightColors: ArticleColors,
        darkColors: ArticleColors,
        content: ComposableLambda,
        composer: Composer,
        changedFlags: Int
    ) {
        // content is called with flags 0 inside the colour provider, so it reads the colours
        // chosen here.
        composer.invokeComposable {
            CompositionLocalProvider(
                ArticleColorsDefaults.LocalArticleColors provides (if (darkTheme) darkColors else lightColors),
                content = { content.invoke(currentComposer, 0) }
            )
        }
    }

    /**
     * count items have count - 1 gaps between them, and none when count is 0 or less; the result
     * adds those gaps to start. Example: start 10, spacing 4, count 3 gives 18.
     */
    fun spacedLength(start: Float, spacing: Float, count: Int): Float {
        return maxOf(0, count - 1) * spacing + start
    }

    fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // getSpans also returns spans that only overlap the range, so only those of the same class
        // with exactly these bounds and exclusive-exclusive flags are removed. Two calls with
        // equal spans therefore leave one, while spans with other bounds or flags stay.
        for (existing in builder.getSpans(start, end, span.javaClass)) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                builder.removeSpan(existing)
            }
        }
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * With at least one item the result is half a spacing past start, so start 10 and spacing 4
     * give 12; with none, start itself is returned.
     */
    fun halfSpacedOffset(start: Float, spacing: Float, count: Int): Float {
        if (count > 0) {
            return spacing / 2.0f + start
        }
        return start
    }

    fun applyIconTint(
        layout: TextInputLayout,
        button: CheckableImageButton,
        tintList: ColorStateList?,
        tintMode: PorterDuff.Mode?
    ) {
        var icon = button.drawable
        if (icon != null) {
            // mutate gives the icon its own state, so the tint does not reach other drawables
            // loaded from the same resource.
            icon = icon.mutate()
            if (tintList != null && tintList.isStateful) {
                // Tint for the combined state of the layout and the button.
                val layoutState = layout.drawableState
                val buttonState = button.drawableState
                val length = layoutState.size
                // The merged array holds the layout's states, then the button's. The colour is
                // resolved once into a single-colour list, so later state changes do not re-tint
                // the icon until this or refreshIconTint runs again.
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                icon.setTintList(ColorStateList.valueOf(tintList.getColorForState(mergedState, tintList.defaultColor)))
            } else {
                // A list that is not stateful is applied as it is, and null clears any tint.
                icon.setTintList(tintList)
            }
            // A null mode keeps the drawable's current tint mode.
            if (tintMode != null) {
                icon.setTintMode(tintMode)
            }
        }
        // The image is set again only when mutate returned a different object; a null drawable
        // matches null and nothing is set.
        if (button.drawable !== icon) {
            button.setImageDrawable(icon)
        }
    }

    /**
     * Nulls sort first: (null, x) gives -1 and (x, null) gives 1. The same reference, two nulls
     * included, gives 0 without calling compareTo.
     */
    fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int {
        if (first === second) {
            return 0
        }
        if (first == null) {
            return -1
        }
        if (second == null) {
            return 1
        }
        return first.compareTo(second)
    }

    /** Converts a packed pair of ints into a packed pair of float bits. */
    fun intSizeToSize(packed: Long): Long {
        // Each 32-bit half is read as an int, converted to a float, and its float bits are stored
        // back in the same half; the low half is masked so its bits cannot reach the high half.
        // Example: halves 2 and 3 become 0x40000000 and 0x40400000.
        val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
        return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * Index 4, like any index not listed, gives CENTER.
     */
    fun scaleTypeFor(index: Int): ImageView.ScaleType {
        return when (index) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }

    /**
     * Adding half a sector, 11.25°, centres each of the 16 sectors of 22.5° on its point, and % 16
     * wraps 348.75° and above back to N. Example: 100° gives 111.25 / 22.5 = 4.9, index 4, E; 350°
     * gives index 16 % 16 = 0, N.
     */
    fun toSixteenPointDirection(degrees: Direction): WindRose16 {
        return listOf(
            WindRose16.N, WindRose16.NNE, WindRose16.NE, WindRose16.ENE,
            WindRose16.E, WindRose16.ESE, WindRose16.SE, WindRose16.SSE,
            WindRose16.S, WindRose16.SSW, WindRose16.SW, WindRose16.WSW,
            WindRose16.W, WindRose16.WNW, WindRose16.NW, WindRose16.NNW
        )[((degrees.value + 11.25) / 22.5).toInt() % 16]
    }

    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: coil.size.Size,
        scale: coil.size.Scale,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A null or HARDWARE config counts as ARGB_8888, both when matching the existing
            // bitmap and when creating a new one.
            if (bitmap.config == (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)) {
                // When inexact sizes are allowed, a matching config is enough to reuse the bitmap.
                if (allowInexactSize) {
                    return bitmap
                }
                val width = bitmap.width
                val height = bitmap.height
                val original = coil.size.Size.ORIGINAL
                // Otherwise the bitmap is reused only when computeSizeMultiplier gives exactly
                // 1.0. An ORIGINAL size targets the bitmap's own dimensions, and an undefined
                // dimension becomes Int.MIN_VALUE under FILL or Int.MAX_VALUE otherwise.
                if (coil.decode.DecodeUtils.computeSizeMultiplier(
                        width,
                        height,
                        if (size == original) bitmap.width else size.width.pxOrElse { if (scale == coil.size.Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE },
                        if (size == original) bitmap.height else size.height.pxOrElse { if (scale == coil.size.Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE },
                        scale
                    ) == 1.0
                ) {
                    return bitmap
                }
            }
        }
        val mutated = drawable.mutate()
        val isBitmapDrawable = mutated is BitmapDrawable
        val sourceForWidth = if (isBitmapDrawable) mutated as BitmapDrawable else null
        // A dimension with no intrinsic size, reported as zero or less, is drawn at 512.
        var width = sourceForWidth?.bitmap?.width ?: mutated.intrinsicWidth
        var height = 512
        if (width <= 0) {
            width = 512
        }
        val sourceForHeight = if (isBitmapDrawable) mutated as BitmapDrawable else null
        val intrinsicHeight = sourceForHeight?.bitmap?.height ?: mutated.intrinsicHeight
        if (intrinsicHeight > 0) {
            height = intrinsicHeight
        }
        val original = coil.size.Size.ORIGINAL
        val multiplier = coil.decode.DecodeUtils.computeSizeMultiplier(
            width,
            height,
            if (size == original) width else size.width.pxOrElse { if (scale == coil.size.Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE },
            if (size == original) height else size.height.pxOrElse { if (scale == coil.size.Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE },
            scale
        )
        // Both dimensions are scaled by the same multiplier and rounded. Example: 100x50 with
        // multiplier 2.0 gives 200x100.
        val bitmapWidth = (width * multiplier).roundToInt()
        val bitmapHeight = (multiplier * height).roundToInt()
        val result = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        )
        val bounds = mutated.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // The drawable draws into its bounds, so they are set to the whole bitmap for drawing and
        // then restored, leaving the caller's bounds unchanged.
        mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
        mutated.draw(Canvas(result))
        mutated.setBounds(left, top, right, bottom)
        return result
    }

    /**
     * Same scheme with 8 sectors of 45°, centred by adding 22.5°. Example: 67.4° gives 89.9 / 45 =
     * 1.99, index 1, NE; 67.5° gives exactly 2, E; 337.5° and above wrap to N.
     */
    fun toEightPointDirection(degrees: Direction): WindRose8 {
        return listOf(
            WindRose8.N, WindRose8.NE, WindRose8.E, WindRose8.SE,
            WindRose8.S, WindRose8.SW, WindRose8.W, WindRose8.NW
        )[((degrees.value + 22.5) / 45.0).toInt() % 8]
    }

    fun createCornerTreatment(cornerFamily: Int): com.google.android.material.shape.CornerTreatment {
        // Every family other than 1 gets a RoundedCornerTreatment.
        return when (cornerFamily) {
            0 -> com.google.android.material.shape.RoundedCornerTreatment()
            1 -> com.google.android.material.shape.CutCornerTreatment()
            else -> com.google.android.material.shape.RoundedCornerTreatment()
        }
    }

    /**
     * Same as halfSpacedOffset, except that a count of 0 or less returns fallback instead of
     * start.
     */
    fun halfSpacedOffsetOr(fallback: Float, start: Float, spacing: Float, count: Int): Float {
        if (count > 0) {
            return spacing / 2.0f + start
        }
        return fallback
    }

    /**
     * Walks the children of [node] and reports every visible node that can scroll vertically,
     * together with its nesting depth, searching further inside each reported node.
     */
    fun findScrollableNodes(node: SemanticsNode, depth: Int, onFound: (ScrollableNode) -> Unit) {
        // queue works as a stack: children are appended and the last is taken first, so siblings
        // are visited from last to first.
        val queue = mutableVectorOf<SemanticsNode>()
        var children = node.children
        // Each pass of the outer loop pushes one node's children, and a plain node sends its
        // children back here through continue@outer; the search returns once the stack is empty.
        outer@ while (true) {
            queue.addAll(queue.size, children)
            while (true) {
                var size = queue.size
                if (size == 0) {
                    return
                }
                size--
                val current = queue.removeAt(size)
                val hidden = !current.layoutInfo.isPlaced
                val config = current.config
                val properties = config
                // A node that is not placed, or whose config holds SemanticsProperties.Disabled, is dropped
                // together with everything below it.
                if (!hidden && !properties.contains(SemanticsProperties.Disabled)) {
                    // A placed, enabled node without attached coordinates raises
                    // IllegalStateException instead of being skipped.
                    val coordinator = current.layoutInfo.coordinates.takeIf { it.isAttached }
                        ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
                    val bounds = coordinator.boundsInWindow().roundToIntRect()
                    // A node with empty window bounds is dropped along with its subtree.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        val scrollBy = config.getOrNull(SemanticsActions.ScrollBy)?.action as Function2<*, *, *>?
                        val verticalRange = properties.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                        // A node counts as vertically scrollable only when it has a ScrollBy
                        // action and a vertical axis range whose maximum is above 0; otherwise it
                        // is a plain node whose children are searched.
                        if (scrollBy != null && verticalRange != null &&
                            (verticalRange.maxValue.invoke() as Number).toFloat() > 0.0f
                        ) {
                            // Depth grows only across scrollable nodes: with a starting depth d, a
                            // scrollable node is reported at d + 1 and a scrollable inside it at d
                            // + 2.
                            val childDepth = 1 + depth
                            onFound.invoke(ScrollableNode(current, childDepth, bounds, coordinator))
                            // The recursion searches the scrollable node's subtree, so its
                            // children are not pushed here; continue moves on to the next node on
                            // the stack.
                            findScrollableNodes(current, childDepth, onFound)
                            continue
                        }
                        children = current.children
                        continue@outer
                    }
                }
            }
        }
    }

    fun drawLayer(drawScope: DrawScope, layer: GraphicsLayer) {
        // The layer's own drawing (recording, the save or alpha/blend saveLayer, the outline clip, the parent's
        // dependency tracking and the draw-context swap) is internal to GraphicsLayer: DrawScope.drawLayer does it.
        drawScope.drawLayer(layer)
    }

    /**
     * Returns a DataStore property delegate whose serializer is wrapped in EncryptingSerializer
     * with the given key alias and cipher name. The store's work runs on Dispatchers.IO under a
     * SupervisorJob, so one failed child does not cancel the scope; each call creates a new scope.
     */
    fun <T> createSecureStore(name: String, serializer: Serializer<T>): ReadOnlyProperty<Context, DataStore<T>> {
        val keyScheme = "AES/GCM/NoPadding"
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val masterKeyAlias = "_androidx_security_master_key_"
        val fileScheme = EncryptingSerializer(serializer, masterKeyAlias, keyScheme)
        return dataStore(name, fileScheme, scope = scope)
    }

    /** Approximates the cube root with a bit-level estimate refined by two Newton steps. */
    fun fastCbrt(x: Float): Float {
        // The float's raw bits are divided by 3 and shifted by a fixed offset to form a rough
        // first guess.
        val estimate = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
        // Each step applies Newton's method to y³ = x as y - (y - x / y²) / 3, with 0.33333334 the
        // float nearest one third. Example: for x = 8 the two steps move the guess toward 2.
        val refined = estimate - (estimate - x / (estimate * estimate)) * 0.33333334f
        return refined - (refined - x / (refined * refined)) * 0.33333334f
    }

    /** A password is valid when it has 8 to 16 characters and matches at least three rules. */
    fun isValidPassword(password: String?): Boolean {
        // Null, empty, and lengths outside 8..16 fail before any rule is tried; lengths of exactly
        // 8 and 16 are allowed.
        if (password != null && password.isNotEmpty() && password.length >= 8 && password.length <= 16) {
            var matchedRules = 0
            for (rule in PasswordRules.entries.toTypedArray()) {
                // Pattern.matches needs the rule's regex to match the whole password, not just a
                // part of it, and every rule is tried even after three have matched.
                if (Pattern.matches(rule.rule, password)) {
                    matchedRules++
                }
            }
            if (matchedRules >= 3) {
                return true
            }
        }
        return false
    }

    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        // fraction 0 gives start and 1 gives stop; values outside 0..1 extrapolate. Example:
        // lerp(10, 20, 0.25) is 12.5.
        return fraction * stop + (1 - fraction) * start
    }

    fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
        // The step is rounded by Math.round, halves going up, so lerpInt(0.25, 10, 20) is 10 +
        // round(2.5) = 13; the Long result is narrowed to Int.
        return start + Math.round((stop - start).toDouble() * fraction).toInt()
    }

    /**
     * Turns a drawable resource into a Painter. An XML vector is parsed into an ImageVector cached
     * by theme and id, and anything else is loaded as a bitmap and remembered in composition.
     */
    fun loadPainter(id: Int, composer: Composer, changedFlags: Int): Painter {
        val context = composer.consume(LocalContext) as Context
        val resources = context.resources as Resources
        // TypedValues are cached per configuration in ResourceCaches and read under its lock, so
        // an id is resolved once per configuration.
        val valueCache = ResourceCaches.of(composer.consume(LocalConfiguration))
        val value = synchronized(valueCache) {
            var cached = valueCache.values.get(id) as TypedValue?
            if (cached == null) {
                cached = TypedValue()
                // With resolveRefs true, references are followed, so string holds the final file
                // path.
                resources.getValue(id, cached, true)
                val cache = valueCache.values
                val slot = id
                cache.put(slot, cached)
            }
            cached
        }
        val path = value.string
        // The two branches use different replace-group keys, so switching an id between vector and
        // bitmap replaces the remembered slots instead of reusing them.
        if (path != null && path.endsWith(".xml")) {
            composer.startReplaceGroup(-1771798434)
            val theme = context.theme
            val changingConfigurations = value.changingConfigurations
            val vectorCache = valueCache
            val key = Pair(theme, id)
            // Vectors are cached per theme and id through weak references; once an entry has been
            // collected, the XML is parsed again.
            val reference = vectorCache.vectors.get(key) as WeakReference<*>?
            var entry = if (reference != null) reference.get() as ResourceCaches.VectorEntry? else null
            if (entry == null) {
                val xml = resources.getXml(id)
                var next = xml.next()
                // Skips forward to the first start tag (2) or the end of the document (1), the
                // XmlPullParser event codes.
                while (next != 2 && next != 1) {
                    next = xml.next()
                }
                if (next != 2) {
                    throw XmlPullParserException("No start tag found")
                }
                if (xml.name != "vector") {
                    throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                }
                val set = Xml.asAttributeSet(xml)
                val parser = VectorXmlParser(xml)
                val array = TypedArrayUtils.obtainAttributes(resources, theme, set, VectorXmlParser.VECTOR)
                parser.updateConfig(array.changingConfigurations)
                // autoMirrored is read only when the attribute is present; otherwise it is false.
                val autoMirrored = if (!TypedArrayUtils.hasAttribute(xml, "autoMirrored")) false else array.getBoolean(5, false)
                parser.updateConfig(array.changingConfigurations)
                val viewportWidth = parser.getNamedFloat(array, "viewportWidth", 7, 0f)
                val viewportHeight = parser.getNamedFloat(array, "viewportHeight", 8, 0f)
                // Both viewport sizes must be positive, and 0, the default when absent, fails with
                // the tag's position in the message.
                if (viewportWidth <= 0f) {
                    throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
                }
                if (viewportHeight <= 0f) {
                    throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
                }
                val width = array.getDimension(3, 0f)
                parser.updateConfig(array.changingConfigurations)
                val height = array.getDimension(2, 0f)
                parser.updateConfig(array.changingConfigurations)
                val tint: Color
                if (array.hasValue(1)) {
                    val tintValue = TypedValue()
                    array.getValue(1, tintValue)
                    // A tint given as an unresolved theme attribute (TypedValue.TYPE_ATTRIBUTE)
                    // falls back to Color.Unspecified and is not resolved here.
                    if (tintValue.type == 2) {
                        tint = Color.Unspecified
                    } else {
                        // A resolved tint list is reduced to its default colour.
                        val tintList = TypedArrayUtils.getNamedColorStateList(array, xml, theme, "tint", 1)
                        parser.updateConfig(array.changingConfigurations)
                        tint = if (tintList != null) Color(tintList.defaultColor) else Color.Unspecified
                    }
                } else {
                    tint = Color.Unspecified
                }
                val tintModeValue = array.getInt(6, -1)
                parser.updateConfig(array.changingConfigurations)
                // The tint mode picks the blend mode; -1 when the attribute is absent, and any
                // unlisted value, give SrcIn.
                val tintBlendMode = when (tintModeValue) {
                    3 -> BlendMode.SrcOver
                    9 -> BlendMode.SrcAtop
                    14 -> BlendMode.Modulate
                    15 -> BlendMode.Screen
                    16 -> BlendMode.Plus
                    else -> BlendMode.SrcIn
                }
                // Width and height are read in pixels and turned into dp by the display density:
                // 48 px at density 2 gives 24.dp.
                val defaultWidth = width / resources.displayMetrics.density
                val defaultHeight = height / resources.displayMetrics.density
                // The vector's TypedArray is recycled after its last read and before the element
                // loop obtains new arrays.
                array.recycle()
                val builder = ImageVector.Builder("", defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, tint, tintBlendMode, autoMirrored)
                // Number of groups opened by clip paths inside the current group.
                var clipPathGroups = 0
                // Parsing runs to the end of the document. The first event handled is the vector
                // start tag itself, which matches no case and is passed over; each pass advances
                // with xml.next() at its end.
                while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                    val current = parser.xmlParser
                                        val eventType = current.eventType
                    if (eventType != 2) {
                        if (eventType == 3 && "group" == current.name) {
                            // Closing a group also closes the groups opened for its clip paths.
                            // For example, a group holding two clip-paths calls builder.clearGroup() three
                            // times.
                            clipPathGroups++
                            for (index in 0 until clipPathGroups) {
                                builder.clearGroup()
                            }
                            clipPathGroups = 0
                        }
                    } else {
                        val name = current.name
                        if (name != null) {
                            when (name) {
                                "group" -> {
                                    // Attributes come from the shared attribute set, which follows
                                    // the parser's current tag.
                                    val groupArray = TypedArrayUtils.obtainAttributes(resources, theme, set, VectorXmlParser.GROUP)
                                    parser.updateConfig(groupArray.changingConfigurations)
                                    val rotation = parser.getNamedFloat(groupArray, "rotation", 5, 0f)
                                    val pivotX = groupArray.getFloat(1, 0f)
                                    parser.updateConfig(groupArray.changingConfigurations)
                                    val pivotY = groupArray.getFloat(2, 0f)
                                    parser.updateConfig(groupArray.changingConfigurations)
                                    val scaleX = parser.getNamedFloat(groupArray, "scaleX", 3, 1f)
                                    val scaleY = parser.getNamedFloat(groupArray, "scaleY", 4, 1f)
                                    val translateX = parser.getNamedFloat(groupArray, "translateX", 6, 0f)
                                    val translateY = parser.getNamedFloat(groupArray, "translateY", 7, 0f)
                                    val groupName = groupArray.getString(0)
                                    parser.updateConfig(groupArray.changingConfigurations)
                                    val resolvedName = groupName ?: ""
                                    groupArray.recycle()
                                    // The group stays open until its end tag triggers clearGroup
                                    // above.
                                    builder.addGroup(resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, emptyList())
                                }
                                "path" -> {
                                    val pathArray = TypedArrayUtils.obtainAttributes(resources, theme, set, VectorXmlParser.PATH)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    // pathData must be present as a raw android attribute; a path
                                    // without it fails the whole load.
                                    if (current.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                                        throw IllegalArgumentException("No path data available")
                                    }
                                    val pathName = pathArray.getString(0)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val resolvedName = pathName ?: ""
                                    val pathData = pathArray.getString(2)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val pathNodes = if (pathData == null) emptyList() else addPathNodes(pathData)
                                    val fillColor = TypedArrayUtils.getNamedComplexColor(pathArray, parser.xmlParser, theme, "fillColor", 1, 0)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val fillAlpha = parser.getNamedFloat(pathArray, "fillAlpha", 12, 1f)
                                    val lineCapValue = if (!TypedArrayUtils.hasAttribute(parser.xmlParser, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val strokeLineCap = when (lineCapValue) {
                                        1 -> StrokeCap.Round
                                        2 -> StrokeCap.Square
                                        else -> StrokeCap.Butt
                                    }
                                    val lineJoinValue = if (!TypedArrayUtils.hasAttribute(parser.xmlParser, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val strokeLineJoin = when (lineJoinValue) {
                                        1 -> StrokeJoin.Round
                                        2 -> StrokeJoin.Bevel
                                        else -> StrokeJoin.Miter
                                    }
                                    val strokeMiterLimit = parser.getNamedFloat(pathArray, "strokeMiterLimit", 10, 4f)
                                    val strokeColor = TypedArrayUtils.getNamedComplexColor(pathArray, parser.xmlParser, theme, "strokeColor", 3, 0)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val strokeAlpha = parser.getNamedFloat(pathArray, "strokeAlpha", 11, 1f)
                                    val strokeWidth = parser.getNamedFloat(pathArray, "strokeWidth", 4, 1f)
                                    val trimPathEnd = parser.getNamedFloat(pathArray, "trimPathEnd", 6, 1f)
                                    val trimPathOffset = parser.getNamedFloat(pathArray, "trimPathOffset", 7, 0f)
                                    val trimPathStart = parser.getNamedFloat(pathArray, "trimPathStart", 5, 0f)
                                    val fillTypeValue = if (!TypedArrayUtils.hasAttribute(parser.xmlParser, "fillType")) 0 else pathArray.getInt(13, 0)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    pathArray.recycle()
                                    // A shader in the complex colour wins over its plain colour. A
                                    // zero colour with no shader gives no fill, and the stroke
                                    // below follows the same rule.
                                    val fillShader = fillColor.shader as Shader?
                                    val fill: Brush? = if (fillShader != null || fillColor.color != 0) {
                                        if (fillShader != null) ShaderBrush(fillShader) else SolidColor(Color(fillColor.color))
                                    } else {
                                        null
                                    }
                                    val strokeShader = strokeColor.shader as Shader?
                                    val stroke: Brush? = if (strokeShader != null || strokeColor.color != 0) {
                                        if (strokeShader != null) ShaderBrush(strokeShader) else SolidColor(Color(strokeColor.color))
                                    } else {
                                        null
                                    }
                                    // fillType 0, also the value when the attribute is absent,
                                    // gives NonZero; any other value gives EvenOdd.
                                    val fillType = if (fillTypeValue == 0) PathFillType.NonZero else PathFillType.EvenOdd
                                    // addPath itself rejects a builder that was already built (single use).
                                    builder.addPath(
                                            pathNodes, fillType, resolvedName, fill, fillAlpha, stroke, strokeAlpha,
                                            strokeWidth, strokeLineCap, strokeLineJoin, strokeMiterLimit,
                                            trimPathStart, trimPathEnd, trimPathOffset
                                    )
                                }
                                "clip-path" -> {
                                    val clipArray = TypedArrayUtils.obtainAttributes(resources, theme, set, VectorXmlParser.CLIP_PATH)
                                    parser.updateConfig(clipArray.changingConfigurations)
                                    val clipName = clipArray.getString(0)
                                    parser.updateConfig(clipArray.changingConfigurations)
                                    val resolvedName = clipName ?: ""
                                    val clipData = clipArray.getString(1)
                                    parser.updateConfig(clipArray.changingConfigurations)
                                    val clipNodes = if (clipData == null) emptyList() else addPathNodes(clipData)
                                    clipArray.recycle()
                                    // A clip path opens a group with an identity transform
                                    // carrying the clip nodes; the counter makes the enclosing
                                    // group's end tag close it as well.
                                    builder.addGroup(resolvedName, 0f, 0f, 0f, 1f, 1f, 0f, 0f, clipNodes)
                                    clipPathGroups++
                                }
                            }
                        }
                    }
                    xml.next()
                }
                // The entry records the TypedValue's changing configurations together with every
                // TypedArray's, as collected by the parser.
                val configurations = changingConfigurations or parser.config
                val imageVector = builder.build()
                entry = ResourceCaches.VectorEntry(imageVector, configurations)
                vectorCache.vectors.put(key, WeakReference(entry))
            }
            // The vector painter is remembered in composition for the cached ImageVector.
            val painter = entry.imageVector.let { vector -> composer.composeValue { rememberVectorPainter(vector) } }
            composer.endReplaceGroup()
            return painter
        }
        composer.startReplaceGroup(-1771643000)
        val theme = context.theme
        // The bitmap is reloaded when the path, the id or the theme changes; the caller's flag
        // bits can force or skip the id comparison.
        val idChanged = composer.changed(path) or
            (((changedFlags and 0xe) xor 6) > 4 && composer.changed(id) || (changedFlags and 6) == 4)
        val invalid = composer.changed(theme) or idChanged
        var remembered = composer.rememberedValue()
        if (invalid || remembered == Composer.Empty) {
            try {
                val drawable = resources.getDrawable(id, null)
                // Only BitmapDrawable resources work here; any other drawable, or a failed load,
                // ends in ResourceResolutionException naming the path.
                val bitmap = (drawable as BitmapDrawable).bitmap
                remembered = bitmap.asImageBitmap()
            } catch (e: Exception) {
                throw ResourceResolutionException("Error attempting to load resource: " + path, e)
            }
            composer.updateRememberedValue(remembered)
        }
        val imageBitmap = remembered as ImageBitmap
        val width = imageBitmap.width
        // The size is packed with width in the high half and unpacked straight back, so a 64x32
        // bitmap gives IntSize(64, 32).
        val size = (imageBitmap.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
        val painter = BitmapPainter(imageBitmap, IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()))
        composer.endReplaceGroup()
        return painter
    }

    /**
     * Plays [animators] together, preceded by an empty animator that lasts as long as the
     * longest of them.
     */
    fun playTogetherWithTotalDuration(set: AnimatorSet, animators: ArrayList<Animator>) {
        // Example: animators of 300 ms with a 100 ms delay and 200 ms without one give a 400 ms
        // placeholder. It is inserted at index 0 of the caller's own list, which therefore grows
        // by one.
        val size = animators.size
        var totalDuration = 0L
        for (index in 0 until size) {
            val animator = animators[index]
            val startDelay = animator.startDelay
            totalDuration = maxOf(totalDuration, animator.duration + startDelay)
        }
        // ofInt(0, 0) changes no value; it only occupies time in the set.
        val placeholder: Animator = ValueAnimator.ofInt(0, 0)
        placeholder.duration = totalDuration
        animators.add(0, placeholder)
        set.playTogether(animators)
    }

    fun readAsset(manager: AssetManager, fileName: String): String {
        // open throws IOException when the asset is missing. use closes the reader, and the stream
        // with it, even when reading fails; the whole text is held in memory, decoded as UTF-8.
        val stream = manager.open(fileName)
        val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
        return reader.use { it.readText() }
    }

    fun reportMapError(code: Int, message: String) {
        // Each listed code maps to its own MapException subclass; any other code gets the base
        // MapException with the same message.
        val exception: MapException = when (code) {
            1001 -> Map1001Exception(message)
            1002 -> Map1002Exception(message)
            1003 -> Map1003Exception(message)
            1004 -> Map1004Exception(message)
            1005 -> Map1005Exception(message)
            1006 -> Map1006Exception(message)
            1007 -> Map1007Exception(message)
            1008 -> Map1008Exception(message)
            1009 -> Map1009Exception(message)
            1010 -> Map1010Exception(message)
            1011 -> Map1011Exception(message)
            1012 -> Map1012Exception(message)
            1013 -> Map1013Exception(message)
            1014 -> Map1014Exception(message)
            1015 -> Map1015Exception(message)
            1016 -> Map1016Exception(message)
            2001 -> Map2001Exception(message)
            2002 -> Map2002Exception(message)
            2003 -> Map2003Exception(message)
            2004 -> Map2004Exception(message)
            2005 -> Map2005Exception(message)
            2006 -> Map2006Exception(message)
            2007 -> Map2007Exception(message)
            2008 -> Map2008Exception(message)
            2009 -> Map2009Exception(message)
            else -> MapException(message)
        }
        // The exception is only recorded as non-fatal through Crashlytics, never thrown, so the
        // caller carries on.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Resolves a stateful tint again for the current merged state; with no drawable, a null list
     * or a list that is not stateful, it does nothing. Unlike applyIconTint, it sets no tint mode.
     */
    fun refreshIconTint(layout: TextInputLayout, button: CheckableImageButton, tintList: ColorStateList?) {
        val icon = button.drawable
        if (button.drawable != null && tintList != null && tintList.isStateful) {
            val layoutState = layout.drawableState
            val buttonState = button.drawableState
            val length = layoutState.size
            val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
            val colorForState = tintList.getColorForState(mergedState, tintList.defaultColor)
            // mutate may return the same drawable; setImageDrawable is called either way.
            val tinted = icon.mutate()
            tinted.setTintList(ColorStateList.valueOf(colorForState))
            button.setImageDrawable(tinted)
        }
    }
}
