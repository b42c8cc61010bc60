/*
 * Turns weather values into display text. formatWithUnit first asks formatValue for the number or
 * wind-rose name, then looks up the unit with getUnitLabel from the value's runtime class and
 * joins the two. Numbers go through roundToScale, which truncates rather than rounds, so a shown
 * value is never larger in magnitude than the measured one. Wind roses are shown as localized
 * point names from string resources, not as numbers. A type that getUnitLabel does not list, such
 * as Tendency, is shown as a bare number.
 */
package app.weather.utils

import android.content.Context
import com.eldetra.component.bulletin.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.reflect.KClass
import weather.Minutes
import weather.Direction
import weather.Feet
import weather.Fahrenheit
import weather.HectoPascal
import weather.Meters
import weather.Hours
import weather.KilometersPerHour
import weather.Knots
import weather.MetersPerSecond
import weather.Beaufort
import weather.MilesPerHour
import weather.Millimeters
import weather.RiskValue
import weather.Celsius
import weather.Tendency
import weather.Kilometers
import weather.Seconds
import weather.WeatherValue
import weather.WindRose16
import weather.WindRose8

/**
 * Compares the KClass for equality, so only the exact listed classes match. A subclass or an
 * unlisted type such as Tendency falls to the empty string, which formatWithUnit treats as no
 * unit.
 */
fun getUnitLabel(context: Context, clazz: KClass<*>): String =
    when (clazz) {
        // Each branch reads a string resource, so the label follows the configuration of the given
        // context, the same context formatValue uses.
        Knots::class -> context.getString(R.string.unit_knots)
        MilesPerHour::class -> context.getString(R.string.unit_mph)
        KilometersPerHour::class -> context.getString(R.string.unit_kmh)
        MetersPerSecond::class -> context.getString(R.string.unit_mps)
        Beaufort::class -> context.getString(R.string.unit_beaufort)
        // A numeric direction gets the degree label. The two rose types below get their own
        // labels, although formatValue shows them as point names.
        Direction::class-> context.getString(R.string.unit_degree)
        WindRose8::class -> context.getString(R.string.unit_rose_8)
        WindRose16::class -> context.getString(R.string.unit_rose_16)
        Meters::class -> context.getString(R.string.unit_meters)
        Feet::class -> context.getString(R.string.unit_feet)
        Millimeters::class -> context.getString(R.string.unit_millimeters)
        Celsius::class -> context.getString(R.string.unit_celsius)
        Fahrenheit::class -> context.getString(R.string.unit_fahrenheit)
        Seconds::class -> context.getString(R.string.unit_seconds)
        Minutes::class -> context.getString(R.string.unit_minutes)
        Hours::class -> context.getString(R.string.unit_hours)
        HectoPascal::class -> context.getString(R.string.unit_hpa)
        // A risk value is labelled as a percentage, and formatValue truncates it to a whole number
        // first.
        RiskValue::class -> context.getString(R.string.unit_percentage)
        Kilometers::class -> context.getString(R.string.unit_km)
        else -> ""
    }

/**
 * Going through the Double's string form keeps 0.1 as 0.1 rather than its binary expansion. DOWN
 * truncates toward zero: 12.97 at scale 1 is 12.9 and -3.7 at scale 0 is -3. NaN and infinities
 * throw NumberFormatException.
 */
fun Double.roundToScale(scale: Int = 0): BigDecimal = BigDecimal("$this").setScale(scale, RoundingMode.DOWN)

/**
 * Speeds, directions, temperatures and pressures are truncated to whole numbers and heights to one
 * decimal: 12.97 knots shows "12" and 1.29 m shows "1.2".
 */
fun WeatherValue.formatValue(context: Context): String =
    when (this) {
        is Knots -> value.roundToScale(0).toString()
        is MilesPerHour -> value.roundToScale(0).toString()
        is KilometersPerHour -> value.roundToScale(0).toString()
        is MetersPerSecond -> value.roundToScale(0).toString()
        is Beaufort -> value.toString()
        is Direction -> value.roundToScale(0).toString()
        is WindRose8 ->
            when (this) {
                // The shared points (N, NE, E and so on) use the same resources as the
                // sixteen-point rose, so N reads the same in both.
                WindRose8.N -> context.getString(R.string.unit_wind_rose_n)
                WindRose8.NE -> context.getString(R.string.unit_wind_rose_ne)
                WindRose8.E -> context.getString(R.string.unit_wind_rose_e)
                WindRose8.SE -> context.getString(R.string.unit_wind_rose_se)
                WindRose8.S -> context.getString(R.string.unit_wind_rose_s)
                WindRose8.SW -> context.getString(R.string.unit_wind_rose_sw)
                WindRose8.W -> context.getString(R.string.unit_wind_rose_w)
                WindRose8.NW -> context.getString(R.string.unit_wind_rose_nw)
            }
        is WindRose16 ->
            when (this) {
                // Like the outer when, this when has no else branch and its result is used as a
                // value, so the compiler requires it to cover every WindRose16 case. A new case
                // needs a branch and a string resource here.
                WindRose16.N -> context.getString(R.string.unit_wind_rose_n)
                WindRose16.NNE -> context.getString(R.string.unit_wind_rose_nne)
                WindRose16.NE -> context.getString(R.string.unit_wind_rose_ne)
                WindRose16.ENE -> context.getString(R.string.unit_wind_rose_ene)
                WindRose16.E -> context.getString(R.string.unit_wind_rose_e)
                WindRose16.ESE -> context.getString(R.string.unit_wind_rose_ese)
                WindRose16.SE -> context.getString(R.string.unit_wind_rose_se)
                WindRose16.SSE -> context.getString(R.string.unit_wind_rose_sse)
                WindRose16.S -> context.getString(R.string.unit_wind_rose_s)
                WindRose16.SSW -> context.getString(R.string.unit_wind_rose_ssw)
                WindRose16.SW -> context.getString(R.string.unit_wind_rose_sw)
                WindRose16.WSW -> context.getString(R.string.unit_wind_rose_wsw)
                WindRose16.W -> context.getString(R.string.unit_wind_rose_w)
                WindRose16.WNW -> context.getString(R.string.unit_wind_rose_wnw)
                WindRose16.NW -> context.getString(R.string.unit_wind_rose_nw)
                WindRose16.NNW -> context.getString(R.string.unit_wind_rose_nnw)
            }

        is Meters -> value.roundToScale(1).toString()
        is Feet -> value.roundToScale(1).toString()
        is Millimeters -> value.roundToScale(1).toString()
        is Celsius -> value.roundToScale(0).toString()
        is Fahrenheit -> value.roundToScale(0).toString()
        is Seconds -> value.toString()
        is Minutes -> value.toString()
        is Hours -> value.toString()
        is HectoPascal -> value.roundToScale(0).toString()
        is RiskValue -> value.roundToScale(0).toString()
        is Kilometers -> value.roundToScale(0).toString()
        is Tendency -> value.roundToScale(0).toString()
    }

/**
 * For 12.97 knots the value is "12" and the knots label follows after a space. For 30.7 km/h it is
 * "30" with the km/h label attached. A Tendency keeps only its truncated number because its label
 * is empty.
 */
fun WeatherValue.formatWithUnit(context: Context): String =
    with (this.formatValue(context)) {
        // An empty unit label leaves the bare value. The km/h label follows the number directly,
        // while every other label is separated by a space.
        getUnitLabel(context, this@formatWithUnit::class).takeIf { it.isNotEmpty() }?.let { unit ->
            when (this@formatWithUnit) {
                is KilometersPerHour -> "$this$unit"
                else -> "$this $unit"
            }
        } ?: this
    }
