package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

data class ReferenceContent(
    @field:JsonName("wind_speeds")
    val windSpeeds: List<Reference>,
    @field:JsonName("wave_heights")
    val waveHeights: List<Reference>,
    @field:JsonName("pressure")
    val pressure: List<Reference>,
    @field:JsonName("uv_index")
    val uvIndex: List<Reference>,
)
