/*
 * Gson model of a delete-user result: an error flag, a numeric code and an optional message.
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class DeleteUserContent(
    @SerializedName("err")
    val error: Boolean,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String?
)
