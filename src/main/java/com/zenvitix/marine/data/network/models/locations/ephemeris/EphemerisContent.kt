/*
 * Maps the JSON "ephemeris" array to a list of Ephemeris entries.
 */
package com.zenvitix.marine.data.network.models.locations.ephemeris

import com.google.gson.annotations.SerializedName

data class EphemerisContent(
    @SerializedName("ephemeris") val ephemeris: List<Ephemeris>)
