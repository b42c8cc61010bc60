/*
 * Holds small static helpers that share no state and can be called in any order. Some add extra
 * terms to a size value returned by an external static call. Others build strings and collections,
 * or wrap a single platform or library call such as building a BillingResult, editing
 * SharedPreferences or stamping a Bundle. The file-level suppression lets failWithMessage and
 * checkNotNullUnit reach Kotlin members that are normally internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import com.android.billingclient.api.BillingResult
import com.google.ads.interactivemedia.v3.impl.data.zzc
import com.google.ads.interactivemedia.v3.impl.g0_2
import com.google.ads.interactivemedia.v3.internal.zzaci
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdo
import com.google.android.gms.internal.ads.zzgww
import com.google.android.gms.internal.atv_ads_framework.zzcv
import com.google.android.gms.internal.gtm.zzzi
import com.google.android.gms.internal.measurement.zzaq
import com.google.android.gms.internal.measurement.zzbv
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzkl
import com.google.android.gms.internal.pal.zzach
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Ref

object CommonUtils {

    /**
     * Returns zzkl.zzi(fieldNumber) plus first and second; if zzi gave 1, arguments 4 and 8 would
     * yield 13.
     */
    @JvmStatic
    fun computeLongFieldSize(fieldNumber: Int, first: Int, second: Int): Int {
        return zzkl.zzi(fieldNumber) + first + second
    }

    @JvmStatic
    fun computeBytesFieldSize(fieldNumber: Int, first: Int, second: Int): Int {
        return zzach.zzA(fieldNumber) + first + second
    }

    /**
     * Stages 1 through 6 map to names; 0, negatives and anything above 6 give the four-letter
     * string "null", not a null reference.
     */
    @JvmStatic
    fun phaseName(stage: Int): String = when (stage) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    /** Returns twice the quotient of [value] / [divisor], plus [offset]. */
    @JvmStatic
    fun divideAndDouble(value: Int, divisor: Int, offset: Int): Int {
        // Integer division truncates toward zero before doubling, so 7, 2 and offset 1 give 3 + 3
        // + 1 = 7, and -7 / 2 gives -3; a zero divisor throws ArithmeticException.
        val quotient = value / divisor
        return quotient + quotient + offset
    }

    @JvmStatic
    fun computeEnumFieldSize(fieldNumber: Int, first: Int, second: Int, third: Int): Int {
        return zzcv.zzx(fieldNumber) + first + second + third
    }

    /** Returns value * multiplier / divisor + offset, but never less than [minimum]. */
    @JvmStatic
    fun scaledMaxOffset(value: Int, multiplier: Int, divisor: Int, offset: Int, minimum: Int): Int {
        // Multiplication happens before the integer division, so 5, 3, 2 and offset 1 give 15 / 2
        // + 1 = 8, which a minimum of 10 then lifts to 10.
        return maxOf(value * multiplier / divisor + offset, minimum)
    }

    @JvmStatic
    fun buildBillingResult(responseCode: Int, message: String): BillingResult {
        val builder = BillingResult.newBuilder()
        builder.setResponseCode(responseCode)
        builder.setDebugMessage(message)
        return builder.build()
    }

    /** Reads an IObjectWrapper from the parcel's strong binder, then recycles the parcel. */
    @JvmStatic
    fun readWrapperFromParcel(parcel: Parcel): IObjectWrapper {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        // The binder is read before recycling because a recycled Parcel goes back to the pool, and
        // its contents must not be read afterwards; callers must not touch parcel after this call.
        parcel.recycle()
        return wrapper
    }

    /**
     * zzg.zza gets the command name, expected count and list before indexing; the cast is
     * unchecked, so element types are not verified, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun checkedListGet(command: zzbv, argumentCount: Int, arguments: List<*>, index: Int): Any? {
        @Suppress("UNCHECKED_CAST") zzg.zza(command.name, argumentCount, arguments as List<zzaq>)
        return arguments[index]
    }

    @JvmStatic
    fun concatWithInt(value: Int, prefix: String, middle: String, suffix: String): String =
        StringBuilder(prefix).append(value).append(middle).append(suffix).toString()

    /**
     * Appends to the caller's builder, so the returned text includes whatever sb held before, and
     * sb keeps the additions.
     */
    @JvmStatic
    fun appendAllStrings(sb: StringBuilder, first: String, second: String, third: String): String {
        sb.append(first)
        sb.append(second)
        sb.append(third)
        return sb.toString()
    }

    @JvmStatic
    fun appendBoolAndChar(sb: StringBuilder, flag: Boolean, ch: Char): String {
        sb.append(flag)
        sb.append(ch)
        return sb.toString()
    }

    @JvmStatic
    fun startBuilder(first: String): StringBuilder = StringBuilder().append(first)

    @JvmStatic
    fun newMapOf(key: String, value: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map[key] = value
        return map
    }

    /**
     * error always throws IllegalStateException carrying message, so this function never returns
     * normally.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
    @JvmStatic
    fun failWithMessage(message: String): KotlinNothingValueException {
        error(message)
        // Reached only if error returns normally.
        return KotlinNothingValueException()
    }

    /**
     * throwOnFailure rethrows the stored exception when result is a Result failure holder; for any
     * other value, null included, a new ObjectRef with a null element is returned.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun checkNotNullUnit(result: Any?): Ref.ObjectRef<Any?> {
        Result<Any?>(result).throwOnFailure()
        return Ref.ObjectRef()
    }

    @JvmStatic
    fun dispatchAdEvent(code: Int, zzc: zzc, dispatcher: g0_2) {
        dispatcher.e(androidx.recyclerview.widget.b_2(code, zzc))
    }

    /**
     * The code is appended with no separator, so "retry " and 5 are logged as "retry 5" under tag.
     */
    @JvmStatic
    fun logWithCode(code: Int, msg: String, tag: String) {
        zzdo.zzf(tag, StringBuilder(msg).append(code).toString())
    }

    /**
     * The first pair is written first, so equal keys leave secondValue in the map.
     */
    @JvmStatic
    fun putIntPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    @JvmStatic
    fun removePreference(preferences: SharedPreferences, key: String) {
        val edit = preferences.edit()
        edit.remove(key)
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // reporting no errors.
        edit.apply()
    }

    @JvmStatic
    fun putCurrentTimeMillis(bundle: Bundle, key: String) {
        bundle.putLong(key, zzv.zzC().currentTimeMillis())
    }

    /** Throws a ClassCastException for any non-null value. */
    @JvmStatic
    fun requireNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * String concatenation turns a null msg into the text "null" after prefix.
     */
    @JvmStatic
    fun logWithPrefix(msg: String?, prefix: String, tag: String) {
        zzdo.zzf(tag, prefix + msg)
    }

    @JvmStatic
    fun addFourToSet(set: HashSet<String>, first: String, second: String, third: String, fourth: String) {
        set.add(first)
        set.add(second)
        set.add(third)
        set.add(fourth)
    }

    @JvmStatic
    fun computeIntFieldSize(fieldNumber: Int, first: Int, second: Int): Int {
        return zzaci.u(fieldNumber) + first + second
    }

    @JvmStatic
    fun computeFixedSizeWith(fieldNumber: Int, first: Int, second: Int, third: Int): Int {
        return zzach.zzA(fieldNumber) + first + second + third
    }

    @JvmStatic
    fun computeFloatFieldSize(fieldNumber: Int, first: Int, second: Int): Int {
        return zzgww.zzD(fieldNumber) + first + second
    }

    @JvmStatic
    fun computeFixed32Size(fieldNumber: Int, first: Int, second: Int): Int {
        return zzcv.zzx(fieldNumber) + first + second
    }

    @JvmStatic
    fun computeSint32Size(fieldNumber: Int, first: Int, second: Int): Int {
        return zzzi.zzC(fieldNumber) + first + second
    }
}
