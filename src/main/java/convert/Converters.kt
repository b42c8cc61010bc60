/*
 * Holds the unit conversions for the explicit-Composer composables. Twenty functions hand their
 * value straight to AppUtils. The distance and pressure functions divide or multiply by the
 * constants below and wrap the result in the target unit's class. Conversions between the two
 * mercury units go through hectopascals, so both reuse the same pair of constants.
 */
package convert

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.composeValue
import app.ui.helpers.AppUtils
import model.InchesOfMercury
import model.Miles
import model.MillimetersOfMercury
import model.NauticalMiles
import weather.Feet
import weather.Fahrenheit
import weather.HectoPascal
import weather.Meters
import weather.KilometersPerHour
import weather.Knots
import weather.MetersPerSecond
import weather.Beaufort
import weather.MilesPerHour
import weather.Celsius
import weather.Kilometers

/**
 * Unit conversions of the forecast values and the painter of a drawable resource for the explicit-Composer
 * composables: speeds, temperatures and heights are app.ui.helpers.AppUtils' conversions; distances and pressures,
 * which AppUtils lacks, are converted here. Beaufort forces are weather.Beaufort, degrees Celsius
 * weather.Celsius, degrees Fahrenheit weather.Fahrenheit, metres weather.Meters, kilometres weather.Kilometers.
 */
object Converters {
    /**
     * Kilometres in one nautical mile, the same ratio as km/h per knot; kmToNauticalMiles divides
     * by it, so 18.52 km gives 10 nautical miles.
     */
    private const val KMH_PER_KNOT = 1.852
    /**
     * Kilometres in one statute mile; kmToMiles divides by it, so 16.09344 km gives 10 miles.
     */
    private const val KMH_PER_MPH = 1.609344
    /**
     * Hectopascals in one inch of mercury; hpaToInHg divides by it, so 1013.25 hPa gives about
     * 29.92 inHg.
     */
    private const val HPA_PER_INHG = 33.8638866667
    /**
     * Hectopascals in one millimetre of mercury; hpaToMmHg divides by it, so 1013.25 hPa gives
     * about 760 mmHg.
     */
    private const val HPA_PER_MMHG = 1.33322387415

    /**
     * Returns the painter of drawable resource [id], obtained through composeValue so that
     * painterResource runs inside the given Composer's composition.
     */
    @JvmStatic
    fun painterOf(id: Int, composer: Composer, changed: Int): Painter = composer.composeValue { painterResource(id) }

    @JvmStatic
    fun kmhToKnots(kmh: KilometersPerHour) = AppUtils.kmhToKnots(kmh)

    @JvmStatic
    fun kmhToMph(kmh: KilometersPerHour) = AppUtils.kmhToMph(kmh)

    @JvmStatic
    fun kmhToMs(kmh: KilometersPerHour) = AppUtils.kmhToMs(kmh)

    @JvmStatic
    fun kmhToBeaufort(kmh: KilometersPerHour) = AppUtils.kmhToBeaufort(kmh)

    @JvmStatic
    fun knotsToKmh(knots: Knots) = AppUtils.knotsToKmh(knots)

    @JvmStatic
    fun knotsToMph(knots: Knots) = AppUtils.knotsToMph(knots)

    @JvmStatic
    fun knotsToMs(knots: Knots) = AppUtils.knotsToMs(knots)

    @JvmStatic
    fun knotsToBeaufort(knots: Knots) = AppUtils.knotsToBeaufort(knots)

    @JvmStatic
    fun mphToKmh(mph: MilesPerHour) = AppUtils.mphToKmh(mph)

    @JvmStatic
    fun mphToKnots(mph: MilesPerHour) = AppUtils.mphToKnots(mph)

    @JvmStatic
    fun mphToMs(mph: MilesPerHour) = AppUtils.mphToMs(mph)

    @JvmStatic
    fun mphToBeaufort(mph: MilesPerHour) = AppUtils.mphToBeaufort(mph)

    @JvmStatic
    fun msToKmh(ms: MetersPerSecond) = AppUtils.msToKmh(ms)

    @JvmStatic
    fun msToKnots(ms: MetersPerSecond) = AppUtils.msToKnots(ms)

    @JvmStatic
    fun msToMph(ms: MetersPerSecond) = AppUtils.msToMph(ms)

    @JvmStatic
    fun msToBeaufort(ms: MetersPerSecond) = AppUtils.msToBeaufort(ms)

    @JvmStatic
    fun kmToNauticalMiles(km: Kilometers) = NauticalMiles(km.value / KMH_PER_KNOT)

    @JvmStatic
    fun kmToMiles(km: Kilometers) = Miles(km.value / KMH_PER_MPH)

    @JvmStatic
    fun celsiusToFahrenheit(celsius: Celsius) = AppUtils.celsiusToFahrenheit(celsius)

    @JvmStatic
    fun fahrenheitToCelsius(fahrenheit: Fahrenheit) = AppUtils.fahrenheitToCelsius(fahrenheit)

    @JvmStatic
    fun metersToFeet(meters: Meters) = AppUtils.metersToFeet(meters)

    @JvmStatic
    fun feetToMeters(feet: Feet) = AppUtils.feetToMeters(feet)

    @JvmStatic
    fun hpaToInHg(hpa: HectoPascal) = InchesOfMercury(hpa.value / HPA_PER_INHG)

    @JvmStatic
    fun hpaToMmHg(hpa: HectoPascal) = MillimetersOfMercury(hpa.value / HPA_PER_MMHG)

    @JvmStatic
    fun inHgToHpa(inHg: InchesOfMercury) = HectoPascal(inHg.value * HPA_PER_INHG)

    /**
     * Converts in two steps: 29.92 inHg times 33.864 gives about 1013.25 hPa, and dividing that by
     * 1.3332 gives about 760 mmHg.
     */
    @JvmStatic
    fun inHgToMmHg(inHg: InchesOfMercury) = hpaToMmHg(inHgToHpa(inHg))

    @JvmStatic
    fun mmHgToHpa(mmHg: MillimetersOfMercury) = HectoPascal(mmHg.value * HPA_PER_MMHG)

    /**
     * Converts the reverse way through hectopascals: 760 mmHg gives about 1013.25 hPa, which gives
     * about 29.92 inHg.
     */
    @JvmStatic
    fun mmHgToInHg(mmHg: MillimetersOfMercury) = hpaToInHg(mmHgToHpa(mmHg))
}
