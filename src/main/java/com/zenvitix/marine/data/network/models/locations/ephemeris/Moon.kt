/*
 * Moon data from JSON, which carries only the integer "phase" value.
 */
package com.zenvitix.marine.data.network.models.locations.ephemeris

import com.google.gson.annotations.SerializedName

data class Moon(
    @SerializedName("phase") val phase: Int)
