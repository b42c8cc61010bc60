/*
 * Outer user reply; Gson decodes its "content" key into UserContent.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @field:SerializedName("content")
    val content: UserContent
)
