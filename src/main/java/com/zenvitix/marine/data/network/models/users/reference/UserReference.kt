/*
 * Gson maps the JSON keys id and name onto an integer and string pair.
 */
package com.zenvitix.marine.data.network.models.users.reference

import com.google.gson.annotations.SerializedName

data class UserReference(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
