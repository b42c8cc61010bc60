package io.fenteno.ext

/**
 * How a paywall ended.
 */
enum class PLYProductViewResult {
    PURCHASED,
    CANCELLED,
    RESTORED
}
