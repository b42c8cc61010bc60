/*
 * Reset-password "content" object, holding only the "message" status block.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserResetPasswordContent(
    @field:SerializedName("message")
    val message: UserResetPasswordMessage
)
