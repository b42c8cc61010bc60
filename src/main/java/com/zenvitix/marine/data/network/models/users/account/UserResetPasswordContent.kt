package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only the message object and no other content fields.
 */
data class UserResetPasswordContent(
    @field:b_2("message")
    val message: UserResetPasswordMessage
)
