/*
 * Gson model of one related place record, mapping French-keyed JSON fields onto English property
 * names.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use,
 * leaving absent keys at 0 or null.
 */
class RelatedEntity(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("num_continent") val continentNumber: Int = 0,
    @SerializedName("num_pays") val countryNumber: Int = 0,
    @SerializedName("code_pays") val countryCode: String? = null,
    @SerializedName("nom_pays") val countryName: String? = null,
    @SerializedName("num_region") val regionNumber: Int = 0,
    @SerializedName("num_departement") val departmentNumber: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("code_postal") val postalCode: String? = null,
    @SerializedName("nom") val name: String? = null
)
