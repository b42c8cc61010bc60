package app.splash

/**
 * A described on/off flag.
 */
interface Flag {
    val description: String
    val enabled: Boolean
}
