package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * user is nullable whatever connected says, so check both before use.
 */
data class UserContent(
    @field:b_2("connected")
    val connected: Boolean,
    @field:b_2("user")
    val user: User?,
    @field:b_2("message")
    val message: UserContentMessage
)
