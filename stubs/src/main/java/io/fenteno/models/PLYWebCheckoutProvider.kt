// Stand-in for the paywall SDK's io.fenteno.models.PLYWebCheckoutProvider, whose class is missing from
// this source tree: a web checkout platform, by the [value] the paywall server knows it by. This build
// has no paywall server to take a web purchase, so it knows no platform.
package io.fenteno.models

enum class PLYWebCheckoutProvider(val value: String) {
    ;

    /** Whether receipts of this platform are followed until validated. */
    fun isSupported(): Boolean = false
}
