package mapping

import androidx.compose.ui.graphics.Color
import app.helpers.ComposeHelpers
import com.bumptech.glide.d_2
import com.zenvitix.marine.data.network.models.Reference
import com.zenvitix.marine.data.network.models.ReferenceContent
import weather.HectoPascal
import weather.Meters
import weather.Knots
import weather.legend.SwellHeight
import weather.legend.WeatherPressure
import weather.legend.WindGust
import weather.legend.WindGustStorm
import weather.legend.WindSpeed

/**
 * The coloured forecast cells graded by the service's reference ranges: each value takes the colour (and text
 * colour, when the range has one) of the first reference range that holds it (d_2.findReference).
 */
object LegendCellFactory {

    private fun textColor(reference: Reference): Color? =
        reference.textColor?.let { Color(ComposeHelpers.parseHexColorLong(it)) }

    private fun color(reference: Reference): Color = Color(ComposeHelpers.parseHexColorLong(reference.color))

    /** The wind speed cell, graded with the wind speed references. */
    @JvmStatic
    fun createWindSpeedPoint(speed: Double, references: ReferenceContent): WindSpeed {
        val reference = d_2.findReference(references.windSpeeds, speed)
        return WindSpeed(Knots(speed), textColor(reference), color(reference))
    }

    /** The gust cell, graded with the wind speed references; [hasLightning] marks a storm risk. */
    @JvmStatic
    fun createWindReference(gust: Double, references: ReferenceContent, hasLightning: Boolean): WindGust {
        val reference = d_2.findReference(references.windSpeeds, gust)
        return WindGust(Knots(gust), textColor(reference), color(reference), hasLightning)
    }

    /** The storm gust cell, graded with the wind speed references. */
    @JvmStatic
    fun createWindGustStorm(gust: Double, references: ReferenceContent): WindGustStorm {
        val reference = d_2.findReference(references.windSpeeds, gust)
        return WindGustStorm(Knots(gust), textColor(reference), color(reference))
    }

    /** The swell height cell, graded with the wave height references. */
    @JvmStatic
    fun buildWaveHeightStyle(height: Double, references: ReferenceContent): SwellHeight {
        val reference = d_2.findReference(references.waveHeights, height)
        return SwellHeight(Meters(height), textColor(reference), color(reference))
    }

    /** The pressure cell, graded with the pressure references. */
    @JvmStatic
    fun buildPressureStyle(pressure: Int, references: ReferenceContent): WeatherPressure {
        val reference = d_2.findReference(references.pressure, pressure.toDouble())
        return WeatherPressure(HectoPascal(pressure.toDouble()), textColor(reference), color(reference))
    }
}
