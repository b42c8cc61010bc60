/*
 * Status block with an error flag and an optional text that stays null when absent.
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserContentMessage(
    @field:SerializedName("error")
    val error: Boolean,
    @field:SerializedName("message")
    val message: String?
)
