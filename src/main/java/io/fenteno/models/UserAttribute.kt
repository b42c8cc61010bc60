/*
 * Serializable pair of an attribute key and its type, where both fields are optional.
 */
package io.fenteno.models

import io.fenteno.storage.userData.PLYUserAttributeType
import kotlinx.serialization.Serializable

@Serializable
data class UserAttribute(
    val key: String? = null,
    val type: PLYUserAttributeType? = null
)
