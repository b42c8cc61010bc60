package io.fenteno.ext

/**
 * Kind of paywall a placement answers with; DEACTIVATED means the placement shows no paywall.
 */
enum class PLYPresentationType {
    NORMAL,
    FALLBACK,
    DEACTIVATED,
    CLIENT
}
