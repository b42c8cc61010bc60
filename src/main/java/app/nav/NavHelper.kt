/*
 * Collects unrelated helpers in one singleton: building navigation back-stack entries, turning
 * byte arrays, hex, Base64 and UTF-8 text into okio ByteStrings, padding a view for system window
 * insets, and summarizing list preferences. The object also implements several listener and
 * provider interfaces, some with fixed or empty bodies. Apart from the nullable current field, the
 * methods share no state, so they can be called in any order.
 */
package app.nav

import android.os.Bundle
import android.text.TextUtils
import android.view.View
// import androidx.datastore.core.CorruptionException
import androidx.lifecycle.Lifecycle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import okio.Path
import okio.ByteString.Companion.toByteString
import com.google.android.material.internal.ViewUtils
import chips.PainterState
import android.content.Context
import androidx.core.view.WindowInsetsCompat
import legend.TextStyleHolder
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.lifecycle.Observer
import reporting.Reporter
import results.ResultListener
import scale.ScaleListener
// import androidx.datastore.core.CorruptionHandler
import java.util.UUID

object NavHelper : /* CorruptionHandler<Any>, */ Preference.SummaryProvider<Preference>, Observer<Any?>, ViewUtils.OnApplyWindowInsetsListener, PainterState, ScaleListener, ResultListener, Reporter
{
    // Adds a fresh random UUID string as the entry id, so two calls with the same destination
    // still give entries with different ids.
    fun createEntry(viewModelStoreOwner: Context?, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModelStoreNonConfigurationState: NavViewModelStoreProvider?): NavBackStackEntry {
        return NavBackStackEntry.create(viewModelStoreOwner, destination, arguments, hostLifecycleState, viewModelStoreNonConfigurationState, UUID.randomUUID().toString(), null)
    }

    fun toByteString(bs: ByteArray): ByteString
    {
        val length = bs.size
        // okio's of(bs, 0, length) checks the range and copies the bytes
        // The array is copied, so later writes to bs do not change the ByteString.
        return bs.toByteString(
                0,
                length
        )
    }

    // Ignores its input and always returns 1f, so scaling by it leaves sizes unchanged.
    fun getScale(input: Float): Float {
        return 1f
    }

    var current: NavHelper? = null
    // Returns the first entry, in declaration order, whose code equals value, or null when none
    // matches; with duplicate codes the earlier entry wins.
    fun fromValue(value: Int): TextStyleHolder? {
        return TextStyleHolder.entries.find { it.code == value }
    }

    // okio ResourceFileSystem.keepPath, merged here under this name: true for every file but class files.
    fun isClassFile(base: Path): Boolean {
        // Case is ignored: "A.CLASS" gives false, while "A.kt" gives true.
        return !base.name.endsWith(".class", ignoreCase = true)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, padding: ViewUtils.RelativePadding): WindowInsetsCompat {
        padding.bottom = padding.bottom + insets.getSystemWindowInsetBottom()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val systemWindowInsetLeft = insets.getSystemWindowInsetLeft()
        val systemWindowInsetRight = insets.getSystemWindowInsetRight()
        // Start and end follow layout direction: in RTL with a left inset of 10 and a right inset
        // of 20, start grows by 20 and end by 10. Top padding is left unchanged.
        padding.start = padding.start + (if (isRtl) systemWindowInsetRight else systemWindowInsetLeft)
        padding.end = padding.end + (if (isRtl) systemWindowInsetLeft else systemWindowInsetRight)
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets;
    }

    override fun onChanged(value: Any?) {
    }

    // The cast throws ClassCastException for any preference that is not a ListPreference. A null
    // or empty selected entry shows the library's not_set string.
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        if (TextUtils.isEmpty(listPreference.entry)) {
            return listPreference.context.getString(R.string.not_set)
        }
        return listPreference.entry
    }

    // Not built: CorruptionHandler is internal to datastore-core 1.1.7 (this role is its NoOpCorruptionHandler).
    // override suspend fun handleCorruption(e: CorruptionException): Any {
    //     // Corruption is rethrown rather than replaced with default data.
    //     throw e
    // }

    fun hexDecode(s: String): ByteString {
        // okio's decodeHex: two hex digits a byte, high four bits first; an odd length or a
        // non-hex digit throws IllegalArgumentException
        return s.decodeHex()
    }

    // Accepts the standard and URL-safe alphabets, with or without padding. Whitespace is skipped
    // anywhere and trailing = is dropped; null comes back for any other character, including =
    // before the end, or for a single character left after the last full group of four.
    fun base64Decode(s: String): ByteString? {
        var limit = s.length
        while (limit > 0) {
            val c = s[limit - 1]
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break
            }
            limit--
        }
        // Upper bound of 6 bits per character, computed in Long so limit * 6 cannot overflow Int;
        // "TWFu" gives 3 bytes, and inner whitespace makes the bound too large.
        val out = ByteArray((limit * 6L / 8L).toInt())
        var outCount = 0
        var inCount = 0
        var word = 0
        var pos = 0
        loop@ while (pos < limit) {
            val c = s[pos]
            val bits: Int
            if ('A'.code <= c.code && c.code <= 'Z'.code) {
                bits = c.code - 'A'.code
            } else if ('a'.code <= c.code && c.code <= 'z'.code) {
                bits = c.code - 'a'.code + 26
            } else if ('0'.code <= c.code && c.code <= '9'.code) {
                bits = c.code - '0'.code + 52
            } else if (c.code == '+'.code || c.code == '-'.code) {
                bits = 62
            } else if (c.code == '/'.code || c.code == '_'.code) {
                bits = 63
            } else if (c.code == '\n'.code || c.code == '\r'.code || c.code == ' '.code || c.code == '\t'.code) {
                pos++
                continue@loop
            } else {
                return null
            }

            // Each character shifts in six bits; every fourth completes 24 bits, written as three
            // bytes, high first. Older bits move above bit 24 and are never read.
            word = word shl 6 or bits
            inCount++
            if (inCount % 4 == 0) {
                out[outCount++] = ((word shr 16) and 0xff).toByte()
                out[outCount++] = ((word shr 8) and 0xff).toByte()
                out[outCount++] = (word and 0xff).toByte()
            }
            pos++
        }
        val lastWordChars = inCount % 4
        when (lastWordChars) {
            1 -> {

                // One leftover character carries six bits, too few for a byte.
                return null
            }
            2 -> {
                // 12 bits: drop 4 bits
                word = word shl 12
                out[outCount++] = ((word shr 16) and 0xff).toByte()
            }
            // "TWE" gives 19, 22 and 4, so word is 79236; shifted left by 6 it is 0x4D6100,
            // written as 0x4D and 0x61, the bytes of "Ma".
            3 -> {
                // 18 bits: drop 2 bits
                word = word shl 6
                out[outCount++] = ((word shr 16) and 0xff).toByte()
                out[outCount++] = ((word shr 8) and 0xff).toByte()
            }
        }
        // If we didn't write as many bytes as we expected, create a compact copy.
        return if (outCount == out.size) {
            out.toByteString()
        } else {
            out.copyOf(outCount).toByteString()
        }
    }

    fun encodeUtf8(c: String): ByteString {
        return c.encodeUtf8()
    }
}
