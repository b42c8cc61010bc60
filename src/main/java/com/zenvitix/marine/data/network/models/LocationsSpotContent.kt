package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Results is nullable independently of isValid, so check both before use.
 */
data class LocationsSpotContent(
    @JsonName("recherche_valide") val isValid: Boolean,
    @JsonName("resultats") val results: List<LocationSpotResult>?
)
