/*
 * Wraps the login reply, whose whole payload sits under the JSON key contenu.
 */
package com.zenvitix.marine.data.network.models.users

import com.google.gson.annotations.SerializedName

data class UserConnexionResponse(
    @SerializedName("contenu") val content: UserConnexionContent
)
