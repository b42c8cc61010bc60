package weather.legend

import weather.Millimeters

/**
 * Holds a Millimeters value and adds no overrides to LegendSectionBase.
 */
data class PrecipitationQuantity(val value: Millimeters): LegendSectionBase()
