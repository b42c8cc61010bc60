/*
 * Holds one marine risk read from JSON by Jackson, where the "reason" key fills reasons, and
 * passed between Android components as a Parcelable.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarineRisk(
    @JsonProperty("level") val level: Int,
    @JsonProperty("text") val text: String?,
    @JsonProperty("teasing") val teasing: String?,
    @JsonProperty("reason") val reasons: List<Int>,
    @JsonProperty("destination") val destination: String
) : Parcelable
