/*
 * Same shape as UserContentMessage: an error flag plus optional text that is null when absent.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserResetPasswordMessage(
    @field:SerializedName("error")
    val error: Boolean,
    @field:SerializedName("message")
    val message: String?
)
