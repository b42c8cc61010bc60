// Stand-in for the paywall SDK's io.fenteno.storage.userData.PLYUserAttribute, whose class is missing
// from this source tree: one user attribute as the user-data file stores it.
package io.fenteno.storage.userData

import io.fenteno.ext.PLYDataProcessingLegalBasis
import kotlinx.serialization.Serializable

@Serializable
data class PLYUserAttribute(
    val key: String,
    val value: PLYUserAttributeValue,
    val legalBasis: PLYDataProcessingLegalBasis = PLYDataProcessingLegalBasis.OPTIONAL
)
