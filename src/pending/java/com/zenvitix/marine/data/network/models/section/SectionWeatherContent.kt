package com.zenvitix.marine.data.network.models.section

import wj.JsonName

/**
 * Holds only the value of the weather_link field.
 */
data class SectionWeatherContent(
    @JsonName("weather_link") val link: String
)
