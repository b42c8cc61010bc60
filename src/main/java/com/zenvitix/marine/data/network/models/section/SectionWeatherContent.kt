package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Holds only the value of the weather_link field.
 */
data class SectionWeatherContent(
    @JsonName("weather_link") val link: String
)
