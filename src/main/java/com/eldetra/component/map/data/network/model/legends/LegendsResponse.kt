/*
 * Top-level legends response: Gson reads content from the "contenu" key, or from "content" as an
 * alternate.
 */
package com.eldetra.component.map.data.network.model.legends

import com.google.gson.annotations.SerializedName

data class LegendsResponse(
    @SerializedName(
        value = "contenu",
        alternate = ["content"]
    ) val content: LegendsContent
)
