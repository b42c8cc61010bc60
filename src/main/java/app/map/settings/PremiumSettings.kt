/*
 * Carries the premium flag and an optional callback that requests the map paywall.
 */
package app.map.settings

data class PremiumSettings(
    val isPremium: Boolean,
    val onRequestMapPaywall: (() -> Unit)?
)
