/*
 * Holds one user attribute value as a serializable tagged union, with one subclass for each
 * supported kind: string, boolean, int, float, date, instant, and arrays of string, int, float and
 * boolean. type() reports which kind a value is as a PLYUserAttributeType. value() returns the
 * content in a usable form. Dates and instants are stored as strings and parsed on each call, and
 * lists are returned as new typed arrays.
 */
package io.fenteno.storage.userData

import android.os.Build
import io.fenteno.views.toDate
import java.time.Instant
import java.util.Date

@kotlinx.serialization.Serializable
sealed class PLYUserAttributeValue {

    fun type(): PLYUserAttributeType {
        // The when has no else branch because the class is sealed, so a new subclass will not
        // compile until it gets a branch here.
        return when (this) {
            is StringValue -> PLYUserAttributeType.STRING
            is BooleanValue -> PLYUserAttributeType.BOOLEAN
            is IntValue -> PLYUserAttributeType.INT
            is FloatValue -> PLYUserAttributeType.FLOAT
            is DateValue -> PLYUserAttributeType.DATE
            is InstantValue -> PLYUserAttributeType.INSTANT
            is StringArrayValue -> PLYUserAttributeType.STRING_ARRAY
            is IntArrayValue -> PLYUserAttributeType.INT_ARRAY
            is FloatArrayValue -> PLYUserAttributeType.FLOAT_ARRAY
            is BooleanArrayValue -> PLYUserAttributeType.BOOLEAN_ARRAY
        }
    }

    /**
     * The return type is Any, so callers check type() or cast the result before using it.
     */
    abstract fun value(): Any

    @kotlinx.serialization.Serializable
    data class StringValue(val value: String) : PLYUserAttributeValue() {
        override fun value(): String = value
    }

    @kotlinx.serialization.Serializable
    data class BooleanValue(val value: Boolean) : PLYUserAttributeValue() {
        override fun value(): Boolean = value
    }

    @kotlinx.serialization.Serializable
    data class IntValue(val value: Int) : PLYUserAttributeValue() {
        override fun value(): Int = value
    }

    @kotlinx.serialization.Serializable
    data class FloatValue(val value: Float) : PLYUserAttributeValue() {
        override fun value(): Float = value
    }

    @kotlinx.serialization.Serializable
    data class DateValue(val value: String) : PLYUserAttributeValue() {
        /**
         * The string is converted on every call rather than once, so repeated calls parse it
         * again.
         */
        override fun value(): Date = value.toDate()
    }

    @kotlinx.serialization.Serializable
    data class InstantValue(val value: String) : PLYUserAttributeValue() {
        // Falls back to the raw string when Instant is unavailable or the text can't be parsed
        override fun value(): Any {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // Instant.parse accepts only ISO-8601 instant text in UTC, ending in Z.
                    // Anything else throws and falls to the catch below.
                    Instant.parse(value)
                } catch (ignored: Exception) {
                    value
                }
            } else {
                value
            }
        }
    }

    @kotlinx.serialization.Serializable
    data class StringArrayValue(val value: List<String>) : PLYUserAttributeValue() {
        /**
         * toTypedArray copies the list on every call, so changing the returned array leaves the
         * stored list unchanged.
         */
        override fun value(): Array<String> = value.toTypedArray()
    }

    @kotlinx.serialization.Serializable
    data class IntArrayValue(val value: List<Int>) : PLYUserAttributeValue() {
        /**
         * Array<Int> holds boxed integers, not a primitive IntArray, and the same applies to the
         * float and boolean arrays below.
         */
        override fun value(): Array<Int> = value.toTypedArray()
    }

    @kotlinx.serialization.Serializable
    data class FloatArrayValue(val value: List<Float>) : PLYUserAttributeValue() {
        override fun value(): Array<Float> = value.toTypedArray()
    }

    @kotlinx.serialization.Serializable
    data class BooleanArrayValue(val value: List<Boolean>) : PLYUserAttributeValue() {
        override fun value(): Array<Boolean> = value.toTypedArray()
    }

}
