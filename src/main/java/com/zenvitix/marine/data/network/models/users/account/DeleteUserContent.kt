/*
 * Holds the content of a delete-user reply as Gson maps it, with all three fields nullable.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

 data class DeleteUserContent(
    @SerializedName("connected")
    var connected: Boolean?,
    @SerializedName("user")
    var user: String?,
    @SerializedName("message")
    var message: Message?
)
