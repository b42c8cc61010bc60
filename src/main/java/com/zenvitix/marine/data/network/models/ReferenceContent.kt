/*
 * Holds the lists of reference entries for wind speeds, wave heights, pressure and UV index, read
 * from snake_case JSON keys.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class ReferenceContent(
    @field:SerializedName("wind_speeds")
    val windSpeeds: List<Reference>,
    @field:SerializedName("wave_heights")
    val waveHeights: List<Reference>,
    @field:SerializedName("pressure")
    val pressure: List<Reference>,
    @field:SerializedName("uv_index")
    val uvIndex: List<Reference>,
)
