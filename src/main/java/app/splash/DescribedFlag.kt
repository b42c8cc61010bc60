package app.splash

/**
 * Holds the two Flag values, fixed at construction.
 */
internal class DescribedFlag(
    override val description: String,
    override val enabled: Boolean,
) : Flag, SplashState
