/*
 * Gson reads the DeleteUserContent under the JSON key "contenu".
 */
package com.zenvitix.marine.data.network.models

import com.google.gson.annotations.SerializedName

data class DeleteUserResponse(
    @SerializedName("contenu")
    val content: DeleteUserContent
)
