package app.enumswitch

/**
 * Whether a tide entry is a high or a low tide (from the network tide's highTide flag).
 */
enum class TideType {
    HIGH,
    LOW,
}
