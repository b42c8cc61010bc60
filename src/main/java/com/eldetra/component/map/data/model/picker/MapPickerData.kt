package com.eldetra.component.map.data.model.picker

import androidx.compose.ui.graphics.Color

/**
 * The value the map picker shows at one position: the parameter value with its unit id, the
 * direction when the parameter has one, and the colour of the value on the map when known.
 */
data class MapPickerData(
    val latitude: Double,
    val longitude: Double,
    val value: Double,
    val unitId: Int?,
    val direction: Double?,
    val color: Color?
)
