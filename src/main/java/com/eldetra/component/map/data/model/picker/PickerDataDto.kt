/*
 * Converts a Gson-parsed picker payload into MapPickerData, returning null when the position or
 * the value is absent. The JSON key unit_id is bound through SerializedName, and the nested
 * classes let the direction be read from uvData.direction.value, where any missing level yields a
 * null direction.
 */
package com.eldetra.component.map.data.model.picker

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName

data class PickerDataDto(
    val latLon: LatLonDto? = null,
    val value: Double? = null,
    @field:SerializedName("unit_id") val unitId: Int? = null,
    val colorR: Int? = null,
    val colorG: Int? = null,
    val colorB: Int? = null,
    val colorA: Int? = null,
    val uvData: UvDataDto? = null
) {
    /**
     * Example: position present, value 3.5 and colorB missing keeps the position and value but
     * gives a null color.
     */
    fun toPickerData(): MapPickerData? {
        return if (latLon == null || value == null) {
            null
        } else {
            MapPickerData(
                latLon.lat,
                latLon.lon,
                value,
                unitId,
                uvData?.direction?.value,
                // Color only when all RGB channels are present; alpha defaults to opaque
                if (colorR == null || colorG == null || colorB == null) null
                    else Color(colorR, colorG, colorB, colorA ?: 255)
            )
        }
    }

    data class LatLonDto(
        val lat: Double,
        val lon: Double
    )

    data class UvDataDto(
        val direction: DirectionDto? = null
    )

    data class DirectionDto(
        val value: Double? = null
    )
}
