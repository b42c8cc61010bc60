/*
 * Describes the place a notification refers to, as Gson reads it from JSON: identity, coordinates,
 * country and zone data, flags for which data is present, and ids of neighbouring inshore entries.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults take effect only when this object is built in Kotlin code; the two inshore ids have
 * none, so every such caller must pass them. Time zone, country code and country name stay
 * nullable.
 */
data class NotificationEntity(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("type") val type: Int = 0,
        @SerializedName("nom") val name: String = "",
        @SerializedName("time_zone") val timeZone: String? = null,
        @SerializedName("lon") val longitude: Double = 0.0,
        @SerializedName("lat") val latitude: Double = 0.0,
        @SerializedName("code_pays") val countryCode: String? = null,
        @SerializedName("code_zone") val zoneCode: Int = 0,
        @SerializedName("num_continent") val continentNumber: Int = 0,
        @SerializedName("num_pays") val countryNumber: Int = 0,
        @SerializedName("nom_pays") val countryName: String? = null,
        @SerializedName("presence_live") val isLive: Boolean = false,
        @SerializedName("presence_houle") val isSwell: Boolean = false,
        @SerializedName("presence_maree") val isTide: Boolean = false,
        @SerializedName("presence_coef_maree") val isTideCoefficient: Boolean = false,
        @SerializedName("presence_infos") val isInfo: Boolean = false,
        @SerializedName("inland") val isInLand: Boolean = false,
        @SerializedName("previous_inshore_id") val previousInshoreId: Int,
        @SerializedName("next_inshore_id") val nextInshoreId: Int
)
