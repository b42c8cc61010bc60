/*
 * Wraps the list of observation points held under the "contenu" key; the list may be null.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class LocationObservationResponse(
    @SerializedName("contenu") val results: List<LocationObservationContent>?
)
