package com.zenvitix.marine.data.network.models.users.account

import wj.b_2

/**
 * The result is read through content.message.error and content.message.message.
 */
data class UserResetPasswordResponse(
    @field:b_2("content")
    val content: UserResetPasswordContent
)
