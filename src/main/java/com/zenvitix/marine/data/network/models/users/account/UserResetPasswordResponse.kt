package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * The result is read through content.message.error and content.message.message.
 */
data class UserResetPasswordResponse(
    @field:b_2("content")
    val content: UserResetPasswordContent
)
