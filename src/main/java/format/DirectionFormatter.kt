package format

import android.content.Context
import com.zenvitix.marine.androidapp.R
import kotlin.math.roundToInt
import weather.Direction
import weather.WeatherValue
import weather.WindRose16
import weather.WindRose8

/** The texts of a direction: in degrees, or as a point of the 8- or 16-point wind rose. */
object DirectionFormatter {
    /** The direction in whole degrees followed by the degree sign, for example "225°". */
    @JvmStatic
    fun degreesLabel(direction: Direction, context: Context): String =
        direction.value.roundToInt().toString() + context.getString(R.string.unit_degrees_short)

    /** The wind-rose point of [direction] ("N", "NNE", ...); other values give their degrees. */
    @JvmStatic
    fun cardinalLabel(direction: WeatherValue, context: Context): String = when (direction) {
        is WindRose8 -> direction.name
        is WindRose16 -> direction.name
        is Direction -> degreesLabel(direction, context)
        else -> direction.toString()
    }
}
