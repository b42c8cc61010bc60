/*
 * Gson top-level wrapper whose "contenu" object holds the spot search content.
 */
package com.zenvitix.marine.core.model.wsresults.map.spot

import com.google.gson.annotations.SerializedName

data class LocationsSpotResponse(
    @SerializedName("contenu") val content: LocationsSpotContent
)
