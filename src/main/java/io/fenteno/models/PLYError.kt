package io.fenteno.models

/**
 * An error reported by the paywall SDK; [message] is shown to the user when set, and the SDK may
 * replace it.
 */
sealed class PLYError(override var message: String?) : Exception(message) {
    /** The store cannot be used (no billing in this build). */
    class StoreUnavailable(message: String?) : PLYError(message)

    /** The SDK is not set up right (no API key, too many starts). */
    object Configuration : PLYError("Configuration error")

    /** The app gave the SDK no context, or the configuration took too long. */
    class Application(message: String?) : PLYError(message)

    /** The paywall server answered [statusCode], with the [detail] it gave. */
    class Network(val statusCode: Int, val detail: String?) : PLYError("Network error $statusCode${detail?.let { ": $it" } ?: ""}")

    /** The paywall server did not validate the receipt in time. */
    object ReceiptValidationTimeOut : PLYError("Receipt validation timeout")

    /** The paywall server refused the receipt. */
    class ValidationFailed : PLYError("Receipt validation failed")

    /** No receipt came with the purchase. */
    object AbsentReceipt : PLYError("No receipt found")

    /** The user cancelled the payment. */
    object PaymentCancelled : PLYError("Payment cancelled")

    /** The paywall's product was not found. */
    object ProductNotFound : PLYError("Product not found")

    /** The store has no product for the plan. */
    object StoreProductNotAvailable : PLYError("Store product not available")

    /** The user already owns the plan. */
    object AlreadyPremium : PLYError("Already premium")

    /** There was no purchase to restore. */
    object NoProductsToRestore : PLYError("No products to restore")

    /** An unexpected failure, [cause] if known. */
    class Unknown(cause: Throwable? = null) : PLYError(cause?.message ?: "Unknown error") {
        init {
            cause?.let { initCause(it) }
        }
    }
}
