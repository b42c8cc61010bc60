/*
 * Wraps the content, which Gson reads from the JSON key "contenu" or "content".
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName

data class ParametersResponse(
    @SerializedName(value = "contenu", alternate = ["content"])
    val content: ParametersContent
)
