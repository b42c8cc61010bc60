package io.fenteno.models

/**
 * An error reported by the paywall SDK; [message] is shown to the user when set.
 */
sealed class PLYError(message: String?) : Exception(message) {
    /** The store cannot be used (no billing in this build). */
    class StoreUnavailable(message: String?) : PLYError(message)
}
