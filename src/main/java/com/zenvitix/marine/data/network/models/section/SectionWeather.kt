package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A weather section. The header may be absent, but the weather content is required.
 */
data class SectionWeather(
    @JsonName("header") val header: SectionHeaderContent?,
    @JsonName("weather") val weather: SectionWeatherContent
) : Section
