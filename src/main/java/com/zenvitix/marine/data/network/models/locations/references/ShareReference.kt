/*
 * Carries the url and message text that Gson reads from a share object.
 */
package com.zenvitix.marine.data.network.models.locations.references

import com.google.gson.annotations.SerializedName

data class ShareReference(
    @field:SerializedName("url") val url: String,
    @field:SerializedName("message") val message: String
)
