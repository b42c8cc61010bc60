/*
 * Single-field body whose email property Gson writes under the JSON key "mail".
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserResetPasswordQuery(
    @field:SerializedName("mail")
    val email: String
)
