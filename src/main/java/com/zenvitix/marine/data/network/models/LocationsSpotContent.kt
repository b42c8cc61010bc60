/*
 * Spot search payload: a validity flag plus the hits, where the hit list may be null.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class LocationsSpotContent(
    @SerializedName("recherche_valide") val isValid: Boolean,
    @SerializedName("resultats") val results: List<LocationSpotResult>?
)
