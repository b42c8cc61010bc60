package convert

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.composeValue
import model.InchesOfMercury
import model.Miles
import model.MillimetersOfMercury
import model.NauticalMiles
import weather.Feet
import weather.FeetUnits
import weather.HectoPascal
import weather.Height
import weather.KilometersPerHour
import weather.Knots
import weather.MetersPerSecond
import weather.MetricUnits
import weather.MilesPerHour
import weather.Temperature2
import weather.VisibilityData

/**
 * Unit conversions of the forecast values (speeds, distances, temperatures, heights, pressures) and the painter of a
 * drawable resource for the explicit-Composer composables. Beaufort forces are weather.MetricUnits, degrees Celsius
 * weather.Temperature2, degrees Fahrenheit weather.FeetUnits, metres weather.Height, kilometres weather.VisibilityData.
 */
object Converters {
    private const val KMH_PER_KNOT = 1.852
    private const val KMH_PER_MPH = 1.609344
    private const val KMH_PER_MS = 3.6
    private const val METERS_PER_FOOT = 0.3048
    private const val HPA_PER_INHG = 33.8638866667
    private const val HPA_PER_MMHG = 1.33322387415

    // Upper limits (exclusive, km/h) of the Beaufort forces 0 to 11; 118 km/h and more is force 12.
    private val beaufortLimits = doubleArrayOf(1.0, 6.0, 12.0, 20.0, 29.0, 39.0, 50.0, 62.0, 75.0, 89.0, 103.0, 118.0)

    @JvmStatic
    fun painterOf(id: Int, composer: Composer, changed: Int): Painter = composer.composeValue { painterResource(id) }

    @JvmStatic
    fun kmhToKnots(kmh: KilometersPerHour) = Knots(kmh.value / KMH_PER_KNOT)

    @JvmStatic
    fun kmhToMph(kmh: KilometersPerHour) = MilesPerHour(kmh.value / KMH_PER_MPH)

    @JvmStatic
    fun kmhToMs(kmh: KilometersPerHour) = MetersPerSecond(kmh.value / KMH_PER_MS)

    @JvmStatic
    fun kmhToBeaufort(kmh: KilometersPerHour): MetricUnits {
        val force = beaufortLimits.indexOfFirst { kmh.value < it }
        return MetricUnits(if (force < 0) 12 else force)
    }

    @JvmStatic
    fun knotsToKmh(knots: Knots) = KilometersPerHour(knots.value * KMH_PER_KNOT)

    @JvmStatic
    fun knotsToMph(knots: Knots) = kmhToMph(knotsToKmh(knots))

    @JvmStatic
    fun knotsToMs(knots: Knots) = kmhToMs(knotsToKmh(knots))

    @JvmStatic
    fun knotsToBeaufort(knots: Knots) = kmhToBeaufort(knotsToKmh(knots))

    @JvmStatic
    fun mphToKmh(mph: MilesPerHour) = KilometersPerHour(mph.value * KMH_PER_MPH)

    @JvmStatic
    fun mphToKnots(mph: MilesPerHour) = kmhToKnots(mphToKmh(mph))

    @JvmStatic
    fun mphToMs(mph: MilesPerHour) = kmhToMs(mphToKmh(mph))

    @JvmStatic
    fun mphToBeaufort(mph: MilesPerHour) = kmhToBeaufort(mphToKmh(mph))

    @JvmStatic
    fun msToKmh(ms: MetersPerSecond) = KilometersPerHour(ms.value * KMH_PER_MS)

    @JvmStatic
    fun msToKnots(ms: MetersPerSecond) = kmhToKnots(msToKmh(ms))

    @JvmStatic
    fun msToMph(ms: MetersPerSecond) = kmhToMph(msToKmh(ms))

    @JvmStatic
    fun msToBeaufort(ms: MetersPerSecond) = kmhToBeaufort(msToKmh(ms))

    @JvmStatic
    fun kmToNauticalMiles(km: VisibilityData) = NauticalMiles(km.value / KMH_PER_KNOT)

    @JvmStatic
    fun kmToMiles(km: VisibilityData) = Miles(km.value / KMH_PER_MPH)

    @JvmStatic
    fun celsiusToFahrenheit(celsius: Temperature2) = FeetUnits(celsius.value * 9.0 / 5.0 + 32.0)

    @JvmStatic
    fun fahrenheitToCelsius(fahrenheit: FeetUnits) = Temperature2((fahrenheit.value - 32.0) * 5.0 / 9.0)

    @JvmStatic
    fun metersToFeet(meters: Height) = Feet(meters.value / METERS_PER_FOOT)

    @JvmStatic
    fun feetToMeters(feet: Feet) = Height(feet.value * METERS_PER_FOOT)

    @JvmStatic
    fun hpaToInHg(hpa: HectoPascal) = InchesOfMercury(hpa.value / HPA_PER_INHG)

    @JvmStatic
    fun hpaToMmHg(hpa: HectoPascal) = MillimetersOfMercury(hpa.value / HPA_PER_MMHG)

    @JvmStatic
    fun inHgToHpa(inHg: InchesOfMercury) = HectoPascal(inHg.value * HPA_PER_INHG)

    @JvmStatic
    fun inHgToMmHg(inHg: InchesOfMercury) = hpaToMmHg(inHgToHpa(inHg))

    @JvmStatic
    fun mmHgToHpa(mmHg: MillimetersOfMercury) = HectoPascal(mmHg.value * HPA_PER_MMHG)

    @JvmStatic
    fun mmHgToInHg(mmHg: MillimetersOfMercury) = hpaToInHg(mmHgToHpa(mmHg))
}
