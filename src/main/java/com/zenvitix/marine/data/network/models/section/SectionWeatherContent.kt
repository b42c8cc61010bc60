/*
 * Gson model holding a single link read from JSON key weather_link.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionWeatherContent(
    @SerializedName("weather_link") val link: String
)
