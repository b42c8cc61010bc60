package io.fenteno.network

import com.squareup.moshi.JsonClass
import io.fenteno.models.PLYEventProperties

/**
 * One event sent to the paywall server: its name and, optionally, its properties
 * (JSON through EventApiJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class EventApi(
    val name: String,
    val properties: PLYEventProperties? = null
)
