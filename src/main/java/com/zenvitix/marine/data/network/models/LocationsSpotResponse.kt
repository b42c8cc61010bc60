/*
 * Top-level spot search response, with the payload under the "contenu" key.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class LocationsSpotResponse(
    @SerializedName("contenu") val content: LocationsSpotContent
)
