/*
 * Serializable pair of an adapter name, read from the "adapter" key, and its free-form JSON
 * parameters.
 */
package com.soltebex.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AdapterInitConfig(
    @SerialName("adapter")
    val name: String,
    val params: JsonObject,
)
