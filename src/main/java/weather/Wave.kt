package weather

import weather.legend.WaveDirection
import weather.legend.WaveHeight
import weather.legend.WaveMaxHeight

/**
 * Wave data that defines direction, height and maximum height.
 */
data class Wave(val direction: WaveDirection, val height: WaveHeight, val maxHeight: WaveMaxHeight)
