/*
 * Gson fills this news reference's type code and Int id from JSON.
 */
package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName

data class NewsReference(
    @field:SerializedName("type") val type: Int,
    @field:SerializedName("id") val id: Int
)
