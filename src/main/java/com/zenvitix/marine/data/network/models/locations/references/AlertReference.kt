/*
 * Gson maps the JSON type and id keys onto an alert reference.
 */
package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName

data class AlertReference(
    @field:SerializedName("type") val type: Int,
    @field:SerializedName("id") val id: Int
)
