/*
 * Top-level response whose "content" object holds the ephemeris list wrapper.
 */
package com.zenvitix.marine.data.network.models.locations.ephemeris

import com.google.gson.annotations.SerializedName

class EphemerisResponse(@SerializedName("content") val content: EphemerisContent)
