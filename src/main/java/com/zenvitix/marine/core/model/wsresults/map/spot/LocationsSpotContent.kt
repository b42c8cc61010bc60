/*
 * Gson model of the spot search body: a validity flag from "recherche_valide" and a nullable
 * result list.
 */
package com.zenvitix.marine.core.model.wsresults.map.spot

import com.google.gson.annotations.SerializedName

data class LocationsSpotContent(
    @SerializedName("recherche_valide") val isValid: Boolean,
    @SerializedName("resultats") val results: List<LocationSpotResult>?
)
