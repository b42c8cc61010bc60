// Stand-in for the paywall SDK's stored configuration model, whose class is missing from this source
// tree and is served by no registry: only the fields the SDK files read. Without a paywall server the
// configuration keeps its defaults.
package io.fenteno.models

data class PLYConfiguration(
    /** Minimum time, in milliseconds, between two identical restricted requests. */
    val requestLimitationThreshold: Double = 1.0,
    /** How many dynamic offerings the user data may hold. */
    val offeringMaxNumber: Int = 10,
    /** The event names to track. */
    val trackedEvents: List<String> = emptyList(),
    /** The urls of the images to load before a paywall shows. */
    val assetsToPrefetch: List<String> = emptyList(),
    /** Seconds between two checks of a web checkout receipt, and how many checks before giving up. */
    val webCheckoutReceiptStatusPollingFrequency: Int = 5,
    val webCheckoutReceiptValidationTimeout: Long = 12L
)

/** The urls of the images among [assets]. */
fun getImageUrls(assets: List<String>): List<String> = assets.filter { it.isNotBlank() }
