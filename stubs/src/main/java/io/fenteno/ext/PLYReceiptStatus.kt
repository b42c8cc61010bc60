// Stand-in for the paywall SDK's io.fenteno.ext.PLYReceiptStatus, whose class is missing from this
// source tree: where the paywall server stands in validating a purchase receipt.
package io.fenteno.ext

enum class PLYReceiptStatus {
    TRANSMITTING,
    VERIFYING,
    COMPLETED,
    FAILED,
    PENDING
}
