package weather.legend

import androidx.compose.ui.graphics.Color
import weather.HectoPascal

/**
 * Either color may be null; the value is a HectoPascal.
 */
data class WeatherPressure(
    val value: HectoPascal,
    val textColor: Color?,
    val backgroundColor: Color?,
) : LegendCellBase()
