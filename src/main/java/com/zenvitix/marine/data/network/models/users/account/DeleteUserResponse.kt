/*
 * Wraps the delete-user reply, whose fields sit under the JSON key content.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

 data class DeleteUserResponse(
    @SerializedName("content") val content: DeleteUserContent
)
