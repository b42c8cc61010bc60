package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Wrapper for the "contenu" key; content is non-null with no default.
 */
data class LocationsSpotResponse(
    @JsonName("contenu") val content: LocationsSpotContent
)
