/*
 * Describes a server message as a required error flag, plus optional message text and detail.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

 data class Message(
    @SerializedName("error")
    var error: Boolean,
    @SerializedName("message")
    var message: String?,
    @SerializedName("detail")
    var detail: String?
)
