package com.zenvitix.marine.data.network.models

import json.JsonName

/**
 * Results is nullable independently of isValid, so check both before use.
 */
data class LocationsSpotContent(
    @JsonName("recherche_valide") val isValid: Boolean,
    @JsonName("resultats") val results: List<LocationSpotResult>?
)
