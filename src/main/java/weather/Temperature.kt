/*
 * Pairs the global and felt temperature legend values.
 */
package weather

import weather.legend.FeltTemperature
import weather.legend.GlobalTemperature

data class Temperature(
    val global: GlobalTemperature,
    val felt: FeltTemperature
)
