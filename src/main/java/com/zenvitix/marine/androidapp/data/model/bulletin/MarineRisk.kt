package com.zenvitix.marine.androidapp.data.model.bulletin

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key is the singular "reason", while the property is plural.
 */
data class MarineRisk(
    @JsonProperty("level") val level: Int,
    @JsonProperty("text") val text: String?,
    @JsonProperty("teasing") val teasing: String?,
    @JsonProperty("reason") val reasons: List<Int>,
    @JsonProperty("destination") val destination: String
)
