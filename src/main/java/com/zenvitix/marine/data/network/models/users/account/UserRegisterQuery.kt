/*
 * Email and password body; Gson writes the email property under the JSON key "mail", not "email".
 */
package com.zenvitix.marine.data.network.models.users.account

import com.google.gson.annotations.SerializedName

data class UserRegisterQuery(
    @field:SerializedName("mail")
    val email: String,
    @field:SerializedName("password")
    val password: String
)
