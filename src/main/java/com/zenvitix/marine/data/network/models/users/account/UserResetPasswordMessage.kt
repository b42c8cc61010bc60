package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as UserContentMessage, and the message text may be null.
 */
data class UserResetPasswordMessage(
    @field:b_2("error")
    val error: Boolean,
    @field:b_2("message")
    val message: String?
)
