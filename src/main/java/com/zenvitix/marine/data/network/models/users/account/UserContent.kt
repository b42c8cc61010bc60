/*
 * Decoded "content" of a UserResponse: a connected flag, a User that may be null, and a
 * UserContentMessage status block.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserContent(
    @field:SerializedName("connected")
    val connected: Boolean,
    @field:SerializedName("user")
    val user: User?,
    @field:SerializedName("message")
    val message: UserContentMessage
)
