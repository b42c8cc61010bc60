/*
 * Gson weather section implementing Section, with an optional header and required weather content.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionWeather(
    @SerializedName("header") val header: SectionHeaderContent?,
    @SerializedName("weather") val weather: SectionWeatherContent
) : Section
