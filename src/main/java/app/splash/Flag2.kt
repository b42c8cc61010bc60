package app.splash

/**
 * A described on/off flag.
 */
interface Flag2 {
    val description: String
    val enabled: Boolean
}
