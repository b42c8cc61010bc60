package io.fenteno.ext

/**
 * Options for building a paywall view; [onClose] runs when the user closes it.
 */
data class PLYPresentationProperties(
    val onClose: (() -> Unit)? = null
)
