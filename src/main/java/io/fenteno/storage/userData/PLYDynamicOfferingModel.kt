package io.fenteno.storage.userData

import kotlinx.serialization.Serializable

/**
 * A dynamic offering stored for one reference: the plan (and optional offer) shown for it.
 */
@Serializable
data class PLYDynamicOffering(
    val reference: String,
    val planId: String,
    val offerId: String? = null
)
