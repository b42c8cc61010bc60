/*
 * Outer reset-password reply; Gson maps its "content" key into UserResetPasswordContent.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserResetPasswordResponse(
    @field:SerializedName("content")
    val content: UserResetPasswordContent
)
