/*
 * Holds the four lists of a parameters payload, each read by Gson from the JSON key of the same
 * name.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName

data class ParametersContent(
    @SerializedName("overlays")
    val overlays: List<Overlay>,
    @SerializedName("groups")
    val groups: List<Group>,
    @SerializedName("parameters")
    val parameters: List<Parameter>,
    @SerializedName("models")
    val models: List<Model>
)
