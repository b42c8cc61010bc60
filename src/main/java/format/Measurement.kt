package format

import android.content.Context
import androidx.annotation.StringRes
import java.util.Locale

/**
 * A measured quantity: its value and the string resource of its unit (0 for a unitless value).
 */
data class Measurement(val value: Double, @StringRes val unit: Int = 0)

/**
 * The measurement as text: the value with at most one decimal, followed by its unit when it has one.
 */
fun formatMeasurement(measurement: Measurement, context: Context): String {
    val value = if (measurement.value % 1.0 == 0.0) {
        measurement.value.toLong().toString()
    } else {
        String.format(Locale.getDefault(), "%.1f", measurement.value)
    }
    return if (measurement.unit == 0) value else value + " " + context.getString(measurement.unit)
}
