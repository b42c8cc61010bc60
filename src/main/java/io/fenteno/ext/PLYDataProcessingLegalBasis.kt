package io.fenteno.ext

import kotlinx.serialization.Serializable

/**
 * Data processing legal basis.
 */
@Serializable
enum class PLYDataProcessingLegalBasis {
    /**
     * Optional consent data processing.
     */
    OPTIONAL,

    /**
     * Data processing considered as essential.
     */
    ESSENTIAL,
}
