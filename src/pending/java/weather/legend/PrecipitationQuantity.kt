package weather.legend

import weather.NavigationState

/**
 * Holds a NavigationState value and adds no overrides to LegendSectionBase.
 */
data class PrecipitationQuantity(val value: NavigationState): LegendSectionBase()
