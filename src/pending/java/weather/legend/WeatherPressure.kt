package weather.legend

import androidx.compose.ui.graphics.Color
import weather.WindGustInfo

/**
 * Either color may be null; the value is a WindGustInfo.
 */
data class WeatherPressure(
    val value: WindGustInfo,
    val textColor: Color?,
    val backgroundColor: Color?,
) : LegendCellBase()
