package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * The signed-in user is reached as content.user, which may be null.
 */
data class UserResponse(
    @field:b_2("content")
    val content: UserContent
)
