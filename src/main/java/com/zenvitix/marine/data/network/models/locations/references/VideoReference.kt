/*
 * Holds the type code and Long id Gson reads for a video reference.
 */
package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName

data class VideoReference(
    @field:SerializedName("type") val type: Int,
    @field:SerializedName("id") val id: Long
)
