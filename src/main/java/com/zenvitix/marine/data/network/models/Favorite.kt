/*
 * Gson model of a favorite entry: its identifiers and type, name and time zone, country and zone
 * data, coordinates, flags for available swell, tide, tide coefficient and info data, and an
 * optional related entity.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also makes a no-argument constructor. Gson can then
 * create the object and fill in only the keys present in the JSON, and a missing key keeps 0,
 * false or null.
 */
data class Favorite(
    @SerializedName("id")
    val entityId: Int = 0,
    @SerializedName("favorite_id")
    val favoriteId: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("nom")
    val name: String? = null,
    @SerializedName("time_zone")
    val timeZone: String? = null,
    @SerializedName("code_pays")
    val countryCode: String? = null,
    @SerializedName("code_zone")
    val zoneCode: Int = 0,
    @SerializedName("zone_id")
    val zoneId: Int = 0,
    @SerializedName("num_continent")
    val continentNumber: Int = 0,
    @SerializedName("num_pays")
    val countryNumber: Int = 0,
    @SerializedName("nom_pays")
    val countryName: String? = null,
    @SerializedName("interieur")
    val inside: String? = null,
    @SerializedName("lon")
    val longitude: Double = 0.0,
    @SerializedName("lat")
    val latitude: Double = 0.0,
    @SerializedName("presence_houle")
    val isSwell: Boolean = false,
    @SerializedName("presence_maree")
    val isTide: Boolean = false,
    @SerializedName("presence_coef_maree")
    val isTideCoefficient: Boolean = false,
    @SerializedName("presence_infos")
    val isInfo: Boolean = false,
    @SerializedName("entite_rattachee")
    val relatedEntity: RelatedEntity? = null
)
