/*
 * Saint entry from JSON, holding its "gender" and "value" as plain strings.
 */
package com.zenvitix.marine.data.network.models.locations.ephemeris

import com.google.gson.annotations.SerializedName

data class Saint(
    @SerializedName("gender") val gender: String,
    @SerializedName("value") val value: String)
