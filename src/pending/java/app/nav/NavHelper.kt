package app.nav

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.Lifecycle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import bytes.ByteString
import bytes.DrawCache
import checks.DateFormats
import app.chips.EntityTypeInfo
import chips.PainterState
import encoding.HexDigits
import events.EventSwitchMap
import insets.WindowInsetsCompat
import legend.TextStyleHolder
import navigation.FlingContinuation
import navigation.NavBackStackEntry
import navigation.NavDestination
import observers.ChangeListener
import preferences.SummaryProvider
import reporting.Reporter
import results.ResultListener
import scale.ScaleListener
import storage.CorruptionHandler
import java.util.UUID

object NavHelper : CorruptionHandler, SummaryProvider, ChangeListener, PainterState, ScaleListener, ResultListener, Reporter
{
    fun createEntry(viewModelStoreOwner: EventSwitchMap?, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModelStoreNonConfigurationState: FlingContinuation?): NavBackStackEntry {
        // Each entry gets a fresh random UUID as its id, so two entries for the same destination
        // stay distinct.
        return NavBackStackEntry(viewModelStoreOwner, destination, arguments, hostLifecycleState, viewModelStoreNonConfigurationState, UUID.randomUUID().toString(), null)
    }

    fun toByteString(bs: ByteArray): ByteString
    {
        val length = bs.size
        DateFormats.checkOffsetAndCount(bs.size, 0, length)
        // The array is copied, so later writes to bs do not change the ByteString.
        return ByteString(
            bs.copyOfRange(
                0,
                length
            )
        )
    }

    fun getScale(input: Float): Float {
        return 1f
    }

    var current: NavHelper? = null
    fun fromValue(value: Int): TextStyleHolder? {
        return TextStyleHolder.entries.find { it.code == value }
    }

    fun isClassFile(base: DrawCache): Boolean {
        return !base.name().endsWith(".class", ignoreCase = true)
    }

    // Insets are added to the stored padding and written back into it. In RTL the left and right
    // insets swap, so start and end follow the layout direction.
    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat, padding: EntityTypeInfo): WindowInsetsCompat {
        padding.bottom = padding.bottom + insets.getSystemWindowInsetBottom()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val systemWindowInsetLeft = insets.getSystemWindowInsetLeft()
        val systemWindowInsetRight = insets.getSystemWindowInsetRight()
        padding.start = padding.start + (if (isRtl) systemWindowInsetRight else systemWindowInsetLeft)
        padding.end = padding.end + (if (isRtl) systemWindowInsetLeft else systemWindowInsetRight)
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets;
    }

    override fun onChanged(value: Any?) {
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        if (TextUtils.isEmpty(null)) {
            return listPreference.context.getString(R.string.not_set)
        }
        return null
    }

    override fun handleCorruption(e: CorruptionException): Any {
        // Corruption is rethrown rather than replaced with default data.
        throw e
    }

    fun hexDecode(s: String): ByteString {
        // Each byte needs two digits. The first digit forms the high four bits and the second the
        // low four.
        if (s.length % 2 != 0) {
            throw IllegalArgumentException("Unexpected hex string: $s")
        }
        val result = ByteArray(s.length / 2)
        for (i in result.indices) {
            val d1 = HexDigits.digit(s[i * 2]) shl 4
            val d2 = HexDigits.digit(s[i * 2 + 1])
            result[i] = (d1 + d2).toByte()
        }
        return ByteString(result)
    }

    // Accepts both the standard ('+', '/') and URL-safe ('-', '_') alphabets and skips whitespace.
    // Returns null on any other character.
    fun base64Decode(s: String): ByteString? {
        // Trailing padding and whitespace are dropped before sizing the output, so "QQ==" decodes
        // like "QQ".
        var limit = s.length
        while (limit > 0) {
            val c = s[limit - 1]
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break
            }
            limit--
        }
        // Upper bound of 6 bits per character, e.g. limit 8 gives 6 bytes. Whitespace inside the
        // input makes this too large, hence the compact copy at the end. Long avoids overflow of
        // limit * 6.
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

            // Only the low 24 bits are read, so the older bits shifted out past the Int width
            // don't matter. Every 4 characters flush 3 bytes.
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
            // One leftover character carries only 6 bits, less than a byte, so the input is
            // rejected.
            1 -> {

                return null
            }
            2 -> {
                // 12 bits: drop 4 bits
                word = word shl 12
                out[outCount++] = ((word shr 16) and 0xff).toByte()
            }
            3 -> {
                // 18 bits: drop 2 bits
                word = word shl 6
                out[outCount++] = ((word shr 16) and 0xff).toByte()
                out[outCount++] = ((word shr 8) and 0xff).toByte()
            }
        }
        // If we didn't write as many bytes as we expected, create a compact copy.
        return if (outCount == out.size) {
            ByteString(out)
        } else {
            ByteString(out.copyOf(outCount))
        }
    }

    fun encodeUtf8(c: String): ByteString {
        // toByteArray() encodes as UTF-8. The source string is kept alongside the bytes.
        val str = ByteString(c.toByteArray())
        str.utf8 = c
        return str
    }
}
